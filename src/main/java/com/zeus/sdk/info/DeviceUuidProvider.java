/*
 * Produces a device UUID string that is cached in memory and written under a zeus folder, either
 * in external storage or in the app's files directory. getDeviceUuid reads the backup file first
 * and then the primary file. Only when neither gives a usable value does it derive a UUID from the
 * device ID or ANDROID_ID, falling back to a random one. Values written go through
 * InnerTools.encryptionData with false, and the backup is read back through it with true.
 */
package com.zeus.sdk.info;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.io.File;
import java.util.UUID;

public class DeviceUuidProvider {
    private static final String TAG = "com.zeus.sdk.info.DeviceUuidProvider";

    /**
     * Once this is non-empty, getDeviceUuid returns it without touching storage.
     */
    private static String cachedUuid;
    /**
     * Both paths are relative to getStorageRoot. This one is only read; saveUuid writes only the
     * backup path.
     */
    private static String uuidPath = File.separator + "zeus" + File.separator + "UUID";
    private static String backupUuidPath = File.separator + "zeus" + File.separator + "UUID2";

    private static String getExternalStorageRoot() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    public static String getDeviceUuid(Context context) {
        if (TextUtils.isEmpty(cachedUuid)) {
            String backupStr = FileUtils.readFile(getStorageRoot(context) + backupUuidPath);
            if (TextUtils.isEmpty(backupStr)) {
                String uuidStr = FileUtils.readFile(getStorageRoot(context) + uuidPath);
                // 如果没有获取到可用的UUID 就生成一个新的，并回写到存储上
                String invalidUuid = "cad25729-ddc3-3ee5-9dad-f1b84807c9b2";
                // An empty file, or one whose trimmed content equals invalidUuid, counts as
                // holding no UUID.
                if (TextUtils.isEmpty(uuidStr) || invalidUuid.equals(uuidStr.trim())) {
                    String androidId;
                    String deviceId = DeviceInfo.getDeviceId(context);
                    UUID uuid;
                    try {
                        // A device ID such as "000000000000000", or one of a single character, is
                        // rejected, and ANDROID_ID is tried instead. nameUUIDFromBytes gives the
                        // same UUID for the same input on every run.
                        if (hasDifferentChars(deviceId)) {
                            uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
                        } else {
                            androidId = Settings.Secure.getString(context.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            String brokenAndroidId = "9774d56d682e549c";
                            if (brokenAndroidId.equals(androidId)) {
                                // 没有可用的设备ID，ANDROID_ID也不靠谱，直接随机生成
                                uuid = UUID.randomUUID();
                            } else {
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            }
                        }
                        uuidStr = uuid.toString();
                    } catch (Exception e) {
                        uuidStr = UUID.randomUUID().toString();
                    }

                    if (!TextUtils.isEmpty(uuidStr)) {
                        cachedUuid = uuidStr;
                        // 将UUID加密后存到文件上
                        saveUuid(context, InnerTools.encryptionData(uuidStr, 0, false));
                    }
                } else {
                    // The primary value is copied to the backup so that later processes take the
                    // backup branch.
                    cachedUuid = uuidStr;
                    saveUuid(context, InnerTools.encryptionData(uuidStr, 0, false));
                }
            } else {
                cachedUuid = InnerTools.encryptionData(backupStr, 0, true);
            }
            LogUtils.d(TAG, "uuid:" + cachedUuid);
        }

        return TextUtils.isEmpty(cachedUuid) ? "" : cachedUuid.trim();
    }

    private static void saveUuid(Context context, String cipherUuid) {
        String backupPath = getStorageRoot(context) + backupUuidPath;
        FileUtils.writeFile(backupPath, cipherUuid);
    }

    /**
     * True only when some character differs from the first one. Null, empty and one-character
     * strings give false.
     */
    private static boolean hasDifferentChars(String source) {
        boolean result = false;
        if (!TextUtils.isEmpty(source)) {
            char tmp = source.charAt(0);
            for (int i = 1; i < source.length(); i ++) {
                if (tmp != source.charAt(i)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * With the storage permission granted and external storage mounted, files go under its root,
     * for example root + "/zeus/UUID2". Otherwise they go under getFilesDir, so the location can
     * change if the permission changes between runs.
     */
    private static String getStorageRoot(Context context) {
        String root = null;
        //获取权限的情况下才去取root
        boolean hasStoragePermission = FileUtils.hasStoragePermission(context);
        if (hasStoragePermission) {
            root = getExternalStorageRoot();
        }
        if (TextUtils.isEmpty(root)) {
            root = context.getFilesDir().getAbsolutePath();
        }
        return root;
    }

}
