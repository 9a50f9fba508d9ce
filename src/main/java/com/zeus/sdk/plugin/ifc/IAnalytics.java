package com.zeus.sdk.plugin.ifc;

import android.content.Context;

import java.util.Map;

/**
 * 统计插件（插件类型4）
 */
public interface IAnalytics {

    void init();

    void pay(double cash, double coin, int source);

    void pay(double cash, String orderId, double coin, int source, String item);

    void pay(double coinAmount, String item, int itemNumber, double priceInVirtualCurrency, int channel);

    void bonus(double coin, int source);

    void bonus(String item, int amount, double price, int source);

    void buy(String item, int amount, double price);

    void use(String item, int amount, double price);

    void onPlayerLevel(int level);

    void startLevel(String level);

    void finishLevel(String level);

    void failLevel(String level);

    void onAccountSignIn(String accountType, String extra);

    void onAccountSignOff();

    void onKillProcess(Context context);

    void onEvent(Context context, String eventId);

    void onEvent(Context context, String eventId, Map<String, String> params);

    void onEventValue(Context context, String eventId, Map<String, String> params, int value);
}
