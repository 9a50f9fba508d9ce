package com.zeus.sdk.net;

import static com.zeus.sdk.TestSupport.startSdk;
import static com.zeus.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.autoswitch.ChannelAutoSwitch;
import com.zeus.sdk.tools.SdkTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import yunsdk.YunSdkServer;

@RunWith(RobolectricTestRunner.class)
public class ServerQueriesTest {

    @Before
    public void start() throws Exception {
        startSdk(null);
    }

    @Test
    public void switchesComeFromTheLoadedChannelConfig() throws Exception {
        assertTrue(waitFor(() -> !YunSdkServer.start().received("/yunsdk/client/channel/autoSwitch").isEmpty()));
        waitFor(() -> ChannelAutoSwitch.isSwitchOpen());
        assertTrue(SdkTools.swichState("incentive_ad"));
        assertFalse(SdkTools.swichState("share"));
        assertFalse(SdkTools.swichState("unknown_switch"));
        assertTrue(SdkTools.swichState("invokeInterstitial"));
        assertTrue(ChannelAutoSwitch.isSwitchOpen());

        final List<String> refused = new ArrayList<String>();
        ServerApi.getAutoSwitch("acid-9", new DataCallback<JSONObject>() {
            @Override public void onSuccess(JSONObject data) { refused.add("ok"); }
            @Override public void onFailed(int code, String msg) { refused.add(code + ":" + msg); }
        });
        assertTrue(waitFor(() -> !refused.isEmpty()));
        assertEquals("112:Load auto switch failed:no switches of sub channel acid-9", refused.get(0));
    }
}
