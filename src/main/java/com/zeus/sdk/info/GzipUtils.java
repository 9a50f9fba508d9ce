/*
 * Compresses a byte array into gzip format in memory. Errors from writing propagate to the caller.
 */
package com.zeus.sdk.info;

import com.zeus.sdk.tools.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    private static final String TAG = "com.zeus.sdk.info.GzipUtils";

    public static byte[] gzipCompress(byte[] content) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gos = null;
        try {
            gos = new GZIPOutputStream(baos);
            gos.write(content);
        } finally {
            if (gos != null) {
                try {
                    gos.close();
                } catch (IOException e) {
                    LogUtils.e(TAG, "IOException:", e);
                }
            }
        }
        // The bytes are read only after close, which writes the remaining compressed data and the
        // gzip trailer. A failed close is logged, and whatever bytes exist are returned.
        return baos.toByteArray();
    }

}
