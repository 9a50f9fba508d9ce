package com.zeus.sdk.ad.net;

/**
 * ad config request callback
 */
public interface HttpCallback {

    void onLoadFailed(int code, String msg);

    /**
     * @param result the parsed response, never null
     */
    void onLoadSuccess(Object result);
}
