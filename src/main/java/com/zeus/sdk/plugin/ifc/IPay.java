package com.zeus.sdk.plugin.ifc;

import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.param.PayParams;

/**
 * 渠道支付插件（插件类型2），结果通过 AresSDK.onResult 返回
 */
public interface IPay {

    void pay(PayParams params);

    void checkPay(AresPayListener listener);
}
