package com.zeus.sdk.upload;

import static com.zeus.sdk.TestSupport.startSdk;
import static com.zeus.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.device.model.PayOrder;
import com.zeus.sdk.device.model.PayResult;
import com.zeus.sdk.net.ServerApi;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.upload.event.Event;
import com.zeus.sdk.upload.event.PayEventUploader;
import com.zeus.sdk.upload.pay.PayLogUploader;
import com.zeus.sdk.upload.pay.PayResultUploader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import yunsdk.YunSdkServer;

@RunWith(RobolectricTestRunner.class)
public class UploadsTest {

    private static JSONObject first(YunSdkServer server, String path) {
        List<YunSdkServer.Received> items = server.received(path);
        return JSON.parseObject(items.get(items.size() - 1).body).getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void payUploadsReachTheBackend() throws Exception {
        Activity activity = startSdk(null);
        final YunSdkServer server = YunSdkServer.start();
        PayParams params = new PayParams();
        params.setOrderID("C-log");
        params.setProductId("cake_pack");
        params.setPrice(6);
        final List<String> results = new ArrayList<String>();

        PayLogUploader.getInstance().sendOrder(activity, PayOrder.fromPayParams(params));
        PayResultUploader.getInstance().sendDirectly(activity, new PayResult("uc", "C-log", true, "paid"), new DataCallback() {
            @Override public void onSuccess(Object data) { results.add("ok:" + data); }
            @Override public void onFailed(int code, String msg) { results.add(code + ":" + msg); }
        });
        PayEventUploader.getInstance().sendEvent(activity, new Event("pay_start"));
        ServerApi.uploadCrackInfo("repacked");

        assertTrue(waitFor(() -> results.size() == 1 && !server.received("/yunsdk/client/aid/crackinfo").isEmpty()
                && !server.received("/yunsdk/client/paylog/uploadLog").isEmpty()
                && !server.received("/yunsdk/client/event/payevent").isEmpty()));
        assertEquals("ok:true", results.get(0));
        JSONObject order = first(server, "/yunsdk/client/paylog/uploadLog");
        assertEquals("C-log", order.getString("orderId"));
        assertEquals(600, order.getIntValue("price"));
        assertTrue(order.getString("payNo").matches("[0-9a-f]{16}"));
        assertEquals(order.getString("payNo"), first(server, "/yunsdk/client/paylog/uploadResult").getString("payNo"));
        JSONObject event = first(server, "/yunsdk/client/event/payevent");
        assertEquals("pay_start", event.getString("eventName"));
        assertEquals("uc", event.getString("channel"));
        List<YunSdkServer.Received> crack = server.received("/yunsdk/client/aid/crackinfo");
        assertEquals("repacked", JSON.parseObject(crack.get(crack.size() - 1).body).getString("extra"));
    }
}
