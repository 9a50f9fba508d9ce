/*
 * Runnable that reports a splash ad failure to the given listener with a fixed network-unavailable
 * message, without reading the controller's plugin handler.
 */
package com.zeus.sdk.ad.dispatch;

import com.zeus.sdk.ad.base.ISplashAdListener;

/**
 * Splash-ad Failure
 */

final class SplashFailedTask implements Runnable {

    private AdController controller;
    private ISplashAdListener listener;

    SplashFailedTask(AdController host, ISplashAdListener listener) {
        this.controller = host;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Without a listener the failure goes unreported.
        if (this.listener != null) {
            listener.onAdFailed("network is unavailable,can't show splash ad.");
        }
    }
}
