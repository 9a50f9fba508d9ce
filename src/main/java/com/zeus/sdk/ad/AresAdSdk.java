package com.zeus.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.ad.base.IExitAdListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.dispatch.AdController;
import com.zeus.sdk.ad.lifecycle.AdSdkInitializer;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.autoswitch.ChannelAutoSwitch;

/**
 * ad sdk called by the game
 */
public class AresAdSdk {

    private static AresAdSdk instance;

    private Activity activity;

    private Context context;

    private AdController controller;

    private AdSdkInitializer initializer;

    public static synchronized AresAdSdk getInstance() {
        if (instance == null) {
            instance = new AresAdSdk();
        }
        return instance;
    }

    public void init(Activity activity, IAdListener listener) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        ChannelCallbackHelper.getInstance().setAdListener(listener);
        controller = new AdController();
        controller.init(context);
        initializer = new AdSdkInitializer();
        initializer.init(context);
        if (listener != null) {
            listener.onInitResult(1, "ad sdk init success.");
        }
    }

    public void exit() {
        controller.destroy();
        initializer.release();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        ChannelCallbackHelper.getInstance().setAdCallbackListener(listener);
    }

    /**
     * ads are included and the ad rule allows them
     */
    public boolean isIncludeAd() {
        return controller.isReady();
    }

    /**
     * the incentive ads may be offered to the player
     */
    public boolean showAdTip() {
        return PluginTools.isIncludeAd() && ChannelAutoSwitch.isEnabled("incentive_ad");
    }

    public AdType hasRewardAd(Activity activity, String eventType) {
        return controller.getRewardAdType(activity, eventType);
    }

    public boolean hasNativeAd(Activity activity, String eventType) {
        return controller.hasNativeAd(activity, eventType);
    }

    public void showRewardAd(Activity activity, String eventType) {
        controller.showRewardVideoAd(activity, eventType, true);
    }

    public void showVideoAd(Activity activity, String eventType) {
        controller.showVideoAd(activity, eventType);
    }

    public void showInterstitialAd(Activity activity, String eventType) {
        controller.showInterstitialAd(activity, eventType, false);
    }

    public void showBannerAd(Activity activity, int gravity, String eventType) {
        controller.showBannerAd(activity, gravity, eventType);
    }

    public void showNativeAd(Activity activity, String eventType, int x, int y, int width, int height) {
        controller.showNativeAdWithSize(activity, eventType, false, x, y, width, height);
    }

    /**
     * self-rendered native ad: the data comes back through the listener
     */
    public void showNativeAd(Activity activity, String eventType, INativeAdListener listener) {
        controller.showNativeAd(activity, null, eventType, listener);
    }

    public void hideNativeAd() {
        controller.hideNativeAd();
    }

    public void onNativeAdShow(View view) {
        controller.onNativeAdShown(view);
    }

    public void onNativeAdClick(View view) {
        controller.onNativeAdClicked(view);
    }

    public void showSplashAd(Activity activity, ViewGroup container, int millis, String eventType, ISplashAdListener listener) {
        controller.showSplashAd(activity, null, container, millis, eventType, listener);
    }

    public void showExitAd(Activity activity, String eventType, IExitAdListener listener) {
        controller.showExitAd(activity, eventType, listener);
    }
}
