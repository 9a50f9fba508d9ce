/*
 * Runs when the exit ad ends. It exits the ad SDK, finishes the AresSDK context activity, destroys
 * AresSDK and finally calls System.exit(0), so nothing placed after it runs.
 */
package com.zeus.sdk.ad.lifecycle;


import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.IExitAdListener;

/**
 * exit ad listener
 */
final class ExitAdListener implements IExitAdListener {

    private AresEventHandler handler;

    ExitAdListener(AresEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onExit() {
        AresAdSdk.getInstance().exit();
        AresSDK.getInstance().getContext().finish();
        AresSDK.getInstance().onDestroy();
        System.exit(0);
    }
}
