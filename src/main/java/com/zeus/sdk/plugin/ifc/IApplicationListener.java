package com.zeus.sdk.plugin.ifc;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application生命周期代理
 */
public interface IApplicationListener {

    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();

    void onProxyTerminate();

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyLowMemory();

    void onProxyTrimMemory(int level);
}
