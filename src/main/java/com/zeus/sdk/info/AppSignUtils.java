package com.zeus.sdk.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.zeus.sdk.tools.EncryptUtils;
import com.zeus.sdk.tools.LogUtils;

/**
 * 应用签名
 */
public class AppSignUtils {

    private static final String TAG = "com.zeus.sdk.info.AppSignUtils";

    /**
     * 安装包签名证书的MD5，取不到时为空串
     */
    public static String getAppSign(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                return EncryptUtils.md5(signatures[0].toCharsString());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "get app sign failed", e);
        }
        return "";
    }
}
