package com.zeus.sdk;

import static com.zeus.sdk.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.plugin.AnalyticsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    private static final String ANALYTICS = "com.zeus.sdk.plugin.fallback.DefaultAnalytics";

    @Before
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkConfig.init(RuntimeEnvironment.getApplication());
        AresSDK.getInstance().init(activity, null);
        AnalyticsManager.getInstance().init();
    }

    @Test
    public void lifecycleGivesPlaytimeEvents() {
        assertTrue(logged(ANALYTICS, "Game_Playtime_Analytics,{game_start=game_start}"));
        AresSDK.getInstance().onStop();
        assertTrue(logged(ANALYTICS, "Game_Playtime_Analytics,{game_pause=game_3s}"));
        AresSDK.getInstance().onResume();
        assertTrue(logged(ANALYTICS, "Game_Playtime_Analytics,{game_restart=game_3s}"));
        AresSDK.getInstance().onDestroy();
        assertTrue(logged(ANALYTICS, "Game_Playtime_Analytics,{game_destroy=game_3s}"));
    }

    @Test
    public void everyForwardedCallReachesTheCallbacks() {
        final List<String> calls = new ArrayList<String>();
        AresSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onRestart() { calls.add("restart"); }
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onNewIntent(Intent intent) { calls.add("intent"); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result" + requestCode); }
            @Override public void onConfigurationChanged(Configuration newConfig) { calls.add("config"); }
            @Override public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) { calls.add("permission"); }
        });
        AresSDK sdk = AresSDK.getInstance();
        sdk.onStart();
        sdk.onRestart();
        sdk.onPause();
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(3, 0, null);
        sdk.onConfigurationChanged(new Configuration());
        sdk.onRequestPermissionResult(1, new String[0], new int[0]);
        assertEquals("[start, restart, pause, intent, result3, config, permission]", calls.toString());
    }

    @Test
    public void analyticsCallsReachThePlugin() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("item", "cake");
        AresAnalyticsAgent.startLevel("level_1");
        AresAnalyticsAgent.finishLevel("level_1");
        AresAnalyticsAgent.failLevel("level_2");
        AresAnalyticsAgent.onEvent("open_shop");
        AresAnalyticsAgent.onEvent("buy", params);
        AresAnalyticsAgent.onEventValue("sell", params, 3);
        AresAnalyticsAgent.onPlayerLevel(9);
        assertTrue(logged(ANALYTICS, "startLevel:level_1"));
        assertTrue(logged(ANALYTICS, "finishLevel:level_1"));
        assertTrue(logged(ANALYTICS, "failLevel:level_2"));
        assertTrue(logged(ANALYTICS, "onEvent:open_shop"));
        assertTrue(logged(ANALYTICS, "onEvent:buy,{item=cake}"));
        assertTrue(logged(ANALYTICS, "onEventValue:sell,{item=cake},3"));
        assertTrue(logged(ANALYTICS, "onPlayerLevel:9"));
    }
}
