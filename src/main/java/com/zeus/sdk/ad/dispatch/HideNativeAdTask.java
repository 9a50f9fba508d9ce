/*
 * Runnable that asks the controller's plugin handler to hide the native ad, and does nothing while
 * no handler is set.
 */
package com.zeus.sdk.ad.dispatch;

/**
 * Hide Native Ad
 */

final class HideNativeAdTask implements Runnable {
    private AdController controller;

    HideNativeAdTask(AdController host) {
        this.controller = host;
    }

    @Override
    public final void run() {
        // The handler is read when the task runs rather than at construction, so a handler set
        // after the task was created is still used.
        if (controller.pluginHandler != null) {
            controller.pluginHandler.hideNativeAd();
        }
    }
}
