package cn.uc.paysdk.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import cn.uc.paysdk.common.SdkConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final String[] keys = new String[2];

    @After
    public void payMode() {
        SdkConfig.testMode = false;
    }

    private void load(Context context) throws Exception {
        KeyConfigLoader.loadKeys(context, new KeyConfigLoader.KeyCallback() {
            @Override public void onPrivateKey(String key) { keys[0] = key; }
            @Override public void onPublicKey(String key) { keys[1] = key; }
        });
    }

    @Test
    public void keysAreDecryptedFromTheAssetOfTheMode() throws Exception {
        load(RuntimeEnvironment.getApplication());
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        rsa.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keys[0])));
        rsa.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(keys[1])));
        String payKey = keys[1];
        SdkConfig.testMode = true;
        load(RuntimeEnvironment.getApplication());
        rsa.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(keys[1])));
        assertNotEquals(payKey, keys[1]);
    }

    @Test
    public void missingKeyAssetFails() throws Exception {
        Context noKeys = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        try {
            load(noKeys);
            fail("loaded keys from no asset");
        } catch (IOException expected) {
            // UCPaySDK/pay.png is not there
        }
    }

    private static TraceInfo trace(int i) throws Exception {
        TraceInfo info = new TraceInfo();
        info.setFunc("step" + i);
        return info;
    }

    @Test
    public void tracesAreBoundedPerThreadAndTakenForAllThreads() throws Exception {
        for (int i = 0; i < 35; i++) {
            TraceInfo.addTrace("pay-thread", trace(i));
        }
        JSONArray traces = TraceInfo.takeTrace("pay-thread").getJSONArray("traces");
        assertEquals(30, traces.length());
        assertEquals("step5", traces.getJSONObject(0).getString("func"));
        for (String thread : new String[] {"main", "worker-1", "worker-2"}) {
            TraceInfo.addTrace(thread, trace(1));
        }
        JSONArray all = TraceInfo.takeAllTraces();
        assertEquals(3, all.length());
        assertEquals("step1", ((JSONObject) all.get(2)).getJSONArray("traces").getJSONObject(0).getString("func"));
        assertEquals(0, TraceInfo.takeAllTraces().length());

        // threads add their traces while another takes them: each trace is taken once
        final Exception[] failure = new Exception[1];
        Thread[] workers = new Thread[4];
        for (int w = 0; w < workers.length; w++) {
            final String name = "worker-" + w + "-";
            workers[w] = new Thread(() -> {
                try {
                    for (int i = 0; i < 20000; i++) {
                        TraceInfo.addTrace(name + i, trace(i));
                    }
                } catch (Exception e) {
                    failure[0] = e;
                }
            });
            workers[w].start();
        }
        int taken = 0;
        for (Thread worker : workers) {
            while (worker.isAlive()) {
                taken += TraceInfo.takeAllTraces().length();
            }
        }
        taken += TraceInfo.takeAllTraces().length();
        assertEquals(null, failure[0]);
        assertEquals(80000, taken);
    }

    @Test
    public void deviceAnswersComeFromAndroid() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(DeviceUtil.OPERATOR_CMCC, DeviceUtil.getOperatorType("46000"));
        assertEquals(DeviceUtil.OPERATOR_TELECOM, DeviceUtil.getOperatorType("46011"));
        assertEquals(0, DeviceUtil.getOperatorType("31026"));
        assertEquals("CN", MccCountryCodes.mccToCountry.get(460));
        assertTrue(PackageUtil.isPackageInstalled(context, context.getPackageName()));
        assertEquals("1.0.0", PackageUtil.getVersionName(context, context.getPackageName()));
        assertEquals("2MB", StorageUtil.formatSize(2L * 1024 * 1024));
    }
}
