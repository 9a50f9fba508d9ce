package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral ad network: the callbacks of a full-screen ad.
 */
public interface MTGAdListener {

    void onShow(String unitId);

    void onReward(String unitId);

    void onClose(String unitId);
}
