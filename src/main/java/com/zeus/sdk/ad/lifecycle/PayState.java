package com.zeus.sdk.ad.lifecycle;

/**
 * payment state
 */
public class PayState {

    /**
     * splashAllowed is false until a pay result or a resume sets it; every onResume resets it to
     * true.
     */
    static final String TAG = "com.zeus.sdk.ad.lifecycle.PayState";

    /**
     * whether a splash ad may be shown when the app returns to the foreground
     */
    public static boolean splashAllowed;
}
