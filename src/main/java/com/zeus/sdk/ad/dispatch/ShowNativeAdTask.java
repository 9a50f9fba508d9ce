/*
 * Shows a native ad at a given position and size on the UI thread, for
 * AdController.showNativeAdWithSize. It does nothing once the handler has been cleared.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;


/**
 * Show Native Ad at a position
 */

final class ShowNativeAdTask implements Runnable {

    private AdController controller;
    private Activity activity;
    private String eventType;
    private boolean isBottom;
    private int posX, posY, width, height;


    ShowNativeAdTask(AdController host, Activity act, String eventType, boolean isBottom, int posX, int posY, int width, int height) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
        this.isBottom = isBottom;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            // The last argument, the listener, is passed as null; ShowNativeIconTask instead
            // forwards its caller's listener.
            controller.pluginHandler.showNativeAdAt(this.activity, this.eventType, this.isBottom, this.posX, this.posY, this.width, this.height, null);
        }
    }
}
