/*
 * Runnable that reports a native ad failure directly to the caller's listener with a fixed code
 * and a network-unavailable message.
 */
package com.zeus.sdk.ad.dispatch;

import com.zeus.sdk.ad.base.INativeAdListener;

/**
 * Callback: Native ad failed
 */

final class NativeAdErrorTask implements Runnable {

    private AdController controller;
    private INativeAdListener listener;

    NativeAdErrorTask(AdController host, INativeAdListener listener) {
        this.controller = host;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Only the listener is used here, not the plugin handler, so the report does not depend on
        // a handler being set; a null listener makes the task do nothing.
        if (this.listener != null) {
            listener.onAdError(2004, "network is unavailable,can't show native ad.");
        }
    }
}
