/*
 * Handles the HTTP result of an ad-parameter request made for one ad channel. On success, a
 * non-null AdParam with data is serialized to JSON with fastjson and persisted through
 * AdSdkInitializer.saveAdConfig under "ad_param_" plus the channel value. It is then converted to
 * a key/value map and placed in AdParamManager's static per-channel cache. A failure is only
 * logged.
 */
package com.zeus.sdk.ad.config;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.ad.net.HttpCallback;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.lifecycle.AdSdkInitializer;
import com.zeus.sdk.ad.module.AdParam;
import com.zeus.sdk.tools.LogUtils;

import java.util.Map;

/**
 * ad config response callback
 */
final class AdParamCallback implements HttpCallback {

    private AdChannel channel;
    private AdParamManager manager;

    AdParamCallback(AdParamManager manager, AdChannel channel) {
        this.manager = manager;
        this.channel = channel;
    }

    /**
     * loading failed
     */
    @Override
    public final void onLoadFailed(int code, String msg) {
        LogUtils.e(AdParamManager.TAG, "load ad params failed,code=" + code + ", msg=" + msg);
        AdSdkInitializer.logError("load ad params failed,code=" + code + ", msg=" + msg);
    }

    /**
     * loading succeeded
     */
    @Override
    public final void onLoadSuccess(Object result) {
        // The cast expects the AdParam that HttpClient delivers for this callback. A result with
        // null data is dropped without saving or caching, so any earlier stored parameters stay in
        // place.
        AdParam adParam = (AdParam) result;
        if (adParam != null && adParam.getData() != null) {
            String json = JSON.toJSON(adParam).toString();
            LogUtils.d(AdParamManager.TAG, "load ad params success:" + adParam.toString());
            AdSdkInitializer.logDebug("load ad params success:" + adParam.toString());
            AdSdkInitializer.saveAdConfig("ad_param_" + channel.getValue(), json);
            Map<String, String> params = AdParamManager.toParamMap(adParam);
            // The static cache may not exist yet, and toParamMap may return null. Either case
            // skips only the in-memory update; the JSON has already been persisted by then.
            if (AdParamManager.channelParamCache != null && params != null) {
                AdParamManager.channelParamCache.put(channel, params);
            }
        }
    }
}
