/*
 * Fetches the switch table from the server, keeps it in a static field, and persists both the raw
 * JSON and its open flag. load runs the request asynchronously. isEnabled and isSwitchOpen fall
 * back to the persisted data when nothing has arrived in this process yet. A persisted open-all
 * flag, or the package mode reported by SdkConfig, turns every named switch on.
 */
package com.zeus.sdk.autoswitch;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.config2.AmountStore;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.info.NetworkUtils;
import com.zeus.sdk.net.ServerApi;
import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.tools.AresDebugLogUtils;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

/**
 * 渠道审核开关类
 */
public final class ChannelAutoSwitch {
    private static final String TAG = "com.zeus.sdk.autoswitch.ChannelAutoSwitch";
    /**
     * Null until a successful load, or until the first isEnabled call that finds stored JSON. Each
     * successful response replaces it.
     */
    private static AutoSwitchConfig config;
    /**
     * Once this has been read as true, it is not read from preferences again.
     */
    private static boolean openAll;

    /**
     * Does nothing without network or in package mode. A failed request only logs, so any earlier
     * cached or stored table stays in effect.
     */
    public static void load() {
        if (!NetworkUtils.isNetworkAvailable(AresSDK.getInstance().getApplicationContext())) {
            LogUtils.e(TAG, "load channel auto switch,but network unavailable");
            return;
        }

        if (SdkConfig.isNeedPackage()) {
            LogUtils.e(TAG, "load channel auto switch,need packed");
            return;
        }

        // Stays empty unless the channel name contains a specific marker and the SDK params hold a
        // non-empty value under that key. The value is then sent unchanged.
        String iappPayAcid = "";
        String channel = SdkConfig.getChannelName();
        if (!TextUtils.isEmpty(channel) && channel.contains("iapppay")) {
            SDKParams sdkParams = SdkConfig.getSdkParams();
            if (sdkParams != null) {
                String acid = sdkParams.getString("IAppPay_Acid");
                if (!TextUtils.isEmpty(acid)) {
                    iappPayAcid = acid;
                }
            }
        }
        ServerApi.getAutoSwitch(iappPayAcid, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                handleSwitch(data);
            }

            @Override
            public void onFailed(int code, String message) {
                LogUtils.e(TAG, "code=" + code + ",msg=" + message);
                AresDebugLogUtils.d("load switch failed.");
            }

            public void handleSwitch(JSONObject json) {
                LogUtils.d(TAG, "loadChannelAutoSwitch:" + json.toString());
                saveConfig(json);
            }
        });
    }

    /**
     * An empty name is off even when open-all is set. For example, with no table in memory or in
     * storage, "banner" gives false and "invokeInterstitial" gives true.
     */
    public static boolean isEnabled(String name) {
        boolean enabled = true;
        if (TextUtils.isEmpty(name)) {
            enabled = false;
        } else if (SdkConfig.isNeedPackage() || isOpenAll()) {
            // every switch stays on
        } else {
            if (config == null) {
                config = loadConfig();
            }
            if (config != null) {
                enabled = config.isSwitchOn(name);
            } else {
                enabled = "invokeInterstitial".equals(name);
            }
        }
        LogUtils.d(TAG, "call switch, name=" + name + ", state=" + enabled);
        AresDebugLogUtils.d("call switch, name=" + name + ", state=" + enabled);
        return enabled;
    }

    /**
     * Stores the raw JSON before parsing so loadConfig can rebuild the same table on a later
     * start. The open flag is stored separately for isSwitchOpen.
     */
    private static void saveConfig(JSONObject json) {
        if (json != null) {
            AmountStore.putString(AresSDK.getInstance().getApplication(), "channel_auto_switch", json.toString());
            config = AutoSwitchConfig.parse(json);
            LogUtils.d(TAG, "AutoSwitchConfig:" + config);
            AresDebugLogUtils.d("load switch success:" + config);
            if (config != null) {
                AmountStore.putBoolean(AresSDK.getInstance().getApplication(), "switch_open", config.isOpen());
                AresDebugLogUtils.d("user is black list:" + (!config.isOpen()));
            }
        }
    }

    public static boolean isSwitchOpen() {
        if (isOpenAll()) {
            return true;
        }
        if (config != null) return config.isOpen();
        // Reached only when no table is in memory yet.
        return AmountStore.getBoolean(AresSDK.getInstance().getApplication(), "switch_open");
    }

    /**
     * Only persists the flag. isOpenAll picks it up on its next call, because the static field is
     * still false and so gets re-read.
     */
    public static void setOpenAll() {
        InnerTools.saveBooleanToSP("open_all", true);
        LogUtils.d(TAG, "set open all.");
        AresDebugLogUtils.d("set open all.");
    }

    public static boolean isOpenAll() {
        if (!openAll) {
            openAll = InnerTools.getBooleanFromSP("open_all");
        }
        AresDebugLogUtils.d("is open all:" + openAll);
        return openAll;
    }

    /**
     * Returns null when nothing was stored or when the stored text does not parse into an object.
     */
    private static AutoSwitchConfig loadConfig() {
        String json = AmountStore.getString(AresSDK.getInstance().getApplication(), "channel_auto_switch");
        if (!TextUtils.isEmpty(json)) {
            JSONObject data = JSON.parseObject(json);
            if (data != null) {
                return AutoSwitchConfig.parse(data);
            }
        }
        return null;
    }

}
