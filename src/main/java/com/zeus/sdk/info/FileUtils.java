/*
 * File helpers used by DeviceUuidProvider. readFile returns a whole text file as one string.
 * writeFile creates missing parent folders through mkdirsForFile and getParentPath before writing.
 * hasStoragePermission decides whether external storage may be used.
 */
package com.zeus.sdk.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zeus.sdk.tools.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    private static final String TAG = "com.zeus.sdk.info.FileUtils";

    public static String readFile(String path) {
        File file = new File(path);
        // A missing path or a directory gives null, as does an IOException while reading; an empty
        // file gives "".
        if (!file.isFile()) {
            return null;
        }

        BufferedReader reader = null;
        String ret = "";
        try {
            InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
            reader = new BufferedReader(streamReader);
            String tmp;
            while ((tmp = reader.readLine()) != null) {
                // readLine drops line terminators, so a file holding "ab\ncd" comes back as
                // "abcd".
                ret += tmp;
            }
            reader.close();
        } catch (IOException e) {
            LogUtils.e(TAG, "IOException:", e);
            ret = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtils.e(TAG, "IOException:", e);
                }
            }
        }
        return ret;
    }

    public static boolean hasStoragePermission(Context context) {
        // Before Android 6.0 permissions are granted at install time, so the check is skipped and
        // true is returned.
        boolean result = true;
        //android 6.0以上判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermission = context.checkSelfPermission
                    ("android.permission.WRITE_EXTERNAL_STORAGE");
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Overwrites any existing content; use the three-argument form with append true to add to the
     * end.
     */
    public static boolean writeFile(String path, String content) {
        return writeFile(path, content, false);
    }

    public static boolean writeFile(String path, String content, boolean append) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        boolean ret = true;
        FileWriter writer = null;
        try {
            // FileWriter needs the parent folder to exist. If it cannot be made, false is returned
            // before any writer is opened.
            if (!mkdirsForFile(path)) {
                LogUtils.w(TAG, "Make dir failed");
                return false;
            }
            writer = new FileWriter(path, append);
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            LogUtils.e(TAG, "IOException:", e);
            ret = false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LogUtils.e(TAG, "IOException:", e);
                }
            }
        }
        return ret;
    }

    public static boolean mkdirsForFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        String folderName = getParentPath(path);
        File file = new File(folderName);
        LogUtils.d(TAG, "folderName:" + folderName);
        // mkdirs returns false for a folder that already exists, so this check keeps repeated
        // writes into one folder from failing.
        if (file.exists() && file.isDirectory()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    public static String getParentPath(String filename) {
        if (filename == null) {
            return filename;
        }
        if (filename.length() == 0) {
            return filename;
        }
        // For example, "/data/files/zeus/UUID2" gives "/data/files/zeus", while "/UUID" and a name
        // with no separator both give "".
        int index = filename.lastIndexOf(File.separator);
        if (index == -1) {
            return "";
        }

        return filename.substring(0, index);
    }

}
