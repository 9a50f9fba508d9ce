package com.zeus.sdk.ad.base;

/**
 * ad sdk init and reward listener
 */
public interface IAdListener {

    void onInitResult(int code, String msg);

    void onAward(String positionId);
}
