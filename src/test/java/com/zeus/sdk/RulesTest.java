package com.zeus.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.MapSignature;
import com.zeus.sdk.upload.pay.KeyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void missingSettingReadsAsNull() {
        Map<String, String> values = new HashMap<String, String>();
        values.put("ZEUS_CHANNEL", "7");
        SDKParams params = new SDKParams(values);
        assertNull(params.getString("IAppPay_Acid"));
        assertEquals(7, params.getInt("ZEUS_CHANNEL"));
    }

    @Test
    public void signatureSourceIsSortedAndSkipsEmptyValues() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("orderID", "C1");
        data.put("money", "600");
        data.put("devOrderID", null);
        data.put("channelID", "7");
        assertEquals("channelID=7&money=600&orderID=C1", MapSignature.buildSortedStr(data));
    }

    @Test
    public void cipherRoundTripsPerKeyAndRefusesTheOtherKey() {
        String secret = InnerTools.encryptionData("{\"deviceId\":\"abc\"}", 0, false);
        assertTrue(secret.matches("[0-9a-f]+"));
        assertEquals("{\"deviceId\":\"abc\"}", InnerTools.encryptionData(secret, 0, true));
        assertNull(InnerTools.encryptionData(secret, 1, true));
    }

    @Test
    public void channelMarkerInTheApkGivesTheChannel() throws Exception {
        File apk = File.createTempFile("game", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/Zeus_Channel_12"));
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals(12, SdkConfig.getChannelFromApk(app));
    }

    @Test
    public void payKeyIsTheShortMd5() {
        String key = KeyHelper.buildKey("uc", "C20261210");
        assertTrue(key, key.matches("[0-9a-f]{16}"));
    }
}
