package com.zeus.sdk.ad.tool;

import android.content.Context;
import android.text.TextUtils;

/**
 * first-run setup of the ad sdk
 */
public class AdInitHelper {

    /**
     * records the first launch time (epoch millis, as a string) once; the playtime of the ad rule counts from it
     */
    public static void init() {
        Context context = PluginTools.getApplication();
        if (TextUtils.isEmpty(PrefStore.getString(context, "first_launched"))) {
            PrefStore.putString(context, "first_launched", String.valueOf(System.currentTimeMillis()));
        }
    }
}
