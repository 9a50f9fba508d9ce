package com.zeus.sdk.core;

import static com.zeus.sdk.TestSupport.startSdk;
import static com.zeus.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import yunsdk.YunSdkServer;

@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {

    private final List<String> results = new ArrayList<String>();
    private YunSdkServer server;

    @Before
    public void start() throws Exception {
        startSdk(new AresInitListener() {
            @Override public void onInitResult(int code, String msg) { }
            @Override public void onLoginResult(int code, AresToken token) { }
            @Override public void onSwitchAccount(AresToken token) { }
            @Override public void onPayResult(int code, String msg) { results.add(code + ":" + msg); }
            @Override public void onLogout() { }
        });
        server = YunSdkServer.start();
    }

    private PayParams params() {
        PayParams params = new PayParams();
        params.setBuyNum(1);
        params.setPrice(6);
        params.setProductId("cake_pack");
        params.setProductName("Cake pack");
        params.setProductDesc("100 cakes");
        params.setExtraMessage("iap_1");
        return params;
    }

    @Test
    public void failedOrderTellsTheGame() throws Exception {
        server.setAvailable(false);
        AresPlatform.getInstance().pay(null, params());
        assertTrue(waitFor(() -> results.size() == 1));
        assertEquals("11:order to server failed.", results.get(0));
        assertEquals("下单失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payCallbackIsCheckedAtTheBackend() throws Exception {
        server.markOrderPaid("C-paid", "cake_pack");
        DataCallback<String> callback = new DataCallback<String>() {
            @Override public void onSuccess(String data) { results.add("ok:" + data); }
            @Override public void onFailed(int code, String msg) { results.add(code + ":" + msg); }
        };
        PaymentManager.checkPayCallback("C-paid", callback);
        assertTrue(waitFor(() -> results.size() == 1));
        PaymentManager.checkPayCallback("C-unpaid", callback);
        assertTrue(waitFor(() -> results.size() == 2));
        assertEquals("[ok:cake_pack, 112:order not paid]", results.toString());
    }
}
