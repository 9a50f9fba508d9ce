/*
 * Extra account identifiers attached to a user. They are read from JSON and written back to JSON
 * so they can be stored inside the saved user record.
 */
package com.zeus.sdk.config;

import com.alibaba.fastjson.JSONObject;

public class ExtendInfo {
    public Long appUserId;
    public String sdkUserId;
    public String extension;

    public static ExtendInfo parse(JSONObject json) {
        ExtendInfo ex = new ExtendInfo();
        // getLongValue gives 0 when the key is absent, so appUserId is never null after parse. The
        // json argument must be non-null.
        ex.appUserId = json.getLongValue("appUserId");
        ex.sdkUserId = json.getString("sdkUserId");
        ex.extension = json.getString("extension");
        return ex;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        json.put("appUserId", appUserId);
        json.put("sdkUserId", sdkUserId);
        json.put("extension", extension);
        return json.toString();
    }
}
