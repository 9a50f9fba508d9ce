/*
 * Runnable that asks the plugin handler to show a native ad inside a caller-supplied container for
 * the given activity and event type, with results reported through the listener.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;
import android.view.ViewGroup;

import com.zeus.sdk.ad.base.INativeAdListener;

/**
 * Show Native View
 */

final class ShowNativeAdViewTask implements Runnable {

    private AdController controller;
    private Activity activity;
    private ViewGroup container;
    private String eventType;
    private INativeAdListener listener;

    ShowNativeAdViewTask(AdController host, Activity act, ViewGroup container, String eventType, INativeAdListener listener) {
        this.controller = host;
        this.activity = act;
        this.container = container;
        this.eventType = eventType;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            // The fourth argument is always false here. If the handler is null the listener
            // receives nothing, unlike the error tasks, which call their listener directly.
            controller.pluginHandler.showNativeAdInContainer(this.activity, this.container, this.eventType, false, this.listener);
        }
    }
}
