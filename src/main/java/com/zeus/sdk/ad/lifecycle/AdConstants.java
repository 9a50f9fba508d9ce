package com.zeus.sdk.ad.lifecycle;

/**
 * log tag holder for game event handling
 */
public class AdConstants {

    static final String tag = "com.zeus.sdk.ad.a.a.c.f";
}
