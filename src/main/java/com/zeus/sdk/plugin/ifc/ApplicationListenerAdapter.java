package com.zeus.sdk.plugin.ifc;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application生命周期代理的空实现
 */
public class ApplicationListenerAdapter implements IApplicationListener {

    @Override
    public void onProxyAttachBaseContext(Context base) {
    }

    @Override
    public void onProxyCreate() {
    }

    @Override
    public void onProxyTerminate() {
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onProxyLowMemory() {
    }

    @Override
    public void onProxyTrimMemory(int level) {
    }
}
