package com.zeus.sdk.plugin.fallback;

import android.content.Context;

import com.zeus.sdk.plugin.ifc.IAnalytics;
import com.zeus.sdk.tools.LogUtils;

import java.util.Map;

/**
 * 没有配置统计插件时使用：每条统计写入日志
 */
public class DefaultAnalytics implements IAnalytics {

    private static final String TAG = "com.zeus.sdk.plugin.fallback.DefaultAnalytics";

    @Override
    public void init() {
        LogUtils.d(TAG, "init");
    }

    @Override
    public void pay(double cash, double coin, int source) {
        LogUtils.d(TAG, "pay:cash=" + cash + ",coin=" + coin + ",source=" + source);
    }

    @Override
    public void pay(double cash, String orderId, double coin, int source, String item) {
        LogUtils.d(TAG, "pay:cash=" + cash + ",orderId=" + orderId + ",coin=" + coin + ",source=" + source + ",item=" + item);
    }

    @Override
    public void pay(double coinAmount, String item, int itemNumber, double priceInVirtualCurrency, int channel) {
        LogUtils.d(TAG, "pay:coinAmount=" + coinAmount + ",item=" + item + ",itemNumber=" + itemNumber + ",price=" + priceInVirtualCurrency + ",channel=" + channel);
    }

    @Override
    public void bonus(double coin, int source) {
        LogUtils.d(TAG, "bonus:coin=" + coin + ",source=" + source);
    }

    @Override
    public void bonus(String item, int amount, double price, int source) {
        LogUtils.d(TAG, "bonus:item=" + item + ",amount=" + amount + ",price=" + price + ",source=" + source);
    }

    @Override
    public void buy(String item, int amount, double price) {
        LogUtils.d(TAG, "buy:item=" + item + ",amount=" + amount + ",price=" + price);
    }

    @Override
    public void use(String item, int amount, double price) {
        LogUtils.d(TAG, "use:item=" + item + ",amount=" + amount + ",price=" + price);
    }

    @Override
    public void onPlayerLevel(int level) {
        LogUtils.d(TAG, "onPlayerLevel:" + level);
    }

    @Override
    public void startLevel(String level) {
        LogUtils.d(TAG, "startLevel:" + level);
    }

    @Override
    public void finishLevel(String level) {
        LogUtils.d(TAG, "finishLevel:" + level);
    }

    @Override
    public void failLevel(String level) {
        LogUtils.d(TAG, "failLevel:" + level);
    }

    @Override
    public void onAccountSignIn(String accountType, String extra) {
        LogUtils.d(TAG, "onAccountSignIn:" + accountType + "," + extra);
    }

    @Override
    public void onAccountSignOff() {
        LogUtils.d(TAG, "onAccountSignOff");
    }

    @Override
    public void onKillProcess(Context context) {
        LogUtils.d(TAG, "onKillProcess");
    }

    @Override
    public void onEvent(Context context, String eventId) {
        LogUtils.d(TAG, "onEvent:" + eventId);
    }

    @Override
    public void onEvent(Context context, String eventId, Map<String, String> params) {
        LogUtils.d(TAG, "onEvent:" + eventId + "," + params);
    }

    @Override
    public void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        LogUtils.d(TAG, "onEventValue:" + eventId + "," + params + "," + value);
    }
}
