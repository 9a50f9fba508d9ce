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
        int currH = AdSdkInitializer.getCurrentHour();
        if (currH >= 11 && currH <= 12) {
            if (controller.pluginHandler != null) {
                controller.pluginHandler.onScheduledCheck();
            }
        }
    }
}
