package com.zeus.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.config.UserStorage;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.tools.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK核心：保存Application和游戏Activity，分发生命周期和结果码
 */
public class AresSDK {

    private static final String TAG = "com.zeus.sdk.AresSDK";

    private static AresSDK instance;

    private Application application;

    private Activity context;

    private AresInitListener initListener;

    private AresPayListener payListener;

    private final List<ActivityCallbackAdapter> activityCallbacks = new ArrayList<ActivityCallbackAdapter>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AresSDK() {
    }

    public static AresSDK getInstance() {
        if (instance == null) {
            instance = new AresSDK();
        }
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getApplicationContext() {
        return application == null ? null : application.getApplicationContext();
    }

    /**
     * 游戏启动：保存游戏Activity和回调，上一次启动注册的生命周期回调失效
     */
    public void init(Activity activity, AresInitListener listener) {
        this.context = activity;
        this.initListener = listener;
        activityCallbacks.clear();
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return SdkConfig.getSdkParams();
    }

    public Long getAresUserId() {
        return UserStorage.getUserId(getApplicationContext());
    }

    public void setPayListener(AresPayListener listener) {
        this.payListener = listener;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        if (callback != null) {
            activityCallbacks.add(callback);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 结果码：1 初始化成功，2 初始化失败，5 登录失败，10 支付成功，11 支付失败，33 支付取消，34 未知错误
     */
    public void onResult(int code, String msg) {
        LogUtils.d(TAG, "onResult:code=" + code + ",msg=" + msg);
        switch (code) {
            case 1:
            case 2:
                if (initListener != null) initListener.onInitResult(code, msg);
                break;
            case 5:
                if (initListener != null) initListener.onLoginResult(code, null);
                break;
            case 10:
            case 11:
            case 33:
            case 34:
                if (code == 10) UserStorage.markPaid(getApplicationContext());
                if (initListener != null) initListener.onPayResult(code, msg);
                if (payListener != null) payListener.onResult(code, msg);
                break;
            default:
                break;
        }
    }

    public void onStart() {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onStart();
    }

    public void onRestart() {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onRestart();
    }

    public void onResume() {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onResume();
    }

    public void onPause() {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onPause();
    }

    public void onStop() {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onStop();
    }

    public void onDestroy() {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ActivityCallbackAdapter callback : activityCallbacks) callback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
