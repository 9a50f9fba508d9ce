package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

/**
 * 游戏回调：初始化、登录、切换账号、支付、注销
 */
public interface AresInitListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, AresToken token);

    void onSwitchAccount(AresToken token);

    void onPayResult(int code, String msg);

    void onLogout();
}
