/*
 * Passes each non-empty message to LogUtils at one of five levels (error, info, warn, debug,
 * verbose), always under the same tag, so these lines can be filtered together.
 */
package com.zeus.sdk.tools;

import android.text.TextUtils;

public final class AresDebugLogUtils {

    private static final String TAG = "CPDebugLog";

    public static void e(String msg) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches LogUtils; the same
        // guard repeats in every method.
        if (!TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            LogUtils.i(TAG, msg);
        }
    }


    public static void w(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            LogUtils.w(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            LogUtils.d(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            LogUtils.v(TAG, msg);
        }
    }

}
