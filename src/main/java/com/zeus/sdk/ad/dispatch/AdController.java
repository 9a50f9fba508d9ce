/*
 * Dispatches ad requests from the app to a plugin handler, gating each one on network state and
 * config checks before posting a small task to the UI thread. Most show methods follow the same
 * path: test PluginTools.isNetworkAvailable, ask the AdConfigManager through canShowGeneralAd or
 * canShowRewardAd, then hand a Runnable to activity.runOnUiThread or PluginTools.post. Each such
 * task reads the controller's pluginHandler when it runs, not when it is created. init starts a
 * delayed retry, a ten-minute periodic check and a connectivity receiver; destroy clears
 * pluginHandler, cancels the timers and unregisters the receiver. Video requests fall back to an
 * interstitial only when PluginTools.invokeInterstitial and PluginTools.isWhitelist both return
 * true.
 */
package com.zeus.sdk.ad.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.analytics.AnalyticsListenerRegistrar;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IExitAdListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.config.AdConfigManager;
import com.zeus.sdk.ad.config.AdParamManager;
import com.zeus.sdk.ad.config.AdRuleManager;
import com.zeus.sdk.ad.lifecycle.AdSdkInitializer;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.plugin.PluginAdHandler;
import com.zeus.sdk.ad.tool.AdInitHelper;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.tools.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Ads Management
 */

public class AdController {

    /**
     * Log tag passed to every LogUtils call in this class.
     */
    private static final String TAG = "com.zeus.sdk.ad.dispatch.AdController";

    /**
     * Last connectivity state recorded by NetworkChangeReceiver; it starts as true, so a first
     * broadcast that reports a connection is not treated as a recovery.
     */
    boolean networkAvailable;
    /**
     * One instance is shared by pluginHandler and estimator, so both consult the same rule state;
     * isReady also reads it.
     */
    final AdRuleManager ruleManager;
    /**
     * Set to true by NetworkChangeReceiver after it schedules a reconnect retry; nothing in this
     * class sets it back to false.
     */
    boolean networkRestored;
    /**
     * Context the network receiver is registered on; each init call replaces it.
     */
    private Context context;
    /**
     * Config checker behind canShowGeneralAd and canShowRewardAd.
     */
    AdConfigManager estimator;
    private AdParamManager paramManager;
    /**
     * Timer and task for the periodic check; init creates them and cancelTimers clears them.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Plugin that actually shows the ads; destroy sets it to null, so every task and query checks
     * it first.
     */
    PluginAdHandler pluginHandler;
    private final AnalyticsListenerRegistrar analyticsRegistrar;
    /**
     * Registered in init; unregistered at the start of a later init and in destroy.
     */
    private NetworkChangeReceiver networkReceiver;

    /**
     * The rule manager is built first because both the plugin handler and the config manager take
     * it; the network is assumed up until the receiver reports otherwise.
     */
    public AdController() {
        this.networkAvailable = true;
        this.networkRestored = false;
        this.ruleManager = new AdRuleManager();
        this.paramManager = new AdParamManager();
        this.pluginHandler = new PluginAdHandler(this.ruleManager, this.paramManager);
        estimator = new AdConfigManager(this.ruleManager);
        analyticsRegistrar = new AnalyticsListenerRegistrar();
    }

    /**
     * Returns false when there is no estimator, and otherwise defers to canShowAd for this type
     * and placement.
     */
    private boolean canShowGeneralAd(AdType adType, String placement) {
        AdSdkInitializer.logDebug("start general ad estimate, adType:" + adType + ", eventType:" + placement);
        return (estimator != null && estimator.canShowAd(adType, placement));
    }

    /**
     * The reward path only asks whether the type is configured for the placement (isAdConfigured),
     * a looser test than canShowAd.
     */
    private boolean canShowRewardAd(AdType adType, String placement) {
        AdSdkInitializer.logDebug("start reward ad estimate, adType:" + adType + ", eventType:" + placement);
        return (estimator != null && estimator.isAdConfigured(adType, placement));
    }

    /**
     * Posts a RetryTask with a 3000 ms delay; init calls it, and so does NetworkChangeReceiver on
     * reconnect.
     */
    final void scheduleRetry() {
        PluginTools.post(new RetryTask(this), 3000L);
    }

    /**
     * Both are nulled after cancelling so that init's null checks build fresh ones; a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private void cancelTimers() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
    }

    /**
     * Set Ad Size (dimension)
     */
    public final void setAdSize(int width, int height) {
        // The null check covers calls made after destroy.
        if (this.pluginHandler != null) {
            this.pluginHandler.setAdSize(width, height);
        }
    }

    /**
     * Show Banner Ad (type, placement)
     */
    public final void showBannerAd(final Activity activity, int gravity, final String eventType) {
        // When offline, the banner request is only logged and no callback is made, unlike the
        // native and splash paths, which notify their listener.
        if (!PluginTools.isNetworkAvailable()) {
            LogUtils.e(TAG, "network is unavailable,can't show banner ad.");
            AdSdkInitializer.logError("network is unavailable,can't show banner ad.");
            return;
        }
        // If the config check fails, the request is dropped silently.
        if (canShowGeneralAd(AdType.BANNER, eventType)) {
            activity.runOnUiThread(new ShowBannerTask(this, activity, gravity, eventType));
        }
    }

    /**
     * Show Native Ad (type, placement)
     */
    public final void showNativeAd(final Activity activity, final ViewGroup container, final String eventType, final INativeAdListener listener) {
        if (!PluginTools.isNetworkAvailable()) {
            LogUtils.e(TAG, "network is unavailable,can't show native ad.");
            AdSdkInitializer.logError("network is unavailable,can't show native ad.");
            // The listener is told of the failure on the UI thread.
            activity.runOnUiThread(new NativeAdErrorTask(this, listener));
            return;
        }
        if (canShowGeneralAd(AdType.NATIVE, eventType)) {
            activity.runOnUiThread(new ShowNativeAdViewTask(this, activity, container, eventType, listener));
        }
    }

    /**
     * show Splash ad (activity, class, container, ms, eventType, listener)
     */
    public final void showSplashAd(final Activity activity, final Class<Activity> mainActivityClass, final ViewGroup container, final int millis, final String eventType, final ISplashAdListener listener) {
        if (!PluginTools.isNetworkAvailable()) {
            // The splash listener gets a failure task both when offline and when the config check
            // denies the ad.
            activity.runOnUiThread(new SplashFailedTask(this, listener));
            AdSdkInitializer.logError("network is unavailable,can't show splash ad.");
            return;
        }
        if (canShowGeneralAd(AdType.SPLASH, eventType)) {
            activity.runOnUiThread(new ShowSplashTask(this, activity, mainActivityClass, container, millis, eventType, listener));
        } else {
            activity.runOnUiThread(new SplashFailRunnable(this, listener));
        }
    }

    /**
     * show exit prompt (activity, scene, iExitListener)
     */
    public final void showExitAd(Activity activity, String eventType, IExitAdListener listener) {
        // The exit ad skips the network and config checks and goes straight to the UI thread.
        activity.runOnUiThread(new ShowExitAdTask(this, activity, eventType, listener));
    }

    /**
     * Show Interstitial (type, placement, rewardMode)
     */
    public final void showInterstitialAd(final Activity activity, final String eventType, final boolean rewardMode) {
        if (!PluginTools.isNetworkAvailable()) {
            LogUtils.e(TAG, "network is unavailable,can't show interstitial ad.");
            AdSdkInitializer.logError("network is unavailable,can't show interstitial ad.");
            return;
        }
        // If the last interstitial callback state is SHOW_AD, one is treated as already on screen
        // and this request is dropped.
        AdCallbackType type = ChannelCallbackHelper.getInstance().getCurrentCallbackType(AdType.INTERSTITIAL);
        if (AdCallbackType.SHOW_AD.equals(type)) {
            LogUtils.w(TAG, "the interstitial is showing!,can't show interstitial ad again.");
            AdSdkInitializer.logError("the interstitial is showing!,can't show interstitial ad again.");
            return;
        }
        // Reward mode uses the looser configured check and passes the flag on to the plugin;
        // otherwise the full canShowAd check applies and a plain InterstitialShowTask runs.
        if (rewardMode) {
            if (canShowRewardAd(AdType.INTERSTITIAL, eventType)) {
                activity.runOnUiThread(new ShowInterstitialFlagTask(this, activity, eventType, rewardMode));
            }
        } else {
            if (canShowGeneralAd(AdType.INTERSTITIAL, eventType)) {
                activity.runOnUiThread(new InterstitialShowTask(this, activity, eventType));
            }
        }
    }

    /**
     * Show Native Ad (x, y, width, height)
     */
    public final void showNativeAdWithSize(final Activity activity, final String eventType, final boolean isBottom, final int x, final int y, final int width, final int height) {
        if (!PluginTools.isNetworkAvailable()) {
            LogUtils.e(TAG, "network is unavailable,can't show native ad.");
            AdSdkInitializer.logError("network is unavailable,can't show native ad.");
            return;
        }

        if (canShowGeneralAd(AdType.NATIVE, eventType)) {
            activity.runOnUiThread(new ShowNativeAdTask(this, activity, eventType, isBottom, x, y, width, height));
        }
    }

    /**
     * Show Native Icon (placement, isBottom, x, y, width, height, listener)
     */
    public final void showNativeIconAd(final Activity activity, final String eventType, final boolean isBottom, final int x, final int y, final int width, final int height, final INativeIconAdListener listener) {

        if (!PluginTools.isNetworkAvailable()) {
            LogUtils.e(TAG, "network is unavailable,can't show native ad.");
            AdSdkInitializer.logError("network is unavailable,can't show native ad.");
            // Native icon callbacks go through PluginTools.post, not runOnUiThread: offline gives
            // an error task, and a denied config gives NativeIconUndefinedTask.
            PluginTools.post(new NativeIconErrorTask(this, listener));
            return;
        }
        if (canShowGeneralAd(AdType.NATIVE_ICON, eventType)) {
            activity.runOnUiThread(new ShowNativeIconTask(this, activity, eventType, isBottom, x, y, width, height, listener));
        } else {
            PluginTools.post(new NativeIconUndefinedTask(this, listener));
        }
    }

    /**
     * Init (activity)
     */
    public final void init(Context context) {
        // This unregisters the receiver from an earlier init, so repeated init calls do not stack
        // registrations; it uses the old context before that context is replaced.
        if (this.context != null && networkReceiver != null) {
            this.context.unregisterReceiver(networkReceiver);
        }
        this.context = context;
        AdInitHelper.init();
        // The retry is posted before the timers are reset.
        scheduleRetry();
        // Because the timers are cancelled and nulled first, the two null checks below always
        // create a new Timer and a new PeriodicCheckTask.
        cancelTimers();
        if (this.timer == null) {
            this.timer = new Timer();
        }
        if (this.timerTask == null) {
            this.timerTask = new PeriodicCheckTask(this);
        }
        // The first run comes after 600000 ms (ten minutes), then one run every ten minutes.
        this.timer.schedule(this.timerTask, 600000L, 600000L);
        // A null context skips receiver registration.
        if (this.context != null) {
            LogUtils.d(TAG, "NetworkState register");
            networkReceiver = new NetworkChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * Listener: Native Ad Show
     */
    public final void onNativeAdShown(View view) {
        LogUtils.d(TAG, "onNativeAdShow");
        AdSdkInitializer.logDebug("onNativeAdShow");
        PluginTools.post(new NativeAdShowTask(this, view));
    }

    /**
     * Ad close cmd (adtype)
     */

    public final void closeAd(AdType adType) {
        // Closing needs the SDK's current activity; without one, no close task runs, but the call
        // is still logged.
        if (AresAdSdk.getInstance().getActivity() != null) {
            AresAdSdk.getInstance().getActivity().runOnUiThread(new CloseAdTask(this, adType));
        }
        LogUtils.d(TAG, "call close ad:" + adType);
        AdSdkInitializer.logDebug("call close ad:" + adType);
    }

    /**
     * Is Ready Flag
     */
    public final boolean isReady() {
        // Readiness comes from the rule manager's cached answer only, with no network or plugin
        // check.
        return this.ruleManager.cacheCanShowAd();
    }

    /**
     * Check Interstitial
     */
    public final boolean hasInterstitialAd(final Activity activity, final String eventType) {
        // Result is false when offline or when interstitials are not configured for the placement;
        // otherwise the plugin decides.
        boolean result;
        if (!PluginTools.isNetworkAvailable()) {
            result = false;
        } else {
            if (!canShowRewardAd(AdType.INTERSTITIAL, eventType)) {
                result = false;
            } else {
                result = (this.pluginHandler != null && pluginHandler.hasInterstitialAd(activity, eventType));
            }
        }
        LogUtils.d(TAG, "hasInterstitialAd:eventType=" + eventType + ",result=" + result);
        AdSdkInitializer.logDebug("hasInterstitialAd:eventType=" + eventType + ",result=" + result);
        return result;
    }

    /**
     * Hide Native Ad
     */

    public final void hideNativeAd() {

        LogUtils.d(TAG, "hideNativeAd");
        AdSdkInitializer.logDebug("hideNativeAd");
        PluginTools.post(new HideNativeAdTask(this));
    }

    /**
     * Show video (activity, placement)
     */
    public final void showVideoAd(final Activity activity, final String eventType) {
        if (!PluginTools.isNetworkAvailable()) {
            LogUtils.e(TAG, "network is unavailable,can't show video ad.");
            AdSdkInitializer.logError("network is unavailable,can't show video ad.");
            return;
        }

        // Video wins when it is configured and the plugin has one; the return stops the
        // interstitial fallback from also firing. hasVideoAd repeats the network and config
        // checks.
        if (canShowRewardAd(AdType.VIDEO, eventType)) {
            if (hasVideoAd(activity, eventType)) {
                activity.runOnUiThread(new ShowVideoForcedTask(this, activity, eventType));
                return;
            }
        }
        // Fallback: the interstitial is shown only if invokeInterstitial, isWhitelist and the
        // interstitial config check all pass; otherwise nothing is shown.
        if (PluginTools.invokeInterstitial() && PluginTools.isWhitelist()) {
            if (canShowRewardAd(AdType.INTERSTITIAL, eventType)) {
                activity.runOnUiThread(new ShowInterstitialForcedTask(this, activity, eventType));
            }
        }
    }

    /**
     * Show video (activity, placement, isVideo)
     */
    public final void showRewardVideoAd(final Activity activity, final String eventType, final boolean isVideo) {
        if (!PluginTools.isNetworkAvailable()) {
            LogUtils.e(TAG, "network is unavailable,can't show video ad.");
            AdSdkInitializer.logError("network is unavailable,can't show video ad.");
            return;
        }
        // With isVideo true, both the unconfigured-video branch and the no-video-loaded branch
        // fall back to the same interstitial path, passing true as the reward flag. With isVideo
        // false, only the general video check applies.
        if (isVideo) {
            if (canShowRewardAd(AdType.VIDEO, eventType)) {
                if (hasVideoAd(activity, eventType)) {
                    activity.runOnUiThread(new ShowVideoFlagTask(this, activity, eventType, isVideo));
                } else {
                    if (PluginTools.invokeInterstitial() && PluginTools.isWhitelist()) {
                        if (canShowRewardAd(AdType.INTERSTITIAL, eventType)) {
                            activity.runOnUiThread(new ShowInterstitialFlagTask(this, activity, eventType, isVideo));
                        }
                    }
                }
            } else {
                if (PluginTools.invokeInterstitial() && PluginTools.isWhitelist()) {
                    if (canShowRewardAd(AdType.INTERSTITIAL, eventType)) {
                        activity.runOnUiThread(new ShowInterstitialFlagTask(this, activity, eventType, isVideo));
                    }
                }
            }
        } else {
            if (canShowGeneralAd(AdType.VIDEO, eventType)) {
                activity.runOnUiThread(new ShowVideoTask(this, activity, eventType));
            }
        }
    }

    /**
     * Listener: Native Ad: Clicked
     */
    public final void onNativeAdClicked(View view) {
        LogUtils.d(TAG, "onNativeAdClick");
        AdSdkInitializer.logDebug("onNativeAdClick");
        PluginTools.post(new NativeAdClickTask(this, view));
    }

    /**
     * Check for video first, then interstitial; returns the available reward ad type
     */
    public final AdType getRewardAdType(Activity activity, String eventType) {
        // Example: no video loaded, invokeInterstitial and isWhitelist true, and hasInterstitialAd
        // true gives INTERSTITIAL; if either of those two flags is false, the result is NONE
        // without asking for an interstitial.
        AdType type;
        if (hasVideoAd(activity, eventType)) {
            type = AdType.VIDEO;
        } else {
            if (!PluginTools.invokeInterstitial() || !PluginTools.isWhitelist()) {
                type = AdType.NONE;
            } else {
                if (hasInterstitialAd(activity, eventType)) {
                    type = AdType.INTERSTITIAL;
                } else {
                    type = AdType.NONE;
                }
            }
        }
        LogUtils.d(TAG, "hasRewardAd:eventType=" + eventType + ",result=" + type);
        AdSdkInitializer.logDebug("hasRewardAd:eventType=" + eventType + ",result=" + type);
        return type;
    }

    /**
     * Hide native icon
     */
    public final void hideNativeIconAd() {
        LogUtils.d(TAG, "hideNativeIconAd");
        AdSdkInitializer.logDebug("hideNativeIconAd");
        PluginTools.post(new HideNativeIconTask(this));
    }

    /**
     * destroy
     */

    public final void destroy() {
        // The plugin is destroyed before the field is nulled, so tasks still queued see null and
        // skip their work. unregisterReceiver throws if the receiver is not registered; the catch
        // prints that and goes on.
        try {
            if (pluginHandler != null) {
                pluginHandler.destroy();
            }
            this.pluginHandler = null;
            cancelTimers();
            if (this.context != null && networkReceiver != null) {
                LogUtils.d(TAG, "NetworkState unregister");
                this.context.unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Check Video Availability
     */
    public final boolean hasVideoAd(Activity activity, String eventType) {
        // False when offline or when video is not configured for the placement; otherwise the
        // plugin reports whether a video is loaded.
        boolean result;
        if (!PluginTools.isNetworkAvailable()) {
            result = false;
        } else {
            if (!canShowRewardAd(AdType.VIDEO, eventType)) {
                result = false;
            } else {
                result = this.pluginHandler != null && pluginHandler.hasVideoAd(activity, eventType);
            }
        }
        LogUtils.d(TAG, "hasVideoAd:eventType=" + eventType + ",result=" + result);
        AdSdkInitializer.logDebug("hasVideoAd:eventType=" + eventType + ",result=" + result);
        return result;
    }

    /**
     * Check Native
     */
    public final boolean hasNativeAd(Activity activity, String eventType) {
        // Unlike the video and interstitial checks, native uses the full canShowAd test before
        // asking the plugin.
        boolean result;
        if (!PluginTools.isNetworkAvailable()) {
            result = false;
        } else {
            if (!canShowGeneralAd(AdType.NATIVE, eventType)) {
                result = false;
            } else {
                result = (this.pluginHandler != null && pluginHandler.hasNativeAd(activity, eventType));
            }
        }
        LogUtils.d(TAG, "hasNativeAd:eventType=" + eventType + ",result=" + result);
        AdSdkInitializer.logDebug("hasNativeAd:eventType=" + eventType + ",result=" + result);
        return result;
    }

}
