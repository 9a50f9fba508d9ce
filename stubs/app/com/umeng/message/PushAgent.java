package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng U-Push SDK. There is no push server here: registration answers through onFailure.
 */
public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push server");
    }

    public void onAppStart() {
    }
}
