package com.zeus.sdk.base;

import android.app.Activity;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.core.LoginManager;
import com.zeus.sdk.exit.ExitDialogManager;
import com.zeus.sdk.info.OrderIdGenerator;
import com.zeus.sdk.net.UrlResolver;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.plugin.AnalyticsManager;
import com.zeus.sdk.plugin.PayManager;
import com.zeus.sdk.plugin.UserManager;
import com.zeus.sdk.tools.LogUtils;

/**
 * 游戏调用的SDK入口
 */
public class AresPlatform {

    private static final String TAG = "com.zeus.sdk.base.AresPlatform";

    private static AresPlatform instance;

    private AresOnEventListener eventListener;

    private AresPlatform() {
    }

    public static AresPlatform getInstance() {
        if (instance == null) {
            instance = new AresPlatform();
        }
        return instance;
    }

    /**
     * 初始化：读取配置，初始化网络、插件和统计，离线游戏自动登录
     */
    public void init(Activity activity, AresInitListener listener) {
        AresSDK.getInstance().init(activity, listener);
        try {
            SdkConfig.init(activity.getApplicationContext());
            UrlResolver.init();
            UserManager.getInstance().init();
            PayManager.getInstance().init();
            AnalyticsManager.getInstance().init();
            LoginManager.startAutoLogin();
        } catch (Exception e) {
            LogUtils.e(TAG, "init failed", e);
            AresSDK.getInstance().onResult(2, "init failed:" + e.getMessage());
            return;
        }
        AresSDK.getInstance().onResult(1, "init success");
    }

    public void pay(Activity activity, PayParams params) {
        params.setOrderID(OrderIdGenerator.generateOrderId(SdkConfig.getChannelId(), 0));
        PayManager.getInstance().pay(params);
    }

    public void checkPay(AresPayListener listener) {
        PayManager.getInstance().checkPay(listener);
    }

    public void setPayListener(AresPayListener listener) {
        AresSDK.getInstance().setPayListener(listener);
    }

    public void setAresOnEventListener(AresOnEventListener listener) {
        this.eventListener = listener;
    }

    public void onEvent(int code, String msg) {
        if (eventListener != null) {
            eventListener.onEvent(code, msg);
        }
    }

    /**
     * 退出游戏：渠道支持退出时走渠道退出，否则显示SDK的退出框
     */
    public void exitSDK() {
        AnalyticsManager.getInstance().reportPlaytime(1);
        if (UserManager.getInstance().isSupportMethod("exit")) {
            UserManager.getInstance().exit();
        } else {
            Activity activity = AresSDK.getInstance().getContext();
            new ExitDialogManager(activity).show(activity);
        }
    }
}
