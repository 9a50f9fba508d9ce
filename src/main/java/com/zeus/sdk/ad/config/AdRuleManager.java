/*
 * Decides whether ads may be shown and whether an ad comes from the channel or the hermes source,
 * based on a server-issued AdRule. requestAdRule builds the rule URL with location query
 * parameters and hands the response to AdRuleCallback, which sets the rule field. While that field
 * is null, checkAdRule and chooseChannel reload it from the JSON stored under "ad_rule". Decisions
 * combine the rule with the minutes since first launch and the payment amount from PluginTools.
 * The channelOnly and hermesOnly flags can force the channel choice.
 */
package com.zeus.sdk.ad.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.ad.net.HttpClient;
import com.zeus.sdk.ad.dispatch.AdChannelType;
import com.zeus.sdk.ad.lifecycle.AdSdkInitializer;
import com.zeus.sdk.ad.module.AdRule;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.PrefStore;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.net.URLEncoder;
import java.util.Random;

/**
 * advertisement configuration manager
 */
public class AdRuleManager {

    static final String TAG = "com.zeus.sdk.ad.config.AdRuleManager";

    /**
     * advertisement rule module
     */
    AdRule rule;

    /**
     * loading advertisement rule
     */
    public final void requestAdRule() {

        // No request is sent when isNeedPackage is true or when the network is unavailable. The
        // in-memory and stored rule are then left as they are.
        if (PluginTools.isNeedPackage()) {
            return;
        }

        if (!PluginTools.isNetworkAvailable()) {
            return;
        }

        String province = "";
        String city = "";
        String cityCode = "";

        // The location is a JSON string. Only non-empty "province", "city" and "code" values
        // replace the empty defaults, so the query always carries all three keys.
        String loc = PluginTools.getLocation();
        if (!TextUtils.isEmpty(loc)) {
            JSONObject j = JSON.parseObject(loc);
            if (j != null) {
                String p = j.getString("province");
                if (!TextUtils.isEmpty(p)) {
                    province = p;
                }

                String c = j.getString("city");
                if (!TextUtils.isEmpty(c)) {
                    city = c;
                }

                String code = j.getString("code");
                if (!TextUtils.isEmpty(code)) {
                    cityCode = code;
                }
            }
        }

        // A configured "load_ad_rule" URL takes precedence; otherwise the default path is resolved
        // through PluginTools.fixUrl.
        String url = InnerTools.getUrl("load_ad_rule");
        if (TextUtils.isEmpty(url))
            url = PluginTools.fixUrl("/yunsdk/client/ads/adsRule");
        // Province and city are URL-encoded with the default-charset URLEncoder overload, so "A B"
        // becomes "A+B". cityCode is appended unencoded.
        url += "?province=" + URLEncoder.encode(province) + "&city=" + URLEncoder.encode(city) + "&cityCode=" + cityCode;
        LogUtils.d(TAG, "cityCode:" + cityCode);
        HttpClient.request(url, new AdRuleCallback(this));
    }

    /**
     * is allowed to show advertisement
     * 
     * @return boolean
     */
    public final boolean isAdAllowed(boolean flag) {
        // Both the package flag and the rule must allow ads. flag is passed as both checkAdRule
        // arguments, so true allows ads whenever rule data exists, and false applies the full time
        // and payment checks.
        boolean isIncludeAd = PluginTools.isIncludeAd();
        LogUtils.d(TAG, "isIncludeAd:" + isIncludeAd);
        boolean adRule = checkAdRule(flag, flag);
        LogUtils.d(TAG, "adRule:" + adRule);
        return isIncludeAd && adRule;
    }

    /**
     * Forces chooseChannel's result only when exactly one of channelOnly and hermesOnly is true.
     * Both true or both false fall through to the rule.
     */
    private boolean channelOnly = false;

    /**
     * mark channel advertisement
     */
    public final void markChannelOnly(boolean channelOnly) {
        this.channelOnly = channelOnly;
    }

    private boolean hermesOnly = false;

    /**
     * mark hermes advertisement
     */
    public final void markHermesOnly(boolean hermesOnly) {
        this.hermesOnly = hermesOnly;
    }

    /**
     * cacheCanShowAd
     */
    public final boolean cacheCanShowAd() {
        // Evaluates with both checkAdRule arguments false, which means the full checks. The result
        // is stored as "can_show_ad" in the "ares_ad_name" preferences; without an application
        // context it is only returned.
        boolean flag = PluginTools.isIncludeAd() && checkAdRule(false, false);
        Context context = PluginTools.getApplication();
        if (context != null) {
            context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE).edit().putBoolean("can_show_ad", flag).apply();
        }
        return flag;
    }

    /**
     * chooseChannel
     */
    public final int chooseChannel() {
        // When isOpen is false, the channel source is chosen regardless of the flags and the rule.
        if (!PluginTools.isOpen()) {
            AdSdkInitializer.logDebug("select channel ad.");
            return AdChannelType.CHANNEL;
        }

        if (channelOnly && !hermesOnly) {
            AdSdkInitializer.logDebug("select channel ad.");
            return AdChannelType.CHANNEL;
        }

        if (!channelOnly && hermesOnly) {
            AdSdkInitializer.logDebug("select hermes ad.");
            return AdChannelType.HERMES;
        }

        // Lazily restores the rule from stored JSON when no response has arrived in this process
        // yet. A missing stored rule, or one without data, selects the channel source.
        if (rule == null) {
            String ruleStr = PrefStore.getString(PluginTools.getApplication(), "ad_rule");
            if (!TextUtils.isEmpty(ruleStr)) {
                rule = JSON.parseObject(ruleStr, AdRule.class);
            }
        }

        if (rule == null) {
            AdSdkInitializer.logDebug("select channel ad.");
            return AdChannelType.CHANNEL;
        }

        AdRule.Rule r = rule.getData();
        if (r == null) {
            AdSdkInitializer.logDebug("select channel ad.");
            return AdChannelType.CHANNEL;
        }

        // nextInt(100) + 1 yields 1..100, so recommendRatio acts as a percentage. With a ratio of
        // 30, draws 1..30 pick hermes; a ratio of 0 never picks it, and 100 or more always does.
        int random = new Random().nextInt(100) + 1;
        if (random <= r.getRecommendRatio()) {
            AdSdkInitializer.logDebug("select hermes ad.");
            AresAnalyticsAgent.onEvent("probability_hermes_ad");
            return AdChannelType.HERMES;
        }

        AdSdkInitializer.logDebug("select channel ad.");
        AresAnalyticsAgent.onEvent("probability_channel_ad");
        return AdChannelType.CHANNEL;
    }

    /**
     * check advertisement rule
     * 
     * @param flag
     * @param b
     * @return boolean allowed
     */
    private boolean checkAdRule(boolean flag, boolean b) {
        // Same lazy restore as in chooseChannel. A missing or empty stored string leaves rule
        // null, and ads are then refused.
        if (rule == null) {
            String ruleStr = PrefStore.getString(PluginTools.getApplication(), "ad_rule");
            if (!TextUtils.isEmpty(ruleStr)) {
                rule = JSON.parseObject(ruleStr, AdRule.class);
            }
        }
        if (rule == null) {
            LogUtils.e(TAG, "ad rule is null.");
            AdSdkInitializer.logError("can't show ad, ad rule is null.");
            return false;
        }

        AdRule.Rule r = rule.getData();
        if (r == null) {
            LogUtils.e(TAG, "rule is null.");
            AdSdkInitializer.logDebug("can't show ad, ad rule is null.");
            return false;
        }

        LogUtils.d(TAG, "rule=" + r.toString());
        // With hasAd set, ads are allowed when sdkJudge is off or flag is true. Otherwise play
        // time must reach timeThreshold, after which b skips the payment check.
        if (r.isHasAd()) {
            if (!r.isSdkJudge()) {
                return true;
            }
            if (flag) {
                return true;
            }

            // Duration is 0 when no first-launch time is stored, so any positive timeThreshold
            // refuses ads until that time exists and passes.
            long duration = getDurationMinutes();
            int timeThreshold = r.getTimeThreshold();
            if (duration >= timeThreshold) {
                if (b) {
                    return true;
                }

                // The effective amount is the larger of the local total and userPay. For example,
                // amount 300, userPay 800 and payThreshold 500 give 800, which is not below 500,
                // so ads are refused; a threshold of 0 disables this limit.
                int amount = PluginTools.getAmount();
                int userPay = r.getUserPay();
                if (amount < userPay) {
                    amount = userPay;
                }
                LogUtils.d(TAG, "amount=" + amount);
                int payThreshold = r.getPayThreshold();
                if (payThreshold == 0) {
                    return true;
                }
                if (amount < payThreshold) {
                    return true;
                }

                String output = "when the total payment reaches " + ((float) payThreshold / 100f) + ", no ads will be displayed. now the total payment are " + ((float) amount / 100f);
                LogUtils.d(TAG, output);
                AdSdkInitializer.logDebug(output);
                return false;
            }

            String output = "requested the duration are " + timeThreshold + " minutes of use, but now the duration are " + duration + " minutes of use.";
            LogUtils.d(TAG, output);
            AdSdkInitializer.logDebug(output);
            return false;
        } else {
            // With hasAd off, ads need b. b together with flag allows them outright, b alone
            // requires the play-time threshold, and without b ads are refused.
            if (b && flag) {
                return true;
            }
            if (b) {
                long duration = getDurationMinutes();
                return duration >= r.getTimeThreshold();
            }

            AdSdkInitializer.logDebug("can't show general ad,the total amount of payment exceeds the limit.");
            return false;
        }
    }

    /**
     * Integer division truncates, so 119999 ms since first launch counts as 1 minute.
     */
    private static long getDurationMinutes() {
        long first = AdSdkInitializer.getFirstLaunchTime();
        long duration = 0L;
        if (first > 0L) {
            duration = (System.currentTimeMillis() - first) / 1000L / 60L;
        }
        LogUtils.d(TAG, "duration=" + duration);
        return duration;
    }
}
