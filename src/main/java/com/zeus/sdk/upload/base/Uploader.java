/*
 * Base for uploaders that turn one data item of type T into a JSON payload and hand it to a
 * network call. sendDirectly runs the fixed sequence: buildPayload, then upload with a wrapping
 * callback. Subclasses supply both steps.
 */
package com.zeus.sdk.upload.base;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.tools.LogUtils;

/**
 * 数据上传器
 */
public abstract class Uploader<T> {
    private static final String TAG = "com.zeus.sdk.upload.base.Uploader";

    abstract public JSONObject buildPayload(Context context, T data);

    abstract public void upload(Context context, JSONObject payload, DataCallback callback);

    /**
     * The payload is passed to upload even when buildPayload returns null. In the subclasses
     * shown, a null payload is skipped without calling the callback, so neither onSuccess nor
     * onFailed fires.
     */
    public void sendDirectly(Context context, T data, final DataCallback callback) {
        LogUtils.d(TAG, "send to server directly");
        JSONObject payload = buildPayload(context, data);
        // The wrapper logs failures and forwards both outcomes only when a callback was given, so
        // callers may pass null.
        upload(context, payload, new DataCallback() {
            @Override
            public void onFailed(int err, String msg) {
                LogUtils.d(TAG, "err:" + err + "  " + msg);
                if (callback != null) {
                    callback.onFailed(err, msg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

}
