/*
 * Runnable that asks the controller's plugin handler to hide the native icon ad, and does nothing
 * while the handler is null.
 */
package com.zeus.sdk.ad.dispatch;

/**
 * Hide native Icon
 */

final class HideNativeIconTask implements Runnable {

    private AdController controller;

    HideNativeIconTask(AdController host) {
        this.controller = host;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.hideNativeIconAd();
        }
    }
}
