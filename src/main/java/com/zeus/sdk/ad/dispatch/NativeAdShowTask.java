/*
 * Runnable that passes a shown native ad view to the plugin handler's show callback when run, and
 * skips the call when the handler is null.
 */
package com.zeus.sdk.ad.dispatch;

import android.view.View;

/**
 * Native ad: Show
 */

final class NativeAdShowTask implements Runnable {

    private AdController controller;
    private View view;

    NativeAdShowTask(AdController host, View view) {
        this.controller = host;
        this.view = view;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.onNativeAdShow(this.view);
        }
    }

}
