/*
 * Carries an interstitial request onto the UI thread along with its reward flag. AdController uses
 * it for reward-mode interstitials and as the fallback when no video is available. It does nothing
 * if destroy has cleared the plugin handler.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

/**
 * Show Interstitial (reward isReward)
 */

final class ShowInterstitialFlagTask implements Runnable {

    private AdController controller;
    private Activity activity;
    private String eventType;
    private boolean isReward;

    ShowInterstitialFlagTask(AdController host, Activity act, String eventType, boolean isReward) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
        this.isReward = isReward;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.showInterstitialAd(this.activity, this.eventType, this.isReward);
        }
    }
}
