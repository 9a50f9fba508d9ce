/*
 * Shows a video ad on the UI thread with its reward flag, for the reward path of
 * AdController.showRewardVideoAd. It does nothing once the handler has been cleared.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

/**
 * 显示视频广告
 */
final class ShowVideoFlagTask implements Runnable {
    private AdController controller;
    private Activity activity;
    private String eventType;
    private boolean isReward;

    ShowVideoFlagTask(AdController host, Activity act, String eventType, boolean isReward) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
        this.isReward = isReward;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.showVideoAd(activity, eventType, isReward);
        }
    }
}
