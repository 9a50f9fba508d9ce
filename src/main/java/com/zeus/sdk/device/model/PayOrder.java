/*
 * Carries one payment order as a flat set of fields and serializes them into a JSON object for
 * upload. fromPayParams is the usual way in: it copies a PayParams, scales the price, and stamps
 * the SDK channel and the current time. The channel and order id together feed the key that
 * PayOrderRecord derives for this order.
 */
package com.zeus.sdk.device.model;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.param.PayParams;

/**
 *
 * @ClassName PayOrder
 */
public class PayOrder {

    /**
     * Together with channel, this forms the input to KeyHelper.buildKey, so changing either one
     * changes the payNo the order is logged under.
     */
    private String orderId;

    private String productId;
    private String productName;
    private String productDesc;
    /**
     * When built by fromPayParams, this holds the PayParams price times 100.
     */
    private int price;
    private int buyNum;
    private int coinNum;
    private boolean result;

    private long occurTime;
    private String extra;

    private String channel;
    private String devOrderId;


    /**
     * Leaves every reference field null and every number 0.
     */
    public PayOrder() {
    }

    public PayOrder(String channel, String id) {
        this.channel = channel;
        orderId = id;
    }

    /**
     * The channel comes from SdkConfig, not from payParams. The price is multiplied by 100, so a
     * price of 6 is stored as 600; int arithmetic wraps once the input price goes past about
     * 21,474,836. occurTime is the moment of this conversion, not of the purchase.
     */
    public static PayOrder fromPayParams(PayParams payParams) {
        PayOrder paymentInfo = new PayOrder(SdkConfig.getChannelName(), payParams.getOrderID());
        paymentInfo.setProductId(payParams.getProductId());
        paymentInfo.setProductName(payParams.getProductName());
        paymentInfo.setProductDesc(payParams.getProductDesc());
        paymentInfo.setPrice(payParams.getPrice()*100);
        paymentInfo.setBuyNum(payParams.getBuyNum());
        paymentInfo.setCoinNum(payParams.getCoinNum());
        paymentInfo.setExtra(payParams.getExtraMessage());
        paymentInfo.setOccurTime(System.currentTimeMillis());
        paymentInfo.setDevOrderId(payParams.getDevOrderId());
        return paymentInfo;
    }

    /**
     * Read by PayOrderRecord, together with getChannel, to build the payNo key.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }


    public String getChannel() {
        return channel;
    }

    public void setOccurTime(long occurTime) {
        this.occurTime = occurTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    public void setDevOrderId(String devOrderId) {
        this.devOrderId = devOrderId;
    }

    /**
     * Keys match the field names. Null strings are put as nulls, and numbers and the boolean go in
     * as their current values.
     */
    public JSONObject toJson() {

        JSONObject info = new JSONObject();
        info.put("orderId", orderId);
        info.put("productId", productId);

        info.put("productName", productName);
        info.put("productDesc", productDesc);

        info.put("price", price);
        info.put("buyNum", buyNum);
        info.put("coinNum", coinNum);
        info.put("result",result);

        info.put("occurTime", occurTime);
        info.put("extra", extra);

        info.put("channel", channel);
        info.put("devOrderId", devOrderId);

        return info;
    }
}
