package com.zeus.sdk.ad;

import com.zeus.sdk.ActivityCallbackAdapter;
import com.zeus.sdk.AresSDK;

/**
 * hands the ad sdk's lifecycle callback to the game activity's lifecycle
 */
public class ActivityCallbackHelper {

    private static ActivityCallbackHelper instance;

    public static synchronized ActivityCallbackHelper getInstance() {
        if (instance == null) {
            instance = new ActivityCallbackHelper();
        }
        return instance;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        AresSDK.getInstance().setActivityCallback(callback);
    }
}
