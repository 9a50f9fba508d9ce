package com.zeus.sdk.ad.lifecycle;

/**
 * payment state
 */
public class PayState {

    static final String tag = "com.zeus.sdk.ad.a.a.c.j";

    /**
     * whether a splash ad may be shown when the app returns to the foreground
     */
    public static boolean payInProgress;
}
