package com.zeus.sdk.ad.base;

/**
 * native icon ad listener
 */
public interface INativeIconAdListener {

    void onAdError(int code, String msg);
}
