package com.zeus.sdk.ad.base;

import com.zeus.sdk.ad.module.NativeAdData;

/**
 * self-rendered native ad listener, called on the UI thread
 */
public interface INativeAdListener {

    void onAdError(int code, String msg);

    void onAdShow(NativeAdData data);
}
