package com.zeus.sdk.ad.tool;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.autoswitch.ChannelAutoSwitch;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.device.LocationHelper;
import com.zeus.sdk.net.UrlResolver;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.SdkTools;

/**
 * what the ad sdk takes from the sdk core
 */
public class PluginTools {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isNeedPackage() {
        return SdkConfig.isNeedPackage();
    }

    public static boolean isNetworkAvailable() {
        return InnerTools.isNetworkAvailable();
    }

    /**
     * the last location as JSON (province, city, code), or null
     */
    public static String getLocation() {
        return LocationHelper.getLocation();
    }

    public static String fixUrl(String path) {
        return UrlResolver.withBaseUrl(path);
    }

    /**
     * ads are part of this package (ZEUS_SDK_ADD_AD)
     */
    public static boolean isIncludeAd() {
        return SdkConfig.isAdEnabled();
    }

    public static Application getApplication() {
        return AresSDK.getInstance().getApplication();
    }

    /**
     * the sdk's own (hermes) ads are enabled (ZEUS_SDK_ADD_SELF_AD)
     */
    public static boolean isOpen() {
        return SdkConfig.isSelfAdEnabled();
    }

    /**
     * paid amount in cents
     */
    public static int getAmount() {
        return SdkConfig.getPayAmount();
    }

    public static void setAmount(int amount) {
        SdkConfig.setPayAmount(amount);
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static boolean invokeInterstitial() {
        return ChannelAutoSwitch.isEnabled("invokeInterstitial");
    }

    public static boolean isWhitelist() {
        return ChannelAutoSwitch.isSwitchOpen();
    }

    /**
     * the player just went to the market to rate the game
     */
    public static boolean isGotoMarket() {
        return SdkTools.isGotoMarket();
    }

    public static boolean isLandscape() {
        return "landscape".equalsIgnoreCase(SdkConfig.getGameOrientation());
    }
}
