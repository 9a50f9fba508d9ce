/*
 * Pairs a PayOrder with a payNo key taken from its channel and order id by KeyHelper.buildKey, the
 * same key PayResult computes.
 */
package com.zeus.sdk.upload.pay;

import com.zeus.sdk.device.model.PayOrder;

public class PayOrderRecord {

    private String payNo;
    private PayOrder order;

    public PayOrderRecord() {

    }

    public PayOrderRecord(PayOrder order) {
        this.payNo = KeyHelper.buildKey(order.getChannel(),order.getOrderId());
        this.order = order;
    }

    public String getPayNo() {
        return payNo;
    }

    public PayOrder getOrder() {
        return order;
    }
}
