/*
 * Watches connectivity broadcasts for AdController and schedules one ad retry when the network
 * returns after being seen as down.
 */
package com.zeus.sdk.ad.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zeus.sdk.ad.tool.PluginTools;

/**
 * <p/>
 * 网络变化监听广播
 */
final class NetworkChangeReceiver extends BroadcastReceiver {

    private AdController owner;

    NetworkChangeReceiver(AdController controller) {
        this.owner = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean connected = PluginTools.isNetworkAvailable();
            // 网络从断开状态恢复且尚未重试过时，安排一次重试
            if (!owner.networkAvailable && connected && !owner.networkRestored) {
                owner.scheduleRetry();
                owner.networkRestored = true;
            }
            // This is updated on every connectivity broadcast, after the check above, so the check
            // compares against the previous state: a move from false to true triggers the retry,
            // while true to true does not.
            owner.networkAvailable = connected;
        }
    }

}
