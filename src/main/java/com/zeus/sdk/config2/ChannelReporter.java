package com.zeus.sdk.config2;

import com.zeus.sdk.AresAnalyticsAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报包名和渠道名
 */
public class ChannelReporter {

    public static void report(String packageName, String channelName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("package", packageName);
        params.put("channel", channelName);
        AresAnalyticsAgent.onEvent("channel_info", params);
    }
}
