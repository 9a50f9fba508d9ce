/*
 * Derives a short, repeatable key for a channel and order pair. It joins them as "channel_order",
 * takes the MD5 hex digest, and keeps 16 characters from its middle. If MD5 is unavailable, the
 * joined text itself is used.
 */
package com.zeus.sdk.upload.pay;

import android.text.TextUtils;

import com.zeus.sdk.tools.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *
 * @ClassName KeyHelper
 */
public class KeyHelper {

    private static final String TAG = "com.zeus.sdk.upload.pay.KeyHelper";

    // Hex digest of the input, keeping characters 8 to 24
    private static String shortMd5(String source) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes by that
            // encoding.
            md.update(source.getBytes());
            byte[] b = md.digest();
            StringBuilder buf = new StringBuilder("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so 256 is added to negatives. For example, byte -1
                // becomes 255 and prints as "ff".
                int i = b[offset];
                if (i < 0)
                    i += 256;
                // Values below 16 get a leading zero, so 10 prints as "0a". This keeps every byte
                // at two characters and the digest at 32, which the substring below relies on.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            // Characters 8 through 23 of the 32-character hex string, so the key is always 16
            // characters long.
            return buf.substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(TAG, "NoSuchAlgorithmException-MD5");
            return null;
        }
    }

    /**
     * String concatenation turns a null channel or order into the text "null", so those still
     * produce a key.
     */
    public static String buildKey(String channel, String order) {
        String source = channel + "_" + order;
        String key = shortMd5(source);
        return TextUtils.isEmpty(key) ? source : key;
    }

}
