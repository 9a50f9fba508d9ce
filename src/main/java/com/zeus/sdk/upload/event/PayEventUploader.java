/*
 * Sends single Event objects to the pay-event endpoint through the Uploader flow. Each event is
 * wrapped as {"data":[event]} and passed to ServerApi.uploadPayEvent. Callers reach the shared
 * instance through getInstance and use sendEvent or sendEventDefault, neither of which takes a
 * callback.
 */
package com.zeus.sdk.upload.event;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.net.ServerApi;
import com.zeus.sdk.tools.LogUtils;
import com.zeus.sdk.upload.base.Uploader;

/**
 *
 * @ClassName PayEventUploader
 */
public class PayEventUploader extends Uploader<Event> {

    private static final String TAG = "com.zeus.sdk.upload.event.PayEventUploader";

    private static PayEventUploader instance;

    private PayEventUploader() {
    }

    /**
     * Lazily creates the one shared instance. The method is synchronized, so concurrent first
     * calls still produce a single object.
     */
    public synchronized static PayEventUploader getInstance() {
        if (instance == null) {
            instance = new PayEventUploader();
        }
        return instance;
    }

    @Override
    public JSONObject buildPayload(Context context, Event data) {
        return toJsonPayload(context, data);
    }

    @Override
    public void upload(Context context, JSONObject payload, DataCallback callback) {
        LogUtils.d(TAG, "upload pay event");
        // A null payload, produced when serialization throws, ends here without a network call or
        // callback.
        if (payload != null) {
            LogUtils.d(TAG, "pay event:" + payload.toString());
            ServerApi.uploadPayEvent(payload, callback);
        }
    }

    /**
     * A null context drops the event silently. Otherwise only the application context is passed
     * on.
     */
    public void sendEvent(Context context, Event event) {
        if (context != null) {
            sendDirectly(context.getApplicationContext(), event, null);
        }
    }

    /**
     * Takes its context from AresSDK instead of the caller, so it can be used where no Context is
     * at hand.
     */
    public void sendEventDefault(Event event) {
        sendDirectly(AresSDK.getInstance().getApplicationContext(), event, null);
    }

    /**
     * Any exception while serializing the event, including a null data argument, is logged and
     * turned into a null return.
     */
    public JSONObject toJsonPayload(Context context, Event data) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray dataJsonArray = new JSONArray();
            JSONObject eventObj = data.toJson();
            dataJsonArray.add(eventObj);
            jsonObject.put("data", dataJsonArray);
        } catch (Exception e) {
            LogUtils.e(TAG, "JSONException", e);
            return null;
        }
        return jsonObject;
    }

}
