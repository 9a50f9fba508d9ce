package com.zeus.sdk;

import com.zeus.sdk.plugin.AnalyticsManager;

import java.util.Map;

/**
 * 游戏统计接口
 */
public class AresAnalyticsAgent {

    public static void startLevel(String level) {
        AnalyticsManager.getInstance().recordStartLevel(level);
    }

    public static void finishLevel(String level) {
        AnalyticsManager.getInstance().recordFinishLevel(level);
    }

    public static void failLevel(String level) {
        AnalyticsManager.getInstance().recordFailLevel(level);
    }

    public static void onEvent(String eventId) {
        AnalyticsManager.getInstance().recordSimpleEvent(eventId);
    }

    public static void onEvent(String eventId, Map<String, String> params) {
        AnalyticsManager.getInstance().recordEvent(eventId, params);
    }

    public static void onEventValue(String eventId, Map<String, String> params, int value) {
        AnalyticsManager.getInstance().recordEventValue(eventId, params, value);
    }

    public static void onPlayerLevel(int level) {
        AnalyticsManager.getInstance().recordPlayerLevel(level);
    }
}
