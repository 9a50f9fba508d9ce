/*
 * On return to the foreground, opens the splash interstitial activity, limited by a daily count, a
 * minimum gap since the last splash and a minimum time in the background. When those limits fail,
 * it falls back to a delayed interstitial ad. The constructor resets the daily counter when the
 * stored day differs from today. LifecycleCallback writes the static inBackground and the instance
 * fields lastStopTime and waitingForOrientation.
 */
package com.zeus.sdk.ad.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.activity.SplashInterstitialAdActivity;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.PrefStore;
import com.zeus.sdk.tools.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * splash advertisement controller
 */
public class SplashAdController {

    static final String TAG = "com.zeus.sdk.ad.lifecycle.SplashAdController";
    public static boolean inBackground;
    long lastStopTime;
    boolean waitingForOrientation = false;

    public SplashAdController() {
        Context context = AresAdSdk.getInstance().getContext();
        String savedDay = PrefStore.getString(context, "date_of_day");
        // Days are compared as yyyyMMdd strings, so the counter resets on the first construction
        // after local midnight.
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        if (TextUtils.isEmpty(savedDay) || !savedDay.equals(format)) {
            PrefStore.putInt(context, "switch_ad_splash_times", 0);
            PrefStore.putString(context, "date_of_day", format);
        }
    }

    /**
     * show splash advertisement, or an interstitial ad when the splash limits are reached
     */
    static void showSplashAd(SplashAdController controller) {
        long now = System.currentTimeMillis();
        Context context = AresAdSdk.getInstance().getContext();
        int times = PrefStore.getInt(context, "switch_ad_splash_times");
        long lastShowTime = context != null
                ? context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE).getLong("show_splash_ad_time", 0L) : 0L;
        Activity activity = AresAdSdk.getInstance().getActivity();
        // Requires an activity, fewer than 5 shows today, more than 600000 ms (10 minutes) since
        // the last splash, and more than 60000 ms since onStop. For example, resuming 45 s after a
        // stop posts an interstitial ad instead.
        if (activity != null && times < 5 && now - lastShowTime > 600000L && now - controller.lastStopTime > 60000L) {
            if (context != null) {
                // The show time is saved before the activity starts, so a failed start still
                // counts toward the 10-minute gap.
                context.getSharedPreferences("ares_ad_name", Context.MODE_PRIVATE).edit().putLong("show_splash_ad_time", now).apply();
            }
            LogUtils.d(TAG, "switch in, show splash ad.");
            AdSdkInitializer.logDebug("switch in, show splash ad.");
            try {
                activity.startActivity(new Intent(activity, SplashInterstitialAdActivity.class));
                return;
            } catch (Exception e) {
                LogUtils.e(TAG, "switch in, show splash error:" + e.getMessage());
                return;
            }
        }
        // Reached whenever any splash condition fails, including a null activity. The interstitial
        // ad follows 1000 ms later.
        PluginTools.post(new InterstitialTask(controller), 1000L);
    }
}
