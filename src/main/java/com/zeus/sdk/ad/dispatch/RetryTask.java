package com.zeus.sdk.ad.dispatch;

import com.zeus.sdk.ad.tool.PluginTools;

/**
 * (re)load the ad rule and the ad params
 */
final class RetryTask implements Runnable {

    private AdController controller;

    RetryTask(AdController host) {
        this.controller = host;
    }

    @Override
    public final void run() {
        if (!PluginTools.isNetworkAvailable()) {
            controller.networkAvailable = false;
            return;
        }
        controller.ruleManager.requestAdRule();
        if (controller.pluginHandler != null) {
            controller.pluginHandler.loadAdParams();
        }
    }
}
