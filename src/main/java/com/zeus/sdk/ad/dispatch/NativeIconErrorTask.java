/*
 * Runnable that reports a native icon ad error to the given listener with a fixed code and a
 * network-unavailable message.
 */
package com.zeus.sdk.ad.dispatch;

import com.zeus.sdk.ad.base.INativeIconAdListener;

/**
 * Callback: Native Icon error
 */

final class NativeIconErrorTask implements Runnable {
    private AdController controller;
    private INativeIconAdListener listener;

    NativeIconErrorTask(AdController host, INativeIconAdListener listener) {
        this.controller = host;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The plugin handler is never consulted, and a null listener means nothing is reported.
        if (this.listener != null) {
            listener.onAdError(1701, "network is unavailable.");
        }
    }
}
