/*
 * Drives splash ads when the app returns from the background, through the static flags shared with
 * SplashAdController, PayState and PhoneStateMonitor. onStop marks the app as backgrounded and
 * records the stop time, unless a channel skip or a market visit cancels it. onResume then asks
 * SplashAdController for a splash ad unless payment, a recent call or packaging blocks it, and
 * resets those flags every time. A landscape app resuming in portrait defers the show to
 * onConfigurationChanged or a delayed ResumeDelayTask.
 */
package com.zeus.sdk.ad.lifecycle;

import android.content.res.Configuration;

import com.zeus.sdk.ActivityCallbackAdapter;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.PluginTools;

final class LifecycleCallback extends ActivityCallbackAdapter {
    final SplashAdController owner;

    LifecycleCallback(SplashAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void onStop() {
        SplashAdController.inBackground = true;
        owner.lastStopTime = System.currentTimeMillis();
        if (ChannelCallbackHelper.skipSwitchAd || PluginTools.isGotoMarket()) {
            SplashAdController.inBackground = false;
        }

        ChannelCallbackHelper.skipSwitchAd = false;
    }

    @Override
    public final void onResume() {

        // A call blocks the splash ad only within 60000 ms of the last off-hook time. For example,
        // resuming 30 s after going off hook skips the ad.
        if (!SplashAdController.inBackground || !PayState.splashAllowed
                || PhoneStateMonitor.inCall && System.currentTimeMillis() - PhoneStateMonitor.lastCallTime <= 60000L
                || PluginTools.isNeedPackage()) {
            SplashAdController.inBackground = false;
        } else {
            if (PluginTools.isLandscape() && PluginTools.getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                owner.waitingForOrientation = true;
                PluginTools.post(new ResumeDelayTask(this), 1000L);
            } else
                SplashAdController.showSplashAd(owner);
        }

        // Resetting on every resume makes each background period start fresh. splashAllowed
        // returns to true even if a payment result had blocked it.
        SplashAdController.inBackground = false;
        PhoneStateMonitor.inCall = false;
        PayState.splashAllowed = true;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // The splash ad is shown only if the app is landscape, the new orientation is landscape,
        // and onResume set waitingForOrientation. The flag is cleared after any configuration
        // change.
        if (PluginTools.isLandscape() && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && owner.waitingForOrientation)
            SplashAdController.showSplashAd(owner);

        owner.waitingForOrientation = false;
    }

}
