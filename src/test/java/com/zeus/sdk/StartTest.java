package com.zeus.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import cn.uc.paysdk.SDKCore;

import com.zeus.sdk.config2.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationRunsBothProxies() {
        assertTrue(ShadowLog.getLogsForTag("tr.brisarex.GameProxyApplication").get(0).msg.startsWith("register failed:"));
        assertSame(RuntimeEnvironment.getApplication(), SDKCore.getApplication());
    }

    @Test
    public void settingsAssetIsDecrypted() {
        SdkConfig.init(RuntimeEnvironment.getApplication());
        assertEquals("localhost:18765", SdkConfig.getHost());
        assertEquals("uc", SdkConfig.getChannelName());
        assertEquals(7, SdkConfig.getChannelId());
        assertTrue(SdkConfig.isDebug());
    }
}
