package com.zeus.sdk.ads;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.net.ServerApi;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

/**
 * 登录后加载用户画像，供广告使用
 */
public class AdManager {

    private static final String TAG = "com.zeus.sdk.ads.AdManager";

    public static void loadUserPortrait(Context context) {
        ServerApi.getPortrait(new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtils.d(TAG, "user portrait:" + data);
                InnerTools.saveStringToSP("user_portrait", data.toJSONString());
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtils.e(TAG, "load user portrait failed:code=" + code + ",msg=" + msg);
            }
        });
    }
}
