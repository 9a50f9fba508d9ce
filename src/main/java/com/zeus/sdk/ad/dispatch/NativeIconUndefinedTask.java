/*
 * Runnable that tells the given native icon listener that the ad is undefined on the server, using
 * a fixed error code.
 */
package com.zeus.sdk.ad.dispatch;

import com.zeus.sdk.ad.base.INativeIconAdListener;

/**
 * Native Icon Undefined
 */

final class NativeIconUndefinedTask implements Runnable {
    private AdController controller;
    private INativeIconAdListener listener;

    NativeIconUndefinedTask(AdController host, INativeIconAdListener listener) {
        this.controller = host;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The call is skipped when no listener was supplied, and the plugin handler plays no part.
        if (this.listener != null) {
            listener.onAdError(1707, "undefined on server.");
        }
    }
}
