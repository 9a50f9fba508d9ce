package com.zeus.sdk.ad.base;

/**
 * ad network of the channel
 */
public enum AdChannel {
    MINTEGRAL("mintegral");

    private final String value;

    AdChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
