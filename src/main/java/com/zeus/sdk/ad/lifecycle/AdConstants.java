package com.zeus.sdk.ad.lifecycle;

/**
 * log TAG holder for game event handling
 */
public class AdConstants {

    /**
     * Used as the log tag by AresEventHandler; the value names that class, not this one.
     */
    static final String TAG = "com.zeus.sdk.ad.lifecycle.AresEventHandler";
}
