package tr.brisarex;

import static com.zeus.sdk.TestSupport.exits;
import static com.zeus.sdk.TestSupport.launch;
import static com.zeus.sdk.TestSupport.logged;
import static com.zeus.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;

import cn.uc.paysdk.SDKCore;

import com.zeus.sdk.ActivityCallbackAdapter;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.lifecycle.SplashAdController;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.config.UserStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yunsdk.YunSdkServer;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    private static final String ANALYTICS = "com.zeus.sdk.plugin.fallback.DefaultAnalytics";

    @Test
    public void startRunsProxiesSdkLoginAndAdsThenTheNativeAdOnTheNextStart() throws Exception {
        ActivityController<TRActivity> first = launch(TRActivity.class);
        assertTrue(logged("tr.brisarex.GameProxyApplication", "register failed"));
        assertSame(RuntimeEnvironment.getApplication(), SDKCore.getApplication());
        assertTrue(ShadowToast.showedToast("初始化成功"));
        assertTrue(first.get().getSharedPreferences("user_pref", 0).getString("user_default", "").contains("userId"));
        assertTrue(!UserStorage.getToken(first.get()).isEmpty());
        assertTrue(logged("MyADPlatform", "code : 1"));
        // the first start knows no ad rule yet
        assertNull(shadowOf(first.get()).getNextStartedActivity());

        first.pause().stop();
        SplashAdController.inBackground = false;
        ActivityController<TRActivity> second = launch(TRActivity.class);
        Intent started = shadowOf(second.get()).getNextStartedActivity();
        assertEquals(MyCustomNativeAd.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void lifecycleIsFannedOut() throws Exception {
        ActivityController<TRActivity> game = launch(TRActivity.class);
        final List<String> calls = new ArrayList<String>();
        AresSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onRestart() { calls.add("restart"); }
            @Override public void onNewIntent(Intent intent) { calls.add(intent.getAction()); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result" + requestCode); }
            @Override public void onConfigurationChanged(Configuration newConfig) { calls.add("config"); }
            @Override public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) { calls.add("permission" + requestCode); }
        });
        ChannelCallbackHelper.skipSwitchAd = false;
        game.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logged(ANALYTICS, "{game_pause=game_3s}"));
        assertTrue(logged(ANALYTICS, "{game_restart=game_3s}"));
        assertTrue(logged("MyADPlatform", "adType=INTERSTITIAL,adCallbackType=SHOW_AD,eventType=switchin"));
        assertSame(game.get(), AresAdSdk.getInstance().getActivity());
        game.newIntent(new Intent("again"));
        game.configurationChange(new Configuration(game.get().getResources().getConfiguration()));
        Intent pick = new Intent("pick");
        game.get().startActivityForResult(pick, 3);
        shadowOf(game.get()).receiveResult(pick, 0, null);
        game.get().onRequestPermissionsResult(7, new String[0], new int[0]);
        assertTrue(calls.toString(), calls.containsAll(Arrays.asList("restart", "start", "again", "config", "result3", "permission7")));
        assertTrue(exits(game::destroy));
        assertTrue(logged(ANALYTICS, "{game_destroy=game_3s}"));
    }

    @Test
    public void analyticsCallsAreRecorded() throws Exception {
        launch(TRActivity.class);
        Map<String, String> data = new HashMap<String, String>();
        data.put("dish", "noodles");
        MyPlatform.StatisticsStartLevel("3");
        MyPlatform.StatisticsFinishLevel("3");
        MyPlatform.StatisticsFailLevel("4");
        MyPlatform.StatisticsCustomEvent("open_kitchen");
        MyPlatform.StatisticsCustomEvent("cook", data);
        MyPlatform.StatisticsCustomEvent("serve", data, 2);
        MyPlatform.onPlayerlevel(7);
        for (String line : new String[] {"startLevel:level_3", "finishLevel:level_3", "failLevel:level_4",
                "onEvent:open_kitchen", "onEvent:cook,{dish=noodles}", "onEventValue:serve,{dish=noodles},2",
                "onPlayerLevel:7"}) {
            assertTrue(line, logged(ANALYTICS, line));
        }
    }

    @Test
    public void shareOpensAChooserForText() throws Exception {
        TRActivity game = launch(TRActivity.class).get();
        MyPlatform.ShowShare();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("restauranttycoon"));
    }

    @Test
    public void exitGoesThroughTheChannel() throws Exception {
        TRActivity game = launch(TRActivity.class).get();
        assertTrue(exits(MyPlatform::ShowExitDialog));
        assertTrue(logged("com.zeus.sdk.UCSDK", "uc exit result:code=0"));
        assertTrue(game.isFinishing());
        assertTrue(logged(ANALYTICS, "{call_exit=game_3s}"));
    }

    @Test
    public void contactByMailPhoneAndQQ() throws Exception {
        TRActivity game = launch(TRActivity.class).get();
        MyPlatform.sendEmailTo();
        Intent mail = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:kefu@studio.example", mail.getDataString());

        MyPlatform.callTel();
        assertNull(shadowOf(game).getNextStartedActivity());
        // before Android 6.0 the permission is granted at install and there is no runtime check
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            MyPlatform.callTel();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Intent.ACTION_CALL, shadowOf(game).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MyPlatform.callTel();
        Intent call = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-00000000", call.getDataString());

        MyPlatform.skipQQChat("10001");
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void rateTheGameAtTheMarketAndComeBackWithoutAnAd() throws Exception {
        ActivityController<TRActivity> game = launch(TRActivity.class);
        ChannelCallbackHelper.skipSwitchAd = false;
        MyPlatform.GotoMarket();
        Intent market = shadowOf(game.get()).getNextStartedActivity();
        assertEquals("market://details?id=com.dordevo.restauranttycoon", market.getDataString());
        assertTrue(logged("Unity", "TipsCanvas.getRateAwarde()"));
        game.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!logged("MyADPlatform", "eventType=switchin"));
    }

    @Test
    public void smallQueries() throws Exception {
        launch(TRActivity.class);
        assertEquals("1.0.0", MyPlatform.GetVersionName());
        int asked = YunSdkServer.start().received("/").size();
        assertTrue(Math.abs(TRActivity.GetStandardTime() - System.currentTimeMillis()) < 60000L);
        assertEquals(asked + 1, YunSdkServer.start().received("/").size());
        assertTrue(waitFor(() -> MyPlatform.getSwichState("incentive_ad")));
        assertTrue(!MyPlatform.getSwichState("share"));
    }
}
