package com.zeus.sdk.ad.dispatch;

import com.zeus.sdk.ad.base.ISplashAdListener;

/**
 * Splash-ad not allowed
 */
final class SplashFailRunnable implements Runnable {

    private AdController controller;
    private ISplashAdListener listener;

    SplashFailRunnable(AdController host, ISplashAdListener listener) {
        this.controller = host;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener != null) {
            listener.onAdFailed("the ad rule does not allow a splash ad.");
        }
    }
}
