package com.zeus.sdk.ad.base;

/**
 * ad type
 */
public enum AdType {
    BANNER,
    NATIVE,
    SPLASH,
    INTERSTITIAL,
    NATIVE_ICON,
    VIDEO,
    /**
     * no ad available; for close: every type
     */
    NONE
}
