/*
 * Delivers a native icon request to the plugin handler on the UI thread, passing on the placement,
 * the bottom flag, the position, the size and the caller's listener. If destroy has cleared the
 * handler, the run does nothing and this task gives the listener no callback.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

import com.zeus.sdk.ad.base.INativeIconAdListener;

/**
 * Show native icon
 */

final class ShowNativeIconTask implements Runnable {
    private AdController controller;
    private Activity activity;
    private String eventType;
    private boolean isBottom;
    private int posX, posY, width, height;
    private INativeIconAdListener listener;

    ShowNativeIconTask(AdController host, Activity act, String eventType, boolean isBottom, int posX, int posY, int width, int height, INativeIconAdListener listener) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
        this.isBottom = isBottom;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.showNativeIconAd(this.activity, this.eventType, this.isBottom, this.posX, this.posY, this.width, this.height, this.listener);
        }
    }
}
