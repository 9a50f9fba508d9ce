/*
 * Reacts to platform event codes through the listener registered by AdSdkInitializer.init. Code 4
 * shows an exit ad whose ExitAdListener ends the process, and code 2 posts an ExitAdTask with a
 * 500 ms delay. Any other code is only logged.
 */
package com.zeus.sdk.ad.lifecycle;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.base.AresOnEventListener;
import com.zeus.sdk.tools.LogUtils;

/**
 * ares event handler
 */
final class AresEventHandler implements AresOnEventListener {

    private AdConstants constants;

    AresEventHandler(AdConstants constants) {
        this.constants = constants;
    }

    /**
     * monitor game event
     */
    @Override
    public final void onEvent(int code, String msg) {
        LogUtils.d(AdConstants.TAG, "onEvent:" + code + ":" + msg);
        if (code == 4) {
            AdSdkInitializer.logDebug("call game exit, show exit ad.");
            AresAdSdk.getInstance().showExitAd(AresAdSdk.getInstance().getActivity(), "exit", new ExitAdListener(this));
        } else if (code == 2) {
            AdSdkInitializer.logDebug("call game exit, show interstitial ad.");
            PluginTools.post(new ExitAdTask(this), 500L);
        }
    }
}
