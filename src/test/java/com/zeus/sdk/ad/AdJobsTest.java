package com.zeus.sdk.ad;

import static com.zeus.sdk.TestSupport.exits;
import static com.zeus.sdk.TestSupport.logged;
import static com.zeus.sdk.TestSupport.startAds;
import static com.zeus.sdk.TestSupport.startSdk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.config.AdParamManager;
import com.zeus.sdk.ad.module.NativeAdData;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.base.AresPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    private final List<String> callbacks = new ArrayList<String>();
    private final List<String> awards = new ArrayList<String>();
    private Activity activity;
    private AresAdSdk ads;

    @Before
    public void start() throws Exception {
        activity = startSdk(null);
        startAds(activity, new IAdListener() {
            @Override public void onInitResult(int code, String msg) { awards.add("init" + code); }
            @Override public void onAward(String positionId) { awards.add(positionId); }
        }, callbacks);
        ads = AresAdSdk.getInstance();
    }

    /** Runs the action with the ad types removed from the channel's params. */
    private void without(Runnable action, String... types) {
        Map<String, String> params = AdParamManager.getParams(AdChannel.MINTEGRAL);
        Map<String, String> saved = new java.util.HashMap<String, String>(params);
        try {
            for (String type : types) params.remove(type);
            action.run();
        } finally {
            params.putAll(saved);
        }
    }

    @Test
    public void availabilityFollowsTheRuleAndTheNetwork() {
        assertEquals("[init1]", awards.toString());
        assertTrue(ads.isIncludeAd());
        assertTrue(ads.hasNativeAd(activity, "splash"));
        assertEquals(AdType.VIDEO, ads.hasRewardAd(activity, "reward"));
        without(() -> assertEquals(AdType.INTERSTITIAL, ads.hasRewardAd(activity, "reward")), "video");
        without(() -> assertEquals(AdType.NONE, ads.hasRewardAd(activity, "reward")), "video", "interstitial");
        shadowOf((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(AdType.NONE, ads.hasRewardAd(activity, "reward"));
        assertFalse(ads.hasNativeAd(activity, "splash"));
    }

    @Test
    public void rewardVideoEndsInTheReward() {
        ads.showRewardAd(activity, "reward");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[VIDEO:SHOW_AD:reward, VIDEO:ON_REWARD:reward, VIDEO:CLOSE_AD:reward]", callbacks.toString());
        assertEquals("[init1, reward]", awards.toString());
    }

    @Test
    public void interstitialIsRefusedWhileOneShows() {
        ads.showInterstitialAd(activity, "level_end");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[INTERSTITIAL:SHOW_AD:level_end, INTERSTITIAL:CLOSE_AD:level_end]", callbacks.toString());
        ChannelCallbackHelper.getInstance().onAdCallback(AdType.INTERSTITIAL, AdCallbackType.SHOW_AD, "other");
        callbacks.clear();
        ads.showInterstitialAd(activity, "level_end");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", callbacks.toString());
        ChannelCallbackHelper.getInstance().onAdCallback(AdType.INTERSTITIAL, AdCallbackType.CLOSE_AD, "other");
        ads.showInterstitialAd(activity, "level_end");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[INTERSTITIAL:CLOSE_AD:other, INTERSTITIAL:SHOW_AD:level_end, INTERSTITIAL:CLOSE_AD:level_end]",
                callbacks.toString());
    }

    @Test
    public void selfRenderedNativeGetsItsDataAndReportsShowAndClick() {
        final List<NativeAdData> shown = new ArrayList<NativeAdData>();
        ads.showNativeAd(activity, "splash", new INativeAdListener() {
            @Override public void onAdError(int code, String msg) { }
            @Override public void onAdShow(NativeAdData data) { shown.add(data); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad mintegral_native", shown.get(0).getAdTitle());
        assertNotNull(shown.get(0).getAdIconUrl());
        ChannelCallbackHelper.skipSwitchAd = false;
        View view = new View(activity);
        ads.onNativeAdShow(view);
        ads.onNativeAdClick(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("MTGAdNetwork", "impression mintegral_native"));
        assertTrue(logged("MTGAdNetwork", "click mintegral_native"));
        assertEquals("[NATIVE:SHOW_AD:splash, NATIVE:CLICK_AD:splash]", callbacks.toString());
        assertTrue(ChannelCallbackHelper.skipSwitchAd);
    }

    @Test
    public void nativeAtAPlaceAndBannerAtTheTop() {
        ads.showNativeAd(activity, "menu", 10, 20, 300, 200);
        ads.showBannerAd(activity, Gravity.TOP, "banner");
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout content = activity.findViewById(android.R.id.content);
        TextView nativeView = findAd(content, "ad mintegral_native");
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) nativeView.getLayoutParams();
        assertEquals(10, place.leftMargin);
        assertEquals(20, place.topMargin);
        assertEquals(300, place.width);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) findAd(content, "ad mintegral_banner").getLayoutParams()).gravity);
        assertEquals("[NATIVE:SHOW_AD:menu, BANNER:SHOW_AD:banner]", callbacks.toString());
        ads.hideNativeAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findAd(content, "ad mintegral_native"));
    }

    private static TextView findAd(FrameLayout content, String text) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Test
    public void exitEventShowsTheExitAdThenExits() {
        assertTrue(exits(() -> {
            AresPlatform.getInstance().onEvent(4, "exit");
            shadowOf(Looper.getMainLooper()).idle();
        }));
        assertEquals("[INTERSTITIAL:SHOW_AD:exit, INTERSTITIAL:CLOSE_AD:exit]", callbacks.toString());
        assertTrue(AresSDK.getInstance().getContext().isFinishing());
    }

    @Test
    public void withoutAnExitAdTheExitDialogShows() {
        without(() -> {
            AresPlatform.getInstance().onEvent(4, "exit");
            shadowOf(Looper.getMainLooper()).idle();
        }, "interstitial");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedPaymentShowsThePayInterstitial() {
        AresSDK.getInstance().onResult(11, "pay failed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[INTERSTITIAL:SHOW_AD:pay, INTERSTITIAL:CLOSE_AD:pay]", callbacks.toString());
        assertTrue(logged("com.zeus.sdk.plugin.fallback.DefaultAnalytics", "onEvent:ad_show_ad,{adType=INTERSTITIAL, eventType=pay}"));
    }
}
