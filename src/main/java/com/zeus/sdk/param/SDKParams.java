package com.zeus.sdk.param;

import java.util.Map;

/**
 * ares_developer_config.properties 中的配置项
 */
public class SDKParams {

    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    public String getString(String key) {
        return params.get(key);
    }

    public int getInt(String key) {
        return Integer.parseInt(params.get(key));
    }
}
