/*
 * Holds a switch table delivered by the server. parse turns a JSON object into an open flag and a
 * map from switch name to on or off, and isSwitchOn answers a named switch by combining that map
 * with ad settings and a stored flag. The map is read only while open is true.
 */
package com.zeus.sdk.autoswitch;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.tools.InnerTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道配置实体类
 */
public class AutoSwitchConfig {

    private boolean open;
    private Map<String, Boolean> switches;

    /**
     * Returns null for null input. A missing "open" gives false, and the map stays null when
     * "switches" is missing or empty.
     */
    public static AutoSwitchConfig parse(JSONObject json) {
        if (json != null) {
            AutoSwitchConfig autoSwitchConfig = new AutoSwitchConfig();
            autoSwitchConfig.setOpen(json.getBooleanValue("open"));
            JSONArray jsonArray = json.getJSONArray("switches");
            if (jsonArray != null && jsonArray.size() > 0) {
                Map<String, Boolean> switches = new HashMap<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // Only the exact string "1" counts as on, so "0", "true" or a missing value
                    // all give false. When a switchKey repeats, the last entry wins.
                    switches.put(obj.getString("switchKey"), "1".equals(obj.getString("switchValue")));
                }
                autoSwitchConfig.setSwitches(switches);
            }
            return autoSwitchConfig;
        }
        return null;
    }

    public AutoSwitchConfig() {
    }

    public void setSwitches(Map<String, Boolean> switches) {
        this.switches = switches;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Null or empty names are off. For "incentive_ad", ads disabled forces false. With ads
     * enabled, the stored flag "true", a channel other than the one literal excluded here, and
     * open false, it is true before the map is read. After that, a map entry decides while open is
     * true.
     */
    public boolean isSwitchOn(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.equals("incentive_ad")) {
                String ad = InnerTools.getStringFromSP("ad_is_legalized");
                if (SdkConfig.isAdEnabled() && "true".equals(ad) && !"vivo".equals(SdkConfig.getChannelName()) && !open) {
                    return true;
                }
                if (!SdkConfig.isAdEnabled()) {
                    return false;
                }
            }
            if (open && switches != null) {
                Boolean state = switches.get(name);
                if (state != null) {
                    return state;
                }
            }
            // Applies whenever no map entry decided. For example, with open false and a map of
            // {invokeInterstitial:false}, the map is skipped and this still returns true.
            if ("invokeInterstitial".equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "AutoSwitch{" +
                "open=" + open +
                ", switches=" + switches +
                '}';
    }
}
