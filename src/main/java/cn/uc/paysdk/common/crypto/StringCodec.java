package cn.uc.paysdk.common.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密钥配置的解密（AES-128）
 */
public class StringCodec {

    public static final String DEFAULT_KEY = "UCPaySdkKeyCodec";

    /**
     * 解密字节为UTF-8文本
     */
    public static String decryptBytes(byte[] data) throws Exception {
        return decrypt(data, DEFAULT_KEY);
    }

    /**
     * 解密Base64文本
     */
    public static String decryptString(String text, String key) throws Exception {
        return decrypt(Base64.decode(text, Base64.DEFAULT), key);
    }

    private static String decrypt(byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
