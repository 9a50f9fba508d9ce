/*
 * Uploads payment-order logs. sendOrder wraps a PayOrder in a PayOrderRecord, which derives its
 * payNo key. buildPayload writes the order JSON with that payNo added and wraps it as
 * {"data":[order]}, and upload posts it through ServerApi.uploadPayLog. One shared instance is
 * used, and these sends take no callback.
 */
package com.zeus.sdk.upload.pay;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.net.ServerApi;
import com.zeus.sdk.tools.LogUtils;
import com.zeus.sdk.upload.base.Uploader;
import com.zeus.sdk.device.model.PayOrder;

/**
 *
 * @ClassName PayLogUploader
 */
public class PayLogUploader extends Uploader<PayOrderRecord> {

    private static final String TAG = "com.zeus.sdk.upload.pay.PayLogUploader";

    private static PayLogUploader instance;

    private PayLogUploader() {
    }

    /**
     * Lazily creates the one shared instance. The method is synchronized, so concurrent first
     * calls still produce a single object.
     */
    public synchronized static PayLogUploader getInstance() {
        if (instance == null) {
            instance = new PayLogUploader();
        }
        return instance;
    }

    @Override
    public JSONObject buildPayload(Context context, PayOrderRecord record) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray dataJsonArray = new JSONArray();
            JSONObject orderObj = record.getOrder().toJson();
            // Adds the derived key to the order's own fields, so the log entry can be matched with
            // a PayResult for the same channel and order.
            orderObj.put("payNo",record.getPayNo());
            dataJsonArray.add(orderObj);
            jsonObject.put("data", dataJsonArray);
        } catch (Exception e) {
            // Any failure while building, such as a record without an order, yields null. upload
            // then skips the send.
            LogUtils.e(TAG, "JSONException", e);
            return null;
        }
        return jsonObject;
    }

    @Override
    public void upload(Context context, JSONObject payload, DataCallback callback) {
        LogUtils.d(TAG, "upload pay log:");
        if (payload != null) {
            LogUtils.d(TAG, "pay log:" + payload.toString());
            ServerApi.uploadPayLog(payload, callback);
        }
    }

    /**
     * The record, and with it the key, is built before the context check. A null context still
     * reads the order's channel and id and then sends nothing.
     */
    public void sendOrder(Context context,PayOrder order) {
        PayOrderRecord record = new PayOrderRecord(order);
        if (context != null) {
            sendDirectly(context.getApplicationContext(), record, null);
        }
    }
}
