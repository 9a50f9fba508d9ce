/*
 * Volley request that sends an optional JSON object as its body and parses the reply into a
 * fastjson JSONObject. The response text is decoded with the charset from the response headers, or
 * UTF-8 when none is given. Any decoding or parsing failure is returned as a ParseError, so Volley
 * calls the error listener instead of the success listener.
 */
package com.zeus.sdk.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.zeus.sdk.tools.LogUtils;

import java.io.UnsupportedEncodingException;

/**
 * json数据返回请求
 */

public class JsonObjectRequest extends JsonRequest<JSONObject> {
    private static final String TAG = "com.zeus.sdk.net.JsonObjectRequest";

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null jsonRequest sends the request with no body.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener,
                errorListener);

        // Each attempt starts with a 5000 ms timeout and one retry is allowed. Volley grows the
        // timeout by timeout × multiplier, so the retry waits 5000 + 5000 × 1.0 = 10000 ms.
        setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Responses that contain "rectangle" are not logged; all others are logged in full.
            if (jsonString == null || !jsonString.contains("rectangle")) {
                LogUtils.d(TAG, "response:" + jsonString);
            }
            return Response.success(JSON.parseObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }
}
