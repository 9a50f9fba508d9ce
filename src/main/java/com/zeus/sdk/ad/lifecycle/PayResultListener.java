/*
 * Sets PayState.splashAllowed from each payment result so that the next resume can suppress the
 * splash ad. Codes 33 and 11 block the splash ad and show a "pay" interstitial ad instead, unless
 * isNeedPackage is true. After every other code, splashAllowed ends up true.
 */
package com.zeus.sdk.ad.lifecycle;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.tools.LogUtils;

/**
 * payment result listener
 */
final class PayResultListener implements AresPayListener {

    private PayState payState;

    PayResultListener(PayState state) {
        this.payState = state;
    }

    @Override
    public final void onResult(int code, String msg) {

        if (code == 37) {
            PayState.splashAllowed = false;
        } else {
            PayState.splashAllowed = true;
        }

        if (code == 33 || code == 11) {
            if (PluginTools.isNeedPackage()) {
                PayState.splashAllowed = true;
                return;
            }
            PayState.splashAllowed = false;
            LogUtils.d(PayState.TAG, "cancel pay or failed, show interstitial ad.");
            AdSdkInitializer.logDebug("cancel pay or failed, show interstitial ad.");
            AresAdSdk.getInstance().showInterstitialAd(AresAdSdk.getInstance().getActivity(), "pay");
        } else {
            PayState.splashAllowed = true;
        }
    }
}
