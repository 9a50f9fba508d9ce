package com.zeus.sdk.base;

/**
 * 奖励回调
 */
public interface AresAwardCallback {

    void onAward(String msg);
}
