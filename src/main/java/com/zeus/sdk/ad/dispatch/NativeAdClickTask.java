/*
 * Runnable that forwards a clicked native ad view to the controller's plugin handler when run; if
 * no handler is set, the click is dropped.
 */
package com.zeus.sdk.ad.dispatch;

import android.view.View;

/**
 * Native Ad Task (click)
 */

final class NativeAdClickTask implements Runnable {

    private AdController controller;
    private View view;

    NativeAdClickTask(AdController host, View view) {
        this.controller = host;
        this.view = view;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.onNativeAdClick(this.view);
        }
    }
}
