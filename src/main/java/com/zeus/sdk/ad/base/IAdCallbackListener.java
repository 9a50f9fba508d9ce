package com.zeus.sdk.ad.base;

/**
 * ad callback listener of the game
 */
public interface IAdCallbackListener {

    void onAdCallback(AdType adType, AdCallbackType callbackType, String eventType);
}
