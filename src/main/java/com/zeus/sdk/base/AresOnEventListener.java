package com.zeus.sdk.base;

/**
 * SDK事件回调（1 登录成功，2 插屏，4 退出）
 */
public interface AresOnEventListener {

    void onEvent(int code, String msg);
}
