/*
 * Runnable that SplashAdController.showSplashAd posts when the splash ad is not started. It shows
 * an interstitial ad with placement "switchin" on the current ad SDK activity.
 */
package com.zeus.sdk.ad.lifecycle;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.tools.LogUtils;

final class InterstitialTask implements Runnable {
    private SplashAdController owner;

    InterstitialTask(SplashAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LogUtils.d(SplashAdController.TAG, "switch in, show interstitial ad.");
        AdSdkInitializer.logDebug("switch in, show interstitial ad.");
        AresAdSdk.getInstance().showInterstitialAd(AresAdSdk.getInstance().getActivity(), "switchin");
    }
}
