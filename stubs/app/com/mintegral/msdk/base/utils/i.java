package com.mintegral.msdk.base.utils;

import android.util.Log;

/**
 * Stand-in for the Mintegral SDK's logger: b debug, c error, d warning.
 */
public class i {

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void c(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void d(String tag, String msg) {
        Log.w(tag, msg);
    }
}
