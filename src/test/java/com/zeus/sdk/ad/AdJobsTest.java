package com.zeus.sdk.ad;

import static com.zeus.sdk.TestSupport.exits;
import static com.zeus.sdk.TestSupport.startAds;
import static com.zeus.sdk.TestSupport.startSdk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.ad.config.AdParamManager;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.base.AresPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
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
        Map<String, String> saved = new HashMap<String, String>(params);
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

}
