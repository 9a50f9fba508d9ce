package com.zeus.sdk.ad.net;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zeus.sdk.ad.module.AdRule;
import com.zeus.sdk.net.JsonObjectRequest;
import com.zeus.sdk.net.RequestManager;
import com.zeus.sdk.tools.LogUtils;

/**
 * ad config requests
 */
public class HttpClient {

    private static final String TAG = "com.zeus.sdk.ad.net.HttpClient";

    /**
     * request the ad rule
     */
    public static void request(String url, HttpCallback callback) {
        request(url, AdRule.class, callback);
    }

    /**
     * request a server answer and hand it on parsed as the given type
     */
    public static void request(String url, final Class<?> type, final HttpCallback callback) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            callback.onLoadFailed(112, "response is null.");
                        } else if (!response.getBooleanValue("success")) {
                            callback.onLoadFailed(105, response.getString("message"));
                        } else {
                            Object result;
                            try {
                                result = response.toJavaObject(type);
                            } catch (Exception e) {
                                LogUtils.e(TAG, "JSONException", e);
                                callback.onLoadFailed(105, e.getMessage());
                                return;
                            }
                            callback.onLoadSuccess(result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "VolleyError", error);
                callback.onLoadFailed(104, error.getMessage());
            }
        });
        RequestManager.getInstance().addRequest(request);
    }
}
