package com.zeus.sdk.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.autoswitch.ChannelAutoSwitch;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.core.PaymentManager;

/**
 * 游戏可用的工具方法
 */
public class SdkTools {

    private static final String TAG = "com.zeus.sdk.tools.SdkTools";

    private static boolean gotoMarket;

    /**
     * 服务器标准时间（毫秒）
     */
    public static long getStandardTime() {
        return SdkConfig.getServerTime();
    }

    public static void useRedemptionCode(String code, DataCallback<String> callback) {
        PaymentManager.checkRedeemCode(code, callback);
    }

    public static boolean swichState(String switchName) {
        return ChannelAutoSwitch.isEnabled(switchName);
    }

    public static String getChannelName() {
        return SdkConfig.getChannelName();
    }

    /**
     * 打开与该QQ号的聊天，未安装手Q时返回false
     */
    public static boolean skipQQChat(String qq) {
        Activity activity = AresSDK.getInstance().getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * 打开应用市场的游戏详情页给游戏评分，打开后发放评分奖励
     */
    public static void gotoMarket(AresAwardCallback callback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SdkConfig.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AresSDK.getInstance().getContext().startActivity(intent);
            gotoMarket = true;
            if (callback != null) {
                callback.onAward("market");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "goto market failed", e);
        }
    }

    /**
     * true once after the player went to the market, so that coming back shows no switch-in ad
     */
    public static boolean isGotoMarket() {
        boolean result = gotoMarket;
        gotoMarket = false;
        return result;
    }
}
