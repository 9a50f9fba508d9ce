package com.zeus.sdk.ad.module;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * ad params of one ad channel: app id, app key and the unit id of each ad type
 */
public class AdParam {

    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
