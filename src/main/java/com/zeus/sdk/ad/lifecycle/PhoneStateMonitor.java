/*
 * Registers PhoneCallListener with the TelephonyManager for call-state changes, and removes it
 * again. The listener writes the static inCall and lastCallTime fields. AdSdkInitializer.init
 * calls startListening, and release calls stopListening.
 */
package com.zeus.sdk.ad.lifecycle;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zeus.sdk.tools.LogUtils;

/**
 * listen the telephone state
 */
public class PhoneStateMonitor {

    /**
     * Log tag shared with PhoneCallListener.
     */
    static final String TAG = "com.zeus.sdk.ad.lifecycle.PhoneStateMonitor";

    /**
     * in telephone or not
     */
    public static boolean inCall;

    /**
     * the last time a call went off hook
     */
    public static long lastCallTime;

    /**
     * phone call listener
     */
    private PhoneStateListener listener = new PhoneCallListener(this);

    /**
     * context
     */
    private Context context;

    public PhoneStateMonitor(Context context) {
        this.context = context;
    }

    /**
     * start listening
     */
    public final void startListening() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            try {
                // Exceptions from listen are caught and logged. Initialization then continues
                // without call tracking, so inCall never blocks splash ads.
                manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * stop listening
     */
    public final void stopListening() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            // LISTEN_NONE removes the listener instance that startListening registered, because
            // both calls use the same listener field.
            manager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
