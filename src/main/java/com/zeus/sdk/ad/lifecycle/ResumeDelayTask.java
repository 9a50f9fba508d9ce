/*
 * When run, shows the splash ad only if the owner is still flagged as waiting for orientation.
 */
package com.zeus.sdk.ad.lifecycle;

final class ResumeDelayTask implements Runnable {

    private LifecycleCallback owner;

    ResumeDelayTask(LifecycleCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.owner.waitingForOrientation) {
            // Cleared first, so a second run shows nothing.
            owner.owner.waitingForOrientation = false;
            SplashAdController.showSplashAd(owner.owner);
        }
    }
}
