package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

/**
 * Show Interstitial (reward flag)
 */

final class ShowInterstitialFlagTask implements Runnable {

    private AdController controller;
    private Activity activity;
    private String eventType;
    private boolean flag;

    ShowInterstitialFlagTask(AdController host, Activity act, String eventType, boolean flag) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
        this.flag = flag;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.showInterstitialAd(this.activity, this.eventType, this.flag);
        }
    }
}
