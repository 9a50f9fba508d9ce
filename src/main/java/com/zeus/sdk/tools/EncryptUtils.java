package com.zeus.sdk.tools;

import java.security.MessageDigest;

/**
 * 摘要工具
 */
public class EncryptUtils {

    /**
     * UTF-8字符串的MD5，十六进制
     */
    public static String md5(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            LogUtils.e("EncryptUtils", "md5 failed", e);
            return "";
        }
    }
}
