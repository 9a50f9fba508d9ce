package com.zeus.sdk.tools;

import android.util.Log;

import com.zeus.sdk.config2.SdkConfig;

/**
 * 日志：d/i/v 只在调试模式输出，w/e 总是输出
 */
public final class LogUtils {

    public static void d(String tag, String msg) {
        if (SdkConfig.isDebug()) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (SdkConfig.isDebug()) Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (SdkConfig.isDebug()) Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
