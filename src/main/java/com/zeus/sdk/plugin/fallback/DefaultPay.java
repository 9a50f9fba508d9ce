package com.zeus.sdk.plugin.fallback;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.plugin.ifc.IPay;
import com.zeus.sdk.tools.LogUtils;

/**
 * 没有配置渠道支付插件时使用：没有可用的计费，每笔支付都失败，也没有已支付的订单
 */
public class DefaultPay implements IPay {

    private static final String TAG = "com.zeus.sdk.plugin.fallback.DefaultPay";

    @Override
    public void pay(PayParams params) {
        LogUtils.e(TAG, "no pay channel, order " + params.getOrderID() + " failed.");
        AresSDK.getInstance().onResult(11, "no pay channel.");
    }

    @Override
    public void checkPay(AresPayListener listener) {
        if (listener != null) {
            listener.onResult(11, "no paid order.");
        }
    }
}
