/*
 * Updates PhoneStateMonitor's static call state, which LifecycleCallback.onResume reads to skip
 * splash ads. Going off hook sets inCall and stamps lastCallTime. Ringing is only logged.
 */
package com.zeus.sdk.ad.lifecycle;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zeus.sdk.tools.LogUtils;

/**
 * phone call listener
 */
final class PhoneCallListener extends PhoneStateListener {

    private PhoneStateMonitor monitor;

    PhoneCallListener(PhoneStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                LogUtils.d(PhoneStateMonitor.TAG, "CALL_STATE_IDLE");
                long currentTime = System.currentTimeMillis();
                // inCall is cleared only after more than 60000 ms since going off hook. A 20 s
                // call ending in idle keeps it true until onResume clears it.
                if (currentTime - PhoneStateMonitor.lastCallTime > 60000L) {
                    PhoneStateMonitor.inCall = false;
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                LogUtils.d(PhoneStateMonitor.TAG, "CALL_STATE_OFFHOOK");
                PhoneStateMonitor.inCall = true;
                PhoneStateMonitor.lastCallTime = System.currentTimeMillis();
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                LogUtils.d(PhoneStateMonitor.TAG, "CALL_STATE_RINGING");
                break;
            default:
        }
    }
}
