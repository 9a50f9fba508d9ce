package com.zeus.sdk.base;

/**
 * 支付结果回调
 */
public interface AresPayListener {

    void onResult(int code, String msg);
}
