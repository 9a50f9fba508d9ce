/*
 * Records the outcome of one payment for a channel and order, with an optional message, and
 * serializes it to JSON. The main constructor derives payNo from channel and order with
 * KeyHelper.buildKey. That is the same call PayOrderRecord makes, so for the same pair the result
 * and the order log carry equal keys.
 */
package com.zeus.sdk.device.model;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.upload.pay.KeyHelper;

/**
 *
 * @ClassName PayResult
 */
public class PayResult {

    private String payNo;
    private String channel;
    private String orderId;
    private boolean result;
    private String message;

    /**
     * Leaves payNo, channel, orderId and message null and result false.
     */
    public PayResult() {
    }

    /**
     * payNo is computed from the arguments before the fields are assigned. The same channel and
     * order always give the same key.
     */
    public PayResult(String channel, String order,boolean result) {
        payNo = KeyHelper.buildKey(channel,order);
        this.channel = channel;
        this.orderId = order;
        this.result = result;
    }

    /**
     * Delegates to the three-argument constructor first, so payNo is derived the same way, then
     * adds the message.
     */
    public PayResult(String channel,String order, boolean result, String msg) {
        this(channel , order , result);
        this.message = msg;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Replaces the derived key. A value set here no longer has to match the key PayOrderRecord
     * computes for the order.
     */
    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public JSONObject toJson() {
        JSONObject info = new JSONObject();
        info.put("payNo", payNo);
        info.put("channel", channel);
        info.put("orderId", orderId);
        info.put("result", result);
        info.put("message", message);

        return info;
    }
}
