package com.zeus.sdk.ad.base;

/**
 * splash ad listener
 */
public interface ISplashAdListener {

    void onAdFailed(String msg);

    void onAdDismissed();
}
