/*
 * Reads OS, hardware and telephony identifiers. The build values are read fresh on each call,
 * while the three telephony values are kept in static fields after a lookup returns a non-empty
 * value. DeviceUuidProvider uses getDeviceId as its first source when deriving a device UUID.
 */
package com.zeus.sdk.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zeus.sdk.tools.LogUtils;

/**
 * 设备信息收集类
 */
public class DeviceInfo {
    private final static String TAG = "com.zeus.sdk.info.DeviceInfo";
    /**
     * Static caches shared by all callers in the process. While a cache is null or empty, each
     * call queries TelephonyManager again, so a value can still appear after permission is granted
     * later.
     */
    private static String deviceId;
    private static String subscriberId;
    private static String simSerialNumber;
    private static String androidIdCache;

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSimSerialNumber(Context context) {
        // A null context skips the lookup and returns whatever is cached, which may be null.
        if (TextUtils.isEmpty(simSerialNumber) && context != null) {
            try {
                TelephonyManager tm = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    simSerialNumber = tm.getSimSerialNumber();
                }
            } catch (SecurityException e) {
                // Without the needed permission the exception is logged and swallowed. The cache
                // stays unchanged, so the caller gets null or the earlier value.
                LogUtils.w(TAG, "No permission");
            }
        }
        return simSerialNumber;
    }

    public static String getAndroidId(Context context) {
        // Unlike the telephony getters, the result is not cached, and a null context gives an
        // empty string rather than null.
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSubscriberId(Context context) {
        if (TextUtils.isEmpty(subscriberId) && context != null) {
            try {
                TelephonyManager tm =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    subscriberId = tm.getSubscriberId();
                }
            } catch (SecurityException e) {
                LogUtils.w(TAG, "No permission");
            }
        }
        return subscriberId;
    }

    public static Integer getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId) && context != null) {
            try {
                TelephonyManager tm =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
            } catch (SecurityException e) {
                LogUtils.w(TAG, "No permission");
            }
        }
        return deviceId;
    }

}
