/*
 * Holds an app's package name, display name and version and turns them into a JSON object.
 * Instances compare by package name alone, so sorting a list of them orders it by package.
 */
package com.zeus.sdk.device.model;

import com.alibaba.fastjson.JSONObject;

/**
 * APP信息
 */
public class AppInfo implements Comparable<AppInfo> {

    private String packageName;
    private String appName;

    private String version;

    /**
     * Uses String.compareTo on the package names, so it throws NullPointerException if either
     * package name is null. For example, "com.a" sorts before "com.b".
     */
    public int compareByPackage(AppInfo other) {
        return this.packageName.compareTo(other.getPackageName());
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public JSONObject toJson() {
        JSONObject info = new JSONObject();
        info.put("packageName", packageName);
        info.put("appName", appName);
        info.put("version", version);

        return info;
    }

    /**
     * Natural ordering delegates to compareByPackage, so two entries with the same package compare
     * as 0 even when their names or versions differ.
     */
    @Override
    public int compareTo(AppInfo other) {
        return compareByPackage(other);
    }
}
