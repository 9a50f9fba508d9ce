/*
 * Uploads a single PayResult to the pay-result endpoint through the Uploader flow. buildPayload
 * wraps the result JSON as {"data":[result]}, and upload posts it with ServerApi.uploadPayResult.
 * It has no convenience sender, so callers use sendDirectly on the shared instance and may pass
 * their own callback.
 */
package com.zeus.sdk.upload.pay;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.net.ServerApi;
import com.zeus.sdk.tools.LogUtils;
import com.zeus.sdk.upload.base.Uploader;
import com.zeus.sdk.device.model.PayResult;

/**
 *
 * @ClassName PayResultUploader
 */
public class PayResultUploader extends Uploader<PayResult> {

    private static final String TAG = "com.zeus.sdk.upload.pay.PayResultUploader";

    private static PayResultUploader instance;

    private PayResultUploader() {
    }

    /**
     * Lazily creates the one shared instance. The method is synchronized, so concurrent first
     * calls still produce a single object.
     */
    public synchronized static PayResultUploader getInstance() {
        if (instance == null) {
            instance = new PayResultUploader();
        }
        return instance;
    }

    @Override
    public JSONObject buildPayload(Context context, PayResult data) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray dataJsonArray = new JSONArray();
            JSONObject resultObj = data.toJson();
            dataJsonArray.add(resultObj);
            jsonObject.put("data", dataJsonArray);
        } catch (Exception e) {
            // Any serialization failure, including a null result, is logged and returned as null.
            LogUtils.e(TAG, "JSONException", e);
            return null;
        }
        return jsonObject;
    }

    @Override
    public void upload(Context context, JSONObject payload, DataCallback callback) {
        LogUtils.d(TAG, "upload pay result");
        // A null payload is skipped, so the callback passed to sendDirectly is never invoked in
        // that case.
        if (payload != null) {
            LogUtils.d(TAG, "pay result:" + payload.toString());
            ServerApi.uploadPayResult(payload, callback);
        }
    }

}
