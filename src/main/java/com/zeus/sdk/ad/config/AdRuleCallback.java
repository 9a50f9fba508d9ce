/*
 * Receives the ad rule response requested by AdRuleManager.requestAdRule. On success it stores the
 * rule on the manager, where checkAdRule and chooseChannel read it. It persists the rule's JSON
 * under "ad_rule", the key those methods fall back to when the field is null. It also raises the
 * locally tracked payment amount to the server's userPay when that value is larger.
 */
package com.zeus.sdk.ad.config;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.ad.net.HttpCallback;
import com.zeus.sdk.ad.lifecycle.AdSdkInitializer;
import com.zeus.sdk.ad.module.AdRule;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.tools.LogUtils;

/**
 * ad rule callback
 */
final class AdRuleCallback implements HttpCallback {

    private AdRuleManager manager;

    AdRuleCallback(AdRuleManager manager) {
        this.manager = manager;
    }

    /**
     * loading failed
     */
    @Override
    public final void onLoadFailed(int code, String msg) {
        LogUtils.e(AdRuleManager.TAG, "load ad rule failed,code=" + code + ", msg=" + msg);
        AdSdkInitializer.logError("load ad rule failed,code=" + code + ", msg=" + msg);
    }

    /**
     * loading succeeded
     */
    @Override
    public final void onLoadSuccess(Object result) {
        AdRule rule = (AdRule) result;
        manager.rule = rule;

        String json = JSON.toJSON(rule).toString();
        LogUtils.d(AdRuleManager.TAG, "load ad rule success:" + rule.toString());
        AdSdkInitializer.logDebug("load ad rule success:" + rule.toString());
        AdSdkInitializer.saveAdConfig("ad_rule", json);
        // Keeps the larger of the two amounts. For example, a local 500 and a server 1200 store
        // 1200, while a local 1500 stays unchanged.
        if (rule.getData() != null && rule.getData().getUserPay() > PluginTools.getAmount()) {
            PluginTools.setAmount(rule.getData().getUserPay());
        }

        if (rule.getData() != null) {
            AdSdkInitializer.logDebug("load ad rule success:" + rule.getData().toString());
            // The pay threshold is in hundredths and is divided by 100 only for display, so 600
            // prints as 6.0, matching the output in checkAdRule.
            AdSdkInitializer.logDebug("the limit is " + (float) rule.getData().getPayThreshold() / 100f + " of payment.");
            AdSdkInitializer.logDebug("the limit is " + rule.getData().getTimeThreshold() + " of playtime.");
            AdSdkInitializer.logDebug("the recommend ratio is " + rule.getData().getRecommendRatio() + ".");
        }
    }
}
