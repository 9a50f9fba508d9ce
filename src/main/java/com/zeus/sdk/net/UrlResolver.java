/*
 * Turns an entry key into a full request URL. Lookups first use entries loaded from the server.
 * These are cached in shared preferences under "entry_data" and reloaded from there whenever the
 * in-memory map is empty. Keys missing from that map, or mapped to an empty path, fall back to
 * built-in paths. init resets the request queue and starts a new asynchronous entry fetch, and
 * relative paths get an https prefix and the configured host.
 */
package com.zeus.sdk.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址解析
 */

public class UrlResolver {
    private static final String TAG = "com.zeus.sdk.net.UrlResolver";
    /**
     * Static and shared by all lookups. It is keyed by entry key, filled only by parseEntries, and
     * emptied by fetchEntries before each fetch.
     */
    private static Map<String, EntryPoint> entryMap = new HashMap<>();

    public static String getUrl(String entry) {
        if (!TextUtils.isEmpty(entry)) {
            // While the map is empty, every lookup reloads it from the cache until parsing yields
            // at least one entry. Lookups made during a fetch therefore use the last cached
            // response.
            if (entryMap.size() == 0) {
                String entryContent = InnerTools.getStringFromSP("entry_data");
                if (!TextUtils.isEmpty(entryContent)) {
                    parseEntries(entryContent);
                }
            }

            if (entryMap.size() != 0) {
                // Example: a server entry for "user_login" with a non-empty path wins; without
                // one, pathFor returns the built-in login path.
                EntryPoint ep = entryMap.get(entry);
                if (ep != null) {
                    String path = ep.getEntryUrl();
                    if (!TextUtils.isEmpty(path)) {
                        return withBaseUrl(path);
                    }
                }
            }
            return pathFor(entry);
        }
        // A null or empty key gives an empty string rather than a URL.
        return "";
    }

    public static void init() {
        // Earlier tagged requests are cancelled before init replaces the queue, so the entry fetch
        // below runs on the new queue.
        RequestManager.getInstance().cancelAll();
        RequestManager.getInstance().init(AresSDK.getInstance().getApplicationContext());
        fetchEntries();
    }

    public static String withBaseUrl(String path) {
        String url = path;
        //当前是否包含域名前缀
        if (!path.startsWith("http")) {
            String host = SdkConfig.getHost();
            if (TextUtils.isEmpty(host)) {
                host = "";
            }
            url = "https://" + host + url;
        }
        return url;
    }

    private static void fetchEntries() {
        // The map is cleared before the request is sent, so until the reply arrives, lookups fall
        // back to the cached copy or the built-in paths.
        entryMap.clear();
        ServerApi.getEntryPoint(new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                onEntriesLoaded(data);
            }

            @Override
            public void onFailed(int kind, String message) {
                // A failure is only logged. The map stays empty, so lookups keep reading the
                // cached copy.
                LogUtils.e(TAG, "load entry failed:code=" + kind + ",msg=" + message);
            }

            private void onEntriesLoaded(String response) {
                LogUtils.d(TAG, "load entry success:" + response);
                parseEntries(response);
                // The raw response is cached as it was received, before the transform in
                // parseEntries runs. Reloads from the cache therefore go through the same
                // transform.
                InnerTools.saveStringToSP("entry_data", response);
            }
        });
    }

    private static void parseEntries(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        // The text passes through InnerTools.encryptionData with these arguments before JSON
        // parsing, for fresh responses and cached copies alike.
        jsonString = InnerTools.encryptionData(jsonString, 0, true);
        JSONArray array = JSON.parseArray(jsonString);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                EntryPoint ep = EntryPoint.fromJson(jsonObject);
                if (ep != null) {
                    // Entries for which fromJson returns null are skipped, and a repeated key
                    // keeps the later array element.
                    entryMap.put(ep.getEntryKey(), ep);
                }
            }
        }
    }

    private static String pathFor(String entry) {
        String path;
        // The String switch needs a non-null key; getUrl ensures this by checking it first.
        switch (entry) {
            //用户登录
            case "user_login":
                path = "/yunsdk/client/user/login";
                break;
            //用户是否认证
            case "user_auth":
                path = "/yunsdk/client/user/auth";
                break;
            //上传设备相关信息
            case "upload_device_info":
                path = "/yunsdk/client/device/uploadDevice";
                break;
            //上传位置相关信息
            case "upload_location_info":
                path = "/yunsdk/client/position/addPosition";
                break;
            //上传应用app相关信息,
            case "upload_app_info":
                path = "/yunsdk/client/phoneapp/uploadPhoneapp";
                break;
            case "upload_app_info_zip":
                path = "/yunsdk/client/phoneapp/uploadPhoneappZip";
                break;
            //上传支付日志
            case "upload_pay_log":
                path = "/yunsdk/client/paylog/uploadLog";
                break;
            //上传支付结果
            case "upload_pay_result":
                path = "/yunsdk/client/paylog/uploadResult";
                break;
            //上传支付相关事件
            case "upload_pay_event":
                path = "/yunsdk/client/event/payevent";
                break;
            //获取支付订单信息
            case "payment_order":
                path = "/yunsdk/client/order/unifyOrder";
                break;
            case "load_user_portrait":
                path = "/yunsdk/client/user/portrait";
                break;
            //兑换码
            case "use_redeem_code":
                path = "/yunsdk/client/redemption/checkRedemption";
                break;
            //查询支付结果
            case "check_pay_result":
                path = "/yunsdk/client/paycallback/checkPayCallback";
                break;
            //上传破解信息
            case "upload_crack_info":
                path = "/yunsdk/client/aid/crackinfo";
                break;
            case "load_switch_config":
                path = "/yunsdk/client/channel/loadSwitch";
                break;
            case "load_auto_switch_config":
                path = "/yunsdk/client/channel/autoSwitch";
                break;
            default:
                // An unknown key returns an empty string without the host prefix.
                return "";
        }
        return withBaseUrl(path);
    }
}
