package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

/**
 * Show Banner (gravity)
 */
final class ShowBannerTask implements Runnable {

    private AdController controller;
    private Activity activity;
    private int gravity;
    private String eventType;

    ShowBannerTask(AdController host, Activity act, int gravity, String eventType) {
        this.controller = host;
        this.activity = act;
        this.gravity = gravity;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.showBannerAd(this.activity, this.gravity, this.eventType);
        }
    }
}
