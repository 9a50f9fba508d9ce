/*
 * Runnable that shows a video ad through the plugin handler for the stored activity and event type
 * with the forced flag false, and does nothing if no handler is set.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

/**
 * Show Video
 */

final class ShowVideoTask implements Runnable {
    private AdController controller;
    private Activity activity;
    private String eventType;

    ShowVideoTask(AdController host, Activity act, String eventType) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.showVideoAd(this.activity, this.eventType, false);
        }
    }
}
