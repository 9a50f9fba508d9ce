/*
 * Runnable that shows a video ad through the plugin handler for the stored activity and event
 * type, with the forced flag true.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

/**
 * Show Video (Forced flag)
 */

final class ShowVideoForcedTask implements Runnable {

    private AdController controller;
    private Activity activity;
    private String eventType;

    ShowVideoForcedTask(AdController host, Activity act, String eventType) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            // Only this flag differs from ShowVideoTask, and a null handler skips the call.
            controller.pluginHandler.showVideoAd(this.activity, this.eventType, true);
        }
    }
}
