package com.zeus.sdk.ad.tool;

import android.content.Context;

/**
 * ad sdk local store (SharedPreferences "ares_ad_name")
 */
public class PrefStore {

    private static final String PREF_NAME = "ares_ad_name";

    public static String getString(Context context, String key) {
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        if (context != null) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static int getInt(Context context, String key) {
        return context == null ? 0 : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        if (context != null) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
        }
    }
}
