package com.zeus.sdk.ad.config;

import android.text.TextUtils;

import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;

import java.util.Locale;
import java.util.Map;

/**
 * decides whether an ad may be shown
 */
public class AdConfigManager {

    private final AdRuleManager ruleManager;

    public AdConfigManager(AdRuleManager ruleManager) {
        this.ruleManager = ruleManager;
    }

    /**
     * general ads (banner, native, splash, interstitial, video): ads included and the full ad rule
     */
    public boolean canShowAd(AdType adType, String eventType) {
        return ruleManager.cacheCanShowAd();
    }

    /**
     * reward ads, asked for by the player: ads included, a rule, and the type configured for the channel
     */
    public boolean isAdConfigured(AdType adType, String eventType) {
        if (!ruleManager.isAdAllowed(true)) {
            return false;
        }
        Map<String, String> params = AdParamManager.getParams(AdChannel.MINTEGRAL);
        return params != null && !TextUtils.isEmpty(params.get(adType.name().toLowerCase(Locale.US)));
    }
}
