package com.zeus.sdk.ad.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.module.AdParam;
import com.zeus.sdk.ad.net.HttpClient;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.PrefStore;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.tools.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ad params of each ad channel: app id, app key, unit id of each ad type
 */
public class AdParamManager {

    static final String TAG = "com.zeus.sdk.ad.config.AdParamManager";

    static Map<AdChannel, Map<String, String>> channelParamCache = new HashMap<AdChannel, Map<String, String>>();

    /**
     * load the channel's params from the server
     */
    public final void loadParams(AdChannel channel) {
        String url = PluginTools.fixUrl("/yunsdk/client/ads/adsParam") + "?adChannel=" + channel.getValue();
        LogUtils.d(TAG, "load ad params:" + url);
        HttpClient.request(url, AdParam.class, new AdParamCallback(this, channel));
    }

    /**
     * the channel's params: loaded, saved, or from the packed ad config; null when there are none
     */
    public static Map<String, String> getParams(AdChannel channel) {
        Map<String, String> params = channelParamCache.get(channel);
        if (params == null) {
            String json = PrefStore.getString(PluginTools.getApplication(), "ad_param_" + channel.getValue());
            if (!TextUtils.isEmpty(json)) {
                params = toParamMap(JSON.parseObject(json, AdParam.class));
            } else if (SdkConfig.getAdConfig() != null) {
                params = SdkConfig.getAdConfig().get(channel.getValue());
            }
            if (params != null) {
                channelParamCache.put(channel, params);
            }
        }
        return params;
    }

    static Map<String, String> toParamMap(AdParam adParam) {
        return adParam.getData() == null ? null : new HashMap<String, String>(adParam.getData());
    }
}
