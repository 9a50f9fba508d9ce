package com.zeus.sdk.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.info.NetworkUtils;
import com.zeus.sdk.net.UrlResolver;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * SDK内部工具
 */
public class InnerTools {

    private static final String TAG = "com.zeus.sdk.tools.InnerTools";

    private static final String PREF_NAME = "ares_sdk_name";

    private static final String SDK_VERSION_NAME = "2.7.2";

    /**
     * 加密密钥：0 服务器通信和本地文件，1 打包的配置文件
     */
    private static final String[] KEYS = {"ZeusSdkServerKey", "ZeusSdkAssetsKey"};

    public static String getUrl(String entryKey) {
        return UrlResolver.getUrl(entryKey);
    }

    public static boolean isDebugMode() {
        return SdkConfig.isDebug();
    }

    public static boolean isNeedPackage() {
        return SdkConfig.isNeedPackage();
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(AresSDK.getInstance().getApplicationContext());
    }

    /**
     * 每次网络请求前调用；请求之间不保存状态，无需重置
     */
    public static void reset() {
    }

    /**
     * AES-128 加解密，密文为小写十六进制字符串；失败返回null
     */
    public static String encryptionData(String data, int keyType, boolean decrypt) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(decrypt ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEYS[keyType].getBytes("UTF-8"), "AES"));
            if (decrypt) {
                String hex = data.trim();
                byte[] bytes = new byte[hex.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                }
                return new String(cipher.doFinal(bytes), "UTF-8");
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : cipher.doFinal(data.getBytes("UTF-8"))) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            LogUtils.e(TAG, "encryption data failed", e);
            return null;
        }
    }

    private static SharedPreferences getPreferences() {
        return AresSDK.getInstance().getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringFromSP(String key) {
        return getPreferences().getString(key, "");
    }

    public static void saveStringToSP(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBooleanFromSP(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void saveBooleanToSP(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getAppVersionName() {
        Context context = AresSDK.getInstance().getApplicationContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            LogUtils.e(TAG, "get version name failed", e);
            return "";
        }
    }

    public static String getSdkVersionName() {
        return SDK_VERSION_NAME;
    }

    public static ProgressDialog showProgressTip(Context context, String msg) {
        return ProgressDialog.show(context, null, msg);
    }

    public static void hideProgressTip(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void tip(String msg) {
        Toast.makeText(AresSDK.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean contain(String[] array, String value) {
        if (array != null) {
            for (String item : array) {
                if (item.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
