package com.zeus.sdk.ad.base;

/**
 * ad callback type reported by the ad network
 */
public enum AdCallbackType {
    SHOW_AD,
    CLICK_AD,
    CLOSE_AD,
    ON_REWARD
}
