/*
 * Runnable that stores an activity and an event type at construction and, when run, passes them to
 * the plugin handler's interstitial call with the forced flag false.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

/**
 *显示插屏广告
 */
final class InterstitialShowTask implements Runnable {
    private AdController controller;
    private Activity activity;
    private String eventType;

    InterstitialShowTask(AdController host, Activity act, String eventType) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            // The false argument is the only difference from ShowInterstitialForcedTask, which
            // passes true.
            controller.pluginHandler.showInterstitialAd(this.activity, this.eventType, false);
        }
    }
}
