package com.zeus.sdk.tools;

import android.text.TextUtils;

public final class AresDebugLogUtils {

    private static final String LFG = "CPDebugLog";

    public static void e(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            LogUtils.e(LFG, tag);
        }
    }

    public static void i(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            LogUtils.i(LFG, tag);
        }
    }


    public static void w(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            LogUtils.w(LFG, tag);
        }
    }

    public static void d(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            LogUtils.d(LFG, tag);
        }
    }

    public static void v(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            LogUtils.v(LFG, tag);
        }
    }

}
