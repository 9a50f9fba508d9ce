/*
 * Registers the UC payment SDK's environment with the application held by AresSDK once the proxy
 * is created.
 */
package com.zeus.sdk;

import cn.uc.paysdk.SDKCore;

import com.zeus.sdk.plugin.ifc.ApplicationListenerAdapter;

public class UCProxyApplication extends ApplicationListenerAdapter {

    @Override
    public void onProxyCreate() {
        SDKCore.registerEnvironment(AresSDK.getInstance().getApplication());
    }

}
