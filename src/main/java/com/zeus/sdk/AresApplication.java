package com.zeus.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.zeus.sdk.plugin.ifc.IApplicationListener;
import com.zeus.sdk.tools.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏的Application：把Application交给AresSDK，并调用清单meta-data ZEUS_APPLICATION_PROXY_NAME中配置的代理
 */
public class AresApplication extends Application {

    private static final String TAG = "com.zeus.sdk.AresApplication";

    private static final String PROXY_NAME = "ZEUS_APPLICATION_PROXY_NAME";

    private final List<IApplicationListener> proxies = new ArrayList<IApplicationListener>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AresSDK.getInstance().setApplication(this);
        loadProxies();
        for (IApplicationListener proxy : proxies) proxy.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        for (IApplicationListener proxy : proxies) proxy.onProxyCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (IApplicationListener proxy : proxies) proxy.onProxyTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (IApplicationListener proxy : proxies) proxy.onProxyConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (IApplicationListener proxy : proxies) proxy.onProxyLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (IApplicationListener proxy : proxies) proxy.onProxyTrimMemory(level);
    }

    private void loadProxies() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String names = info.metaData == null ? null : info.metaData.getString(PROXY_NAME);
            if (TextUtils.isEmpty(names)) {
                return;
            }
            for (String name : names.split(",")) {
                proxies.add((IApplicationListener) Class.forName(name.trim()).getDeclaredConstructor().newInstance());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "load application proxy failed", e);
        }
    }
}
