package com.zeus.sdk.ad.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zeus.sdk.ad.ActivityCallbackHelper;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.PrefStore;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * ad sdk initializer
 */
public class AdSdkInitializer {

    /**
     * game event state
     */
    private AdConstants constants;

    /**
     * system broadcast receiver
     */
    private ScreenStateReceiver screenReceiver;

    /**
     * payment state
     */
    private PayState payState;

    /**
     * switch between foreground and background
     */
    private SplashAdController splashController;

    /**
     * telephone state listener
     */
    private PhoneStateMonitor phoneMonitor;

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Debug lines reach the log only in debug mode; errors are always logged unless empty.
     */
    public static void logDebug(String log) {
        if (!TextUtils.isEmpty(log) && InnerTools.isDebugMode()) {
            LogUtils.d("CPDebugLog", log);
        }
    }

    public static void logError(String log) {
        if (!TextUtils.isEmpty(log)) {
            LogUtils.e("CPDebugLog", log);
        }
    }

    /**
     * Get current hour
     */
    public static int getCurrentHour() {
        // Hour of day 0 to 23 in the default time zone; 0 is also returned if the text is not all
        // digits.
        String format = new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(format) && Pattern.compile("[0-9]*").matcher(format).matches()) {
            return Integer.parseInt(format);
        } else {
            return 0;
        }
    }

    /**
     * save ad config info to local pref
     * 
     * @param key
     * @param value
     */
    public static void saveAdConfig(String key, String value) {
        // Used by the rule and parameter callbacks; values are read back through PrefStore by the
        // same key.
        PrefStore.putString(PluginTools.getApplication(), key, value);
    }

    /**
     * get first launched timestamp
     */
    public static long getFirstLaunchTime() {
        // Epoch milliseconds stored as a string under "first_launched"; 0 when absent, which makes
        // the usage duration 0. A non-numeric value throws NumberFormatException.
        String first = PrefStore.getString(PluginTools.getApplication(), "first_launched");
        if (!TextUtils.isEmpty(first)) {
            return Long.parseLong(first);
        }
        return 0L;
    }

    /**
     * release
     */
    public final void release() {
        // Only the screen receiver and phone listener are undone; listeners set on AresPlatform
        // and ActivityCallbackHelper stay in place.
        if (screenReceiver != null) {
            screenReceiver.unregister();
        }
        if (phoneMonitor != null) {
            phoneMonitor.stopListening();
        }
    }

    /**
     * create ad sdk initializer
     * 
     * @param context
     */
    public final void init(Context context) {

        // 1、create, register system broadcast receiver
        screenReceiver = new ScreenStateReceiver(context);
        // Each init registers a new receiver and phone listener, and release removes only the ones
        // held in these fields.
        screenReceiver.register();

        // 2、create payment state
        payState = new PayState();

        // 3、set payment listener in sdk
        AresPlatform.getInstance().setPayListener(new PayResultListener(payState));

        // 4、create SplashAdController
        splashController = new SplashAdController();

        // 5、set lifecycle listener
        ActivityCallbackHelper.getInstance().setActivityCallback(new LifecycleCallback(splashController));

        // 6、create phone state listener
        phoneMonitor = new PhoneStateMonitor(context);
        // startListening catches registration exceptions, so init goes on to set the event
        // listener either way.
        phoneMonitor.startListening();

        // 7、create game event state
        constants = new AdConstants();

        // 8、set game event listener
        AresPlatform.getInstance().setAresOnEventListener(new AresEventHandler(constants));
    }
}
