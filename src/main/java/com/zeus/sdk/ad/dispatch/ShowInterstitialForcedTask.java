/*
 * Runnable that shows an interstitial through the plugin handler for the stored activity and event
 * type, passing the forced flag as true.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

/**
 * Show Interstitial (forced)
 */

final class ShowInterstitialForcedTask implements Runnable {
    private AdController controller;
    private Activity activity;
    private String eventType;

    ShowInterstitialForcedTask(AdController host, Activity act, String eventType) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            // This is the same call as in InterstitialShowTask except for the last argument, and
            // it is skipped while the handler is null.
            controller.pluginHandler.showInterstitialAd(this.activity, this.eventType, true);
        }
    }
}
