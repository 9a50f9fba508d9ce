package com.zeus.sdk.ad.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * screen on / off / unlocked
 */
final class ScreenBroadcastReceiver extends BroadcastReceiver {

    private ScreenStateReceiver owner;

    ScreenBroadcastReceiver(ScreenStateReceiver owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        long now = System.currentTimeMillis();
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            owner.screenOn = true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            owner.screenOn = false;
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            owner.lastUserPresent = now;
        }
        owner.lastScreenEvent = now;
    }
}
