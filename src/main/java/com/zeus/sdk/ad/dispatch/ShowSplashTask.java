/*
 * Delivers a splash request to the plugin handler on the UI thread, passing the activity, the main
 * activity's class, the container, the timeout in milliseconds, the placement and the listener. If
 * destroy has cleared the handler, the run does nothing and this task gives the listener no
 * callback.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;
import android.view.ViewGroup;

import com.zeus.sdk.ad.base.ISplashAdListener;

/**
 * Show Splash Task (class)
 */

final class ShowSplashTask implements Runnable {

    private AdController controller;
    private Activity activity;
    private Class mainActivityClass;
    private ViewGroup container;
    private int timeout;
    private String eventType;
    private ISplashAdListener listener;

    ShowSplashTask(AdController host, Activity act, Class mainActivityClass, ViewGroup container, int millis, String eventType, ISplashAdListener listener) {
        this.controller = host;
        this.activity = act;
        this.mainActivityClass = mainActivityClass;
        this.container = container;
        this.timeout = millis;
        this.eventType = eventType;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (controller.pluginHandler != null) {
            controller.pluginHandler.showSplashAd(this.activity, this.mainActivityClass, this.container, this.timeout, this.eventType, this.listener);
        }
    }
}
