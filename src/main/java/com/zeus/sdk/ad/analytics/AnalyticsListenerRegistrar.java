package com.zeus.sdk.ad.analytics;

import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * registers the listener that records every ad callback as an analytics event
 */
public class AnalyticsListenerRegistrar {

    public AnalyticsListenerRegistrar() {
        ChannelCallbackHelper.getInstance().setAnalyticsListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType callbackType, String eventType) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("adType", adType.name());
                params.put("eventType", eventType);
                AresAnalyticsAgent.onEvent("ad_" + callbackType.name().toLowerCase(Locale.US), params);
            }
        });
    }
}
