/*
 * Runnable that holds an activity, an event type and an exit-ad listener, all set at construction,
 * and hands them to the plugin handler's showExitAd when run.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;

import com.zeus.sdk.ad.base.IExitAdListener;

/**
 * Show Exit Ad
 */

final class ShowExitAdTask implements Runnable {
    private AdController controller;
    private Activity activity;
    private String eventType;
    private IExitAdListener listener;

    ShowExitAdTask(AdController host, Activity act, String eventType, IExitAdListener listener) {
        this.controller = host;
        this.activity = act;
        this.eventType = eventType;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // With no plugin handler nothing happens and the listener is never called, so a caller
        // waiting on it gets no callback.
        if (controller.pluginHandler != null) {
            controller.pluginHandler.showExitAd(this.activity, this.eventType, this.listener);
        }
    }
}
