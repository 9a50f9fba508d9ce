/*
 * Timer task that AdController runs every ten minutes; it triggers the plugin's scheduled check
 * only when AdSdkInitializer reports the hour as 11 or 12.
 */
package com.zeus.sdk.ad.dispatch;

import java.util.TimerTask;

import com.zeus.sdk.ad.lifecycle.AdSdkInitializer;

/**
 * Periodic Check Task
 */

final class PeriodicCheckTask extends TimerTask {

    private AdController controller;

    PeriodicCheckTask(AdController host) {
        this.controller = host;
    }

    @Override
    public final void run() {
        int hour = AdSdkInitializer.getCurrentHour();
        // Both bounds are inclusive, so the window covers hours 11 and 12.
        if (hour >= 11 && hour <= 12) {
            if (controller.pluginHandler != null) {
                controller.pluginHandler.onScheduledCheck();
            }
        }
    }
}
