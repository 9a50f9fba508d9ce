/*
 * Holds one entry record (a key, a URL and a version) that is read from a fastjson object.
 * fromJson builds the record, and the getters expose only the key and the URL.
 */
package com.zeus.sdk.net;

import com.alibaba.fastjson.JSONObject;

public class EntryPoint {
    private String entryKey;
    private String entryUrl;
    private String version;

    /**
     * Returns null for a null object. Otherwise each field is read with getString, so a missing
     * key leaves that field null and does not throw.
     */
    public static EntryPoint fromJson(JSONObject json) {
        if (json != null) {
            EntryPoint entryPoint = new EntryPoint();
            entryPoint.setEntryKey(json.getString("entryKey"));
            entryPoint.setEntryUrl(json.getString("entryUrl"));
            entryPoint.setVersion(json.getString("version"));
            return entryPoint;
        }
        return null;
    }

    public String getEntryKey() {
        return entryKey;
    }

    public void setEntryKey(String entryKey) {
        this.entryKey = entryKey;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
