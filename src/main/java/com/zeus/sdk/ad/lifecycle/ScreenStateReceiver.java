/*
 * Registers a ScreenBroadcastReceiver on the given context for screen-off, screen-on and
 * user-present broadcasts, and unregisters it when AdSdkInitializer.release runs. The receiver is
 * built with a reference to this object, which holds package-visible screen state fields.
 */
package com.zeus.sdk.ad.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * monitor the screen status
 */
public class ScreenStateReceiver {

    boolean screenOn = false;

    long lastUserPresent = 0L;

    long lastScreenEvent = 0L;

    /**
     * context
     */
    private Context context;

    /**
     * broadcast receiver
     */
    private ScreenBroadcastReceiver receiver;

    public ScreenStateReceiver(Context context) {
        this.context = context;
        this.receiver = new ScreenBroadcastReceiver(this);
    }

    /**
     * register receiver
     */
    public final void register() {
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * unregister receiver
     */
    public final void unregister() {
        if (receiver != null) {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered, so this call must follow a successful register.
            context.unregisterReceiver(receiver);
        }
    }

}
