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
    public final void onResult(int i, String s) {

        if (i == 37) {
            payState.payInProgress = false;
        } else {
            payState.payInProgress = true;
        }

        if (i == 33 || i == 11) {
            if (PluginTools.isNeedPackage()) {
                payState.payInProgress = true;
                return;
            }
            payState.payInProgress = false;
            LogUtils.d(PayState.TAG, "cancel pay or failed, show interstitial ad.");
            String log = "cancel pay or failed, show interstitial ad.";
            AdSdkInitializer.logDebug(log);
            AresAdSdk.getInstance().showInterstitialAd(AresAdSdk.getInstance().getActivity(), "pay");
        } else {
            payState.payInProgress = true;
        }
    }
}
