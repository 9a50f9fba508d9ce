package com.zeus.sdk.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.device.model.AppInfo;
import com.zeus.sdk.info.DeviceInfo;
import com.zeus.sdk.info.DeviceUuidProvider;
import com.zeus.sdk.net.ServerApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 登录后上传设备信息和已安装应用
 */
public class DeviceHelper {

    public static void uploadDeviceInfo() {
        Context context = AresSDK.getInstance().getApplicationContext();
        String uuid = DeviceUuidProvider.getDeviceUuid(context);
        JSONObject device = new JSONObject();
        device.put("uuid", uuid);
        device.put("deviceId", DeviceInfo.getDeviceId(context));
        device.put("subscriberId", DeviceInfo.getSubscriberId(context));
        device.put("simSerialNumber", DeviceInfo.getSimSerialNumber(context));
        device.put("androidId", DeviceInfo.getAndroidId(context));
        device.put("model", DeviceInfo.getModel());
        device.put("manufacturer", DeviceInfo.getManufacturer());
        device.put("osVersion", DeviceInfo.getOsVersion());
        device.put("sdkVersion", DeviceInfo.getSdkVersion());
        ServerApi.uploadDevice(device);

        List<AppInfo> apps = new ArrayList<AppInfo>();
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            AppInfo app = new AppInfo();
            app.setPackageName(packageInfo.packageName);
            app.setAppName(String.valueOf(packageInfo.applicationInfo.loadLabel(context.getPackageManager())));
            app.setVersion(packageInfo.versionName);
            apps.add(app);
        }
        Collections.sort(apps);
        JSONArray appArray = new JSONArray();
        for (AppInfo app : apps) {
            appArray.add(app.toJson());
        }
        JSONObject payload = new JSONObject();
        payload.put("uuid", uuid);
        payload.put("apps", appArray);
        ServerApi.uploadApp(payload);
    }
}
