package com.zeus.sdk.ad.plugin;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.ad.lifecycle.AdSdkInitializer;

import java.util.HashMap;
import java.util.Map;

/**
 * the ad network's callbacks: kept per ad type and handed on to the game
 */
public class ChannelCallbackHelper {

    /**
     * the game leaves the foreground for an ad: coming back is no switch-in
     */
    public static boolean skipSwitchAd;

    private static ChannelCallbackHelper instance;

    private final Map<AdType, AdCallbackType> currentTypes = new HashMap<AdType, AdCallbackType>();

    private IAdListener adListener;

    private IAdCallbackListener adCallbackListener;

    private IAdCallbackListener analyticsListener;

    public static synchronized ChannelCallbackHelper getInstance() {
        if (instance == null) {
            instance = new ChannelCallbackHelper();
        }
        return instance;
    }

    public void setAdListener(IAdListener listener) {
        this.adListener = listener;
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        this.adCallbackListener = listener;
    }

    public void setAnalyticsListener(IAdCallbackListener listener) {
        this.analyticsListener = listener;
    }

    /**
     * the last callback of the ad type, SHOW_AD while it is showing
     */
    public AdCallbackType getCurrentCallbackType(AdType adType) {
        return currentTypes.get(adType);
    }

    public void onAdCallback(AdType adType, AdCallbackType callbackType, String eventType) {
        AdSdkInitializer.logDebug("ad callback:adType=" + adType + ",callbackType=" + callbackType + ",eventType=" + eventType);
        currentTypes.put(adType, callbackType);
        if (callbackType == AdCallbackType.CLICK_AD || callbackType == AdCallbackType.SHOW_AD
                && (adType == AdType.INTERSTITIAL || adType == AdType.VIDEO || adType == AdType.SPLASH)) {
            skipSwitchAd = true;
        }
        if (analyticsListener != null) {
            analyticsListener.onAdCallback(adType, callbackType, eventType);
        }
        if (adCallbackListener != null) {
            adCallbackListener.onAdCallback(adType, callbackType, eventType);
        }
        if (callbackType == AdCallbackType.ON_REWARD && adListener != null) {
            adListener.onAward(eventType);
        }
    }
}
