package com.zeus.sdk.core;

import static com.zeus.sdk.TestSupport.startSdk;
import static com.zeus.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.config.UserStorage;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.tools.InnerTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import yunsdk.YunSdkServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private final List<String> results = new ArrayList<String>();
    private YunSdkServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = startSdk(null);
        server = YunSdkServer.start();
    }

    @Test
    public void autoLoginSavesTheUserAndSendsItsTokenAfterwards() throws Exception {
        SharedPreferences prefs = activity.getSharedPreferences("user_pref", 0);
        assertTrue(prefs.getString("user_default", "").contains("extendInfo"));
        assertEquals("AUTO", JSON.parseObject(prefs.getString("login_data_default", "")).getString("type"));
        final String token = UserStorage.getToken(activity);
        for (final String path : new String[] {"/yunsdk/client/channel/autoSwitch", "/yunsdk/client/position/addPosition",
                "/yunsdk/client/device/uploadDevice", "/yunsdk/client/phoneapp/uploadPhoneappZip",
                "/yunsdk/client/user/portrait"}) {
            assertTrue(path, waitFor(() -> !server.received(path).isEmpty()));
            assertEquals(path, token, server.received(path).get(0).token);
        }
        assertTrue(server.received("/yunsdk/client/phoneapp/uploadPhoneappZip").get(0).body.contains(activity.getPackageName()));
        assertTrue(waitFor(() -> InnerTools.getStringFromSP("user_portrait").contains("adLevel")));
    }

    @Test
    public void thirdLoginThenVerifiedByItsToken() throws Exception {
        assertTrue(UserStorage.getUserName(activity).startsWith("user"));
        LoginManager.login("uc", "sid-42", "chef", "ext", callback());
        assertTrue(waitFor(() -> results.size() == 1));
        assertEquals("ok", results.get(0));
        assertEquals("chef", UserStorage.getUserName(activity));
        String checksum = server.received("/yunsdk/client/user/login").get(server.received("/yunsdk/client/user/login").size() - 1).query;
        assertTrue(InnerTools.encryptionData(checksum.substring("checksum=".length()), 0, true).contains("\"thirdId\":\"sid-42\""));

        PaymentManager.verifyUser(UserStorage.getToken(activity), callback());
        PaymentManager.verifyUser("forged", callback());
        assertTrue(waitFor(() -> results.size() == 3));
        assertEquals("ok", results.get(1));
        assertEquals("112:token invalid", results.get(2));
    }

    @Test
    public void loginFailsWithoutNetwork() throws Exception {
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        LoginManager.login("uc", "sid-42", "chef", "ext", callback());
        assertEquals("[110:User third login,but network unavailable]", results.toString());
    }

    @Test
    public void backendDownFailsTheLogin() throws Exception {
        server.setAvailable(false);
        LoginManager.login("uc", "sid-42", "chef", "ext", callback());
        assertTrue(waitFor(() -> results.size() == 1));
        assertTrue(results.get(0), results.get(0).startsWith("104:"));
        assertFalse(LoginManager.isLoggedIn());
    }

    private DataCallback<AresToken> callback() {
        return new DataCallback<AresToken>() {
            @Override public void onSuccess(AresToken data) { results.add("ok"); }
            @Override public void onFailed(int code, String msg) { results.add(code + ":" + msg); }
        };
    }
}
