package com.zeus.sdk.device;

import com.zeus.sdk.device.model.LocationInfo;
import com.zeus.sdk.net.ServerApi;

import java.util.Locale;

/**
 * 登录后上传位置信息（国家取自系统区域设置）
 */
public class LocationHelper {

    private static LocationInfo lastLocation;

    public static void startLocating() {
        LocationInfo info = new LocationInfo();
        info.setCountry(Locale.getDefault().getCountry());
        info.setOccurTime(System.currentTimeMillis());
        if (info.isValid()) {
            lastLocation = info;
            ServerApi.uploadPosition(info.toJson());
        }
    }

    /**
     * the last location as JSON, or null before locating
     */
    public static String getLocation() {
        return lastLocation == null ? null : lastLocation.toJson().toJSONString();
    }
}
