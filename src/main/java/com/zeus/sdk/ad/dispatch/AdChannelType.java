package com.zeus.sdk.ad.dispatch;

/**
 * ad source
 */
public class AdChannelType {

    /**
     * the channel's (third-party) ad network
     */
    public static final int CHANNEL = 1;

    /**
     * the sdk's own ads
     */
    public static final int HERMES = 2;
}
