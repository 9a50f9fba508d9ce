/*
 * Runs on the UI thread from AdController.closeAd and asks the plugin handler to close an ad.
 * AdType.NONE is passed on as null, and nothing happens once the handler has been cleared.
 */
package com.zeus.sdk.ad.dispatch;

import com.zeus.sdk.ad.base.AdType;

/**
 * Ad Close Task (callback)
 */

final class CloseAdTask implements Runnable {

    private AdController controller;
    private AdType adType;

    CloseAdTask(AdController host, AdType adType) {
        this.controller = host;
        this.adType = adType;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            if (this.adType == AdType.NONE) {
                controller.pluginHandler.closeAd(null);
            } else {
                controller.pluginHandler.closeAd(this.adType);
            }
        }
    }
}
