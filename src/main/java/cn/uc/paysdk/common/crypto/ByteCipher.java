package cn.uc.paysdk.common.crypto;

import android.util.Base64;

/**
 * 字节编码
 */
public class ByteCipher {

    /**
     * Base64文本解码为字节
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
