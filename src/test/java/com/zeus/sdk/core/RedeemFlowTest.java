package com.zeus.sdk.core;

import static com.zeus.sdk.TestSupport.startSdk;
import static com.zeus.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.zeus.sdk.DataCallback;
import com.zeus.sdk.autoswitch.ChannelAutoSwitch;
import com.zeus.sdk.config.UserStorage;
import com.zeus.sdk.tools.SdkTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import yunsdk.YunSdkServer;

@RunWith(RobolectricTestRunner.class)
public class RedeemFlowTest {

    private final List<String> results = new ArrayList<String>();
    private final DataCallback<String> callback = new DataCallback<String>() {
        @Override public void onSuccess(String data) { results.add("ok:" + data); }
        @Override public void onFailed(int code, String msg) { results.add(code + ":" + msg); }
    };
    private YunSdkServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = startSdk(null);
        server = YunSdkServer.start();
    }

    @Test
    public void malformedCodeIsRefusedWithoutAsking() {
        int asked = server.received("/yunsdk/client/redemption/checkRedemption").size();
        SdkTools.useRedemptionCode("1234", callback);
        SdkTools.useRedemptionCode("12345678901", callback);
        assertEquals("[1104:兑换码格式错误, 1104:兑换码格式错误]", results.toString());
        assertEquals(asked, server.received("/yunsdk/client/redemption/checkRedemption").size());
    }

    @Test
    public void openAllCodeOpensEverySwitch() throws Exception {
        server.addRedemptionCode("OPENALL00000", "open_all");
        SdkTools.useRedemptionCode("OPENALL00000", callback);
        assertTrue(waitFor(() -> ChannelAutoSwitch.isOpenAll()));
        assertTrue(ChannelAutoSwitch.isEnabled("share"));
        assertEquals(0, results.size());
        Field openAll = ChannelAutoSwitch.class.getDeclaredField("openAll");
        openAll.setAccessible(true);
        openAll.set(null, false);
    }

    @Test
    public void userIdCodeShowsTheUserId() throws Exception {
        SdkTools.useRedemptionCode("user_id", callback);
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(String.valueOf(UserStorage.getUserId(activity)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkErrorsAnswer110() throws Exception {
        server.setAvailable(false);
        SdkTools.useRedemptionCode("CAKE1", callback);
        assertTrue(waitFor(() -> results.size() == 1));
        shadowOf((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SdkTools.useRedemptionCode("CAKE1", callback);
        assertTrue(waitFor(() -> results.size() == 2));
        assertEquals("110:兑换码使用失败，网络错误，请检查网络网络连接", results.get(0));
        assertEquals(results.get(0), results.get(1));
    }
}
