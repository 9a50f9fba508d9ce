package com.zeus.sdk.ad.plugin;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mintegral.msdk.out.MTGAdListener;
import com.mintegral.msdk.out.MTGAdNetwork;
import com.mintegral.msdk.out.MTGCampaign;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IExitAdListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.base.INativeIconAdListener;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.config.AdParamManager;
import com.zeus.sdk.ad.config.AdRuleManager;
import com.zeus.sdk.ad.dispatch.AdChannelType;
import com.zeus.sdk.ad.module.NativeAdData;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.exit.ExitDialogManager;
import com.zeus.sdk.tools.LogUtils;

import java.util.Locale;
import java.util.Map;

/**
 * hands the ad requests to the ad network of the chosen source
 */
public class PluginAdHandler {

    private static final String TAG = "com.zeus.sdk.ad.plugin.PluginAdHandler";

    private final AdRuleManager ruleManager;

    private final AdParamManager paramManager;

    private int adWidth = FrameLayout.LayoutParams.MATCH_PARENT;

    private int adHeight = FrameLayout.LayoutParams.WRAP_CONTENT;

    private View bannerView;

    private View nativeView;

    private View nativeIconView;

    private String nativeUnitId;

    private String nativeEventType;

    public PluginAdHandler(AdRuleManager ruleManager, AdParamManager paramManager) {
        this.ruleManager = ruleManager;
        this.paramManager = paramManager;
        // the channel's network is the only ad source in this package
        ruleManager.markChannelOnly(true);
    }

    /**
     * the network's unit id of the ad type, null when the type has no ad here
     */
    private String unitId(AdType adType) {
        if (ruleManager.chooseChannel() != AdChannelType.CHANNEL) {
            return null;
        }
        Map<String, String> params = AdParamManager.getParams(AdChannel.MINTEGRAL);
        if (params == null) {
            LogUtils.e(TAG, "no ad params of " + AdChannel.MINTEGRAL.getValue());
            return null;
        }
        MTGAdNetwork network = MTGAdNetwork.getInstance();
        if (!network.isInitialized()) {
            network.init(PluginTools.getApplication(), params.get("appId"), params.get("appKey"));
        }
        String unitId = params.get(adType.name().toLowerCase(Locale.US));
        return network.isReady(unitId) ? unitId : null;
    }

    private static void callback(AdType adType, AdCallbackType callbackType, String eventType) {
        ChannelCallbackHelper.getInstance().onAdCallback(adType, callbackType, eventType);
    }

    private static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void showFullScreen(Activity activity, final AdType adType, String unitId, final String eventType,
                                boolean isReward, final IExitAdListener exitListener) {
        MTGAdNetwork.getInstance().showFullScreen(activity, unitId, isReward, new MTGAdListener() {
            @Override
            public void onShow(String unitId) {
                callback(adType, AdCallbackType.SHOW_AD, eventType);
            }

            @Override
            public void onReward(String unitId) {
                callback(adType, AdCallbackType.ON_REWARD, eventType);
            }

            @Override
            public void onClose(String unitId) {
                callback(adType, AdCallbackType.CLOSE_AD, eventType);
                if (exitListener != null) {
                    exitListener.onExit();
                }
            }
        });
    }

    /**
     * load the ad params of the channel's network
     */
    public void loadAdParams() {
        paramManager.loadParams(AdChannel.MINTEGRAL);
    }

    public void setAdSize(int width, int height) {
        this.adWidth = width;
        this.adHeight = height;
    }

    public boolean hasInterstitialAd(Activity activity, String eventType) {
        return unitId(AdType.INTERSTITIAL) != null;
    }

    public boolean hasVideoAd(Activity activity, String eventType) {
        return unitId(AdType.VIDEO) != null;
    }

    public boolean hasNativeAd(Activity activity, String eventType) {
        return unitId(AdType.NATIVE) != null;
    }

    public void showInterstitialAd(Activity activity, String eventType, boolean isReward) {
        String unitId = unitId(AdType.INTERSTITIAL);
        if (unitId != null) {
            showFullScreen(activity, AdType.INTERSTITIAL, unitId, eventType, isReward, null);
        }
    }

    public void showVideoAd(Activity activity, String eventType, boolean isReward) {
        String unitId = unitId(AdType.VIDEO);
        if (unitId != null) {
            showFullScreen(activity, AdType.VIDEO, unitId, eventType, isReward, null);
        }
    }

    /**
     * an interstitial before the exit, or the exit dialog when there is no ad
     */
    public void showExitAd(Activity activity, String eventType, IExitAdListener listener) {
        String unitId = unitId(AdType.INTERSTITIAL);
        if (unitId != null) {
            showFullScreen(activity, AdType.INTERSTITIAL, unitId, eventType, false, listener);
        } else {
            new ExitDialogManager(activity).show(activity);
        }
    }

    public void showBannerAd(Activity activity, int gravity, String eventType) {
        String unitId = unitId(AdType.BANNER);
        if (unitId != null) {
            remove(bannerView);
            bannerView = MTGAdNetwork.getInstance().createAdView(activity, unitId);
            activity.addContentView(bannerView, new FrameLayout.LayoutParams(adWidth, adHeight, gravity));
            MTGAdNetwork.getInstance().reportImpression(unitId);
            callback(AdType.BANNER, AdCallbackType.SHOW_AD, eventType);
        }
    }

    /**
     * a native ad in the container, or, without one, its data handed to the listener to render
     */
    public void showNativeAdInContainer(Activity activity, ViewGroup container, String eventType, boolean flag,
                                        INativeAdListener listener) {
        String unitId = unitId(AdType.NATIVE);
        if (unitId == null) {
            if (listener != null) {
                listener.onAdError(2001, "no native ad.");
            }
        } else if (container != null) {
            container.addView(MTGAdNetwork.getInstance().createAdView(activity, unitId));
            MTGAdNetwork.getInstance().reportImpression(unitId);
            callback(AdType.NATIVE, AdCallbackType.SHOW_AD, eventType);
        } else if (listener != null) {
            nativeUnitId = unitId;
            nativeEventType = eventType;
            MTGCampaign campaign = MTGAdNetwork.getInstance().loadNative(unitId);
            listener.onAdShow(new NativeAdData(campaign.getTitle(), campaign.getDesc(), campaign.getIconUrl(),
                    campaign.getLogoUrl()));
        }
    }

    public void showNativeAdAt(Activity activity, String eventType, boolean isBottom, int x, int y, int width, int height,
                               INativeAdListener listener) {
        String unitId = unitId(AdType.NATIVE);
        if (unitId != null) {
            remove(nativeView);
            nativeView = MTGAdNetwork.getInstance().createAdView(activity, unitId);
            activity.addContentView(nativeView, positioned(x, y, width, height));
            MTGAdNetwork.getInstance().reportImpression(unitId);
            callback(AdType.NATIVE, AdCallbackType.SHOW_AD, eventType);
        } else if (listener != null) {
            listener.onAdError(2001, "no native ad.");
        }
    }

    public void showNativeIconAd(Activity activity, String eventType, boolean isBottom, int x, int y, int width,
                                 int height, INativeIconAdListener listener) {
        String unitId = unitId(AdType.NATIVE_ICON);
        if (unitId != null) {
            remove(nativeIconView);
            nativeIconView = MTGAdNetwork.getInstance().createAdView(activity, unitId);
            activity.addContentView(nativeIconView, positioned(x, y, width, height));
            MTGAdNetwork.getInstance().reportImpression(unitId);
            callback(AdType.NATIVE_ICON, AdCallbackType.SHOW_AD, eventType);
        } else if (listener != null) {
            listener.onAdError(1707, "undefined on server.");
        }
    }

    private static FrameLayout.LayoutParams positioned(int x, int y, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
        params.leftMargin = x;
        params.topMargin = y;
        return params;
    }

    /**
     * the splash ad for the given time, then the main activity (if any)
     */
    public void showSplashAd(final Activity activity, final Class mainActivityClass, ViewGroup container, int millis,
                             final String eventType, final ISplashAdListener listener) {
        String unitId = unitId(AdType.SPLASH);
        if (unitId == null) {
            if (listener != null) {
                listener.onAdFailed("no splash ad.");
            }
            return;
        }
        final View splashView = MTGAdNetwork.getInstance().createAdView(activity, unitId);
        if (container != null) {
            container.addView(splashView);
        } else {
            activity.addContentView(splashView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        MTGAdNetwork.getInstance().reportImpression(unitId);
        callback(AdType.SPLASH, AdCallbackType.SHOW_AD, eventType);
        PluginTools.post(new Runnable() {
            @Override
            public void run() {
                remove(splashView);
                callback(AdType.SPLASH, AdCallbackType.CLOSE_AD, eventType);
                if (listener != null) {
                    listener.onAdDismissed();
                }
                if (mainActivityClass != null) {
                    activity.startActivity(new Intent(activity, mainActivityClass));
                }
            }
        }, millis);
    }

    public void hideNativeAd() {
        remove(nativeView);
    }

    public void hideNativeIconAd() {
        remove(nativeIconView);
    }

    /**
     * impression of the self-rendered native ad
     */
    public void onNativeAdShow(View view) {
        if (nativeUnitId != null) {
            MTGAdNetwork.getInstance().reportImpression(nativeUnitId);
            callback(AdType.NATIVE, AdCallbackType.SHOW_AD, nativeEventType);
        }
    }

    /**
     * click on the self-rendered native ad
     */
    public void onNativeAdClick(View view) {
        if (nativeUnitId != null) {
            MTGAdNetwork.getInstance().reportClick(nativeUnitId);
            callback(AdType.NATIVE, AdCallbackType.CLICK_AD, nativeEventType);
        }
    }

    /**
     * close the ad views of the type, of every type for null
     */
    public void closeAd(AdType adType) {
        if (adType == null || adType == AdType.BANNER) {
            remove(bannerView);
        }
        if (adType == null || adType == AdType.NATIVE) {
            remove(nativeView);
        }
        if (adType == null || adType == AdType.NATIVE_ICON) {
            remove(nativeIconView);
        }
    }

    /**
     * daily refresh of the ad rule and params
     */
    public void onScheduledCheck() {
        ruleManager.requestAdRule();
        loadAdParams();
    }

    public void destroy() {
        closeAd(null);
    }
}
