package com.zeus.sdk;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSdk;

import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.tools.LogUtils;

/**
 * UC(九游)渠道：初始化UC游戏SDK，退出时走UC的退出流程
 */
public class UCSDK {

    private static final String TAG = "com.zeus.sdk.UCSDK";

    private static UCSDK instance;

    private Activity activity;

    private UCSDK() {
    }

    public static UCSDK getInstance() {
        if (instance == null) {
            instance = new UCSDK();
        }
        return instance;
    }

    public void onActivityCreate(Activity activity, SDKParams params) {
        this.activity = activity;
        String gameId = params == null ? null : params.getString("ZEUS_APPID");
        UCGameSdk.defaultSdk().initSdk(activity, gameId, new UCCallbackListener() {
            @Override
            public void callback(int code, String msg) {
                LogUtils.d(TAG, "uc init result:code=" + code + ",msg=" + msg);
            }
        });
    }

    public void exit() {
        UCGameSdk.defaultSdk().exit(activity, new UCCallbackListener() {
            @Override
            public void callback(int code, String msg) {
                LogUtils.d(TAG, "uc exit result:code=" + code + ",msg=" + msg);
                if (code == UCGameSdk.EXIT_SUCCESS) {
                    activity.finish();
                    AresSDK.getInstance().onDestroy();
                    System.exit(0);
                }
            }
        });
    }
}
