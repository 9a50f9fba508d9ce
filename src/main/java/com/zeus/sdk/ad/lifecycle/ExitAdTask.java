/*
 * When run, shows an interstitial ad for the "exit" placement on the activity the SDK singleton
 * currently holds.
 */
package com.zeus.sdk.ad.lifecycle;

import com.zeus.sdk.ad.AresAdSdk;

/**
 * delayed interstitial ad task on game exit
 */
final class ExitAdTask implements Runnable {

    private AresEventHandler handler;

    ExitAdTask(AresEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        AresAdSdk.getInstance().showInterstitialAd(AresAdSdk.getInstance().getActivity(), "exit");
    }
}
