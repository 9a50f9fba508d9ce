package com.zeus.sdk.ad.lifecycle;

import static com.zeus.sdk.TestSupport.startAds;
import static com.zeus.sdk.TestSupport.startSdk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zeus.sdk.ad.base.activity.SplashInterstitialAdActivity;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchInTest {

    private final List<String> callbacks = new ArrayList<String>();
    private Activity activity;
    private SplashAdController controller;
    private LifecycleCallback lifecycle;

    @Before
    public void start() throws Exception {
        activity = startSdk(null);
        startAds(activity, null, callbacks);
        controller = new SplashAdController();
        lifecycle = new LifecycleCallback(controller);
        PayState.splashAllowed = true;
        PhoneStateMonitor.inCall = false;
        ChannelCallbackHelper.skipSwitchAd = false;
    }

    /** The game goes to the background (the given millis ago) and comes back. */
    private void switchIn(long millisAway) {
        lifecycle.onStop();
        controller.lastStopTime -= millisAway;
        lifecycle.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void comingBackAfterAMinuteShowsTheSplashAd() {
        switchIn(61000L);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashInterstitialAdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("[]", callbacks.toString());
    }

    @Test
    public void fiveSplashesADayThenTheInterstitial() {
        PrefStore.putInt(activity, "switch_ad_splash_times", 5);
        switchIn(61000L);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[INTERSTITIAL:SHOW_AD:switchin, INTERSTITIAL:CLOSE_AD:switchin]", callbacks.toString());
    }

    @Test
    public void leavingForAnAdIsNoSwitchIn() {
        ChannelCallbackHelper.skipSwitchAd = true;
        switchIn(61000L);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[]", callbacks.toString());
    }

    @Test
    public void splashActivityShowsCountsAndCloses() {
        SplashInterstitialAdActivity splash = Robolectric.buildActivity(SplashInterstitialAdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PrefStore.getInt(activity, "switch_ad_splash_times"));
        assertEquals("[SPLASH:SHOW_AD:switchin]", callbacks.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[SPLASH:SHOW_AD:switchin, SPLASH:CLOSE_AD:switchin]", callbacks.toString());
        assertTrue(splash.isFinishing());
    }
}
