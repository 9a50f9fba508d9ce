/*
 * Wraps UCSDK as the user component: building it starts UCSDK on the given activity with the SDK
 * parameters, and exit is the one call it lists and forwards.
 */
package com.zeus.sdk;

import android.app.Activity;

import com.zeus.sdk.tools.InnerTools;

public class UCUser extends AresUserAdapter {

    private String[] supportedMethods = {"exit"};

    public UCUser(Activity activity) {
        UCSDK.getInstance().onActivityCreate(activity, AresSDK.getInstance().getSDKParams());
    }

    @Override
    public void exit() {
        UCSDK.getInstance().exit();
    }

    @Override
    public boolean isSupportMethod(String method) {
        // Support is looked up in supportedMethods, so any name added there is reported as
        // supported.
        return InnerTools.contain(supportedMethods, method);
    }
}
