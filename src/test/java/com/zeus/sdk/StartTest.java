package com.zeus.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.zeus.sdk.config2.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void settingsAssetIsDecrypted() {
        SdkConfig.init(RuntimeEnvironment.getApplication());
        assertEquals("localhost:18765", SdkConfig.getHost());
        assertEquals("uc", SdkConfig.getChannelName());
        assertEquals(7, SdkConfig.getChannelId());
        assertTrue(SdkConfig.isDebug());
    }
}
