/*
 * Pairs an order id with its extension text and serializes both to JSON, with the id stored under
 * the key "order".
 */
package com.zeus.sdk.order;

import com.alibaba.fastjson.JSONObject;

public class OrderInfo {
    private String orderId;
    private String extension;

    public OrderInfo(String orderId, String extension) {
        this.orderId = orderId;
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        json.put("order", orderId);
        json.put("extension", extension);
        return json.toJSONString();
    }
}
