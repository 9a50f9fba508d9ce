package com.zeus.sdk.ad.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.module.AdRule;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.PrefStore;
import com.zeus.sdk.config2.SdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    private AdRuleManager rules;
    private AdConfigManager config;

    @Before
    public void start() {
        SdkConfig.init(RuntimeEnvironment.getApplication());
        Map<String, String> params = new HashMap<String, String>();
        params.put("interstitial", "mintegral_interstitial");
        AdParamManager.channelParamCache.put(AdChannel.MINTEGRAL, params);
        rules = new AdRuleManager();
        config = new AdConfigManager(rules);
    }

    @After
    public void forgetParams() {
        AdParamManager.channelParamCache.remove(AdChannel.MINTEGRAL);
    }

    private void rule(String json) {
        rules.rule = JSON.parseObject("{\"data\":" + json + "}", AdRule.class);
    }

    private void firstLaunchedMinutesAgo(int minutes) {
        PrefStore.putString(PluginTools.getApplication(), "first_launched",
                String.valueOf(System.currentTimeMillis() - minutes * 60000L));
    }

    @Test
    public void noRuleNoAds() {
        assertFalse(config.canShowAd(AdType.NATIVE, "splash"));
        assertFalse(config.isAdConfigured(AdType.INTERSTITIAL, "reward"));
    }

    @Test
    public void withoutAdsOnlyRewardAdsThatAreConfigured() {
        rule("{\"hasAd\":false}");
        assertFalse(config.canShowAd(AdType.NATIVE, "splash"));
        assertTrue(config.isAdConfigured(AdType.INTERSTITIAL, "reward"));
        assertFalse(config.isAdConfigured(AdType.VIDEO, "reward"));
    }

    @Test
    public void playtimeThresholdCountsFromTheFirstLaunch() {
        rule("{\"hasAd\":true,\"sdkJudge\":true,\"timeThreshold\":10}");
        firstLaunchedMinutesAgo(2);
        assertFalse(config.canShowAd(AdType.BANNER, "banner"));
        assertFalse(rules.isAdAllowed(false));
        assertTrue(rules.isAdAllowed(true));
        firstLaunchedMinutesAgo(11);
        assertTrue(config.canShowAd(AdType.BANNER, "banner"));
    }

    @Test
    public void payingPlayersSeeNoGeneralAds() {
        rule("{\"hasAd\":true,\"sdkJudge\":true,\"payThreshold\":600,\"userPay\":0}");
        PluginTools.setAmount(599);
        assertTrue(config.canShowAd(AdType.INTERSTITIAL, "pay"));
        PluginTools.setAmount(600);
        assertFalse(config.canShowAd(AdType.INTERSTITIAL, "pay"));
        assertTrue(config.isAdConfigured(AdType.INTERSTITIAL, "reward"));
        rule("{\"hasAd\":true,\"sdkJudge\":false,\"payThreshold\":600}");
        assertTrue(config.canShowAd(AdType.INTERSTITIAL, "pay"));
    }
}
