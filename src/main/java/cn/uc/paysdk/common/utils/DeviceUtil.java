package cn.uc.paysdk.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DeviceUtil {
    public static final int OPERATOR_CMCC = 1; // 移动
    public static final int OPERATOR_UNICOM = 2; // 联通
    public static final int OPERATOR_TELECOM = 3; // 电信

    /**
     * 获取本机手机号码
     * 
     * @param context
     *            android上下文
     * @return 固定返回空""
     */
    public static String getPhoneNumber(Context context) {
        return "";
    }

    /**
     * 获取MacAddress
     * 
     * @param context
     *            android上下文
     * @return 获取成功返回Mac地址，失败返回空"",有点机器没有Mac不会返回""
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        try {
            WifiManager manager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = manager == null ? null : manager.getConnectionInfo();
            if (wi != null) {
                macAddress = wi.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * 手机是否装有SIM卡
     * 
     * @param context
     *            android上下文
     * @return 是否装有SIM卡
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager sManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return sManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * 获取android序列号，有些没有，返回空值
     * 
     * @param context
     *            android上下文
     * @return 成功获取返回android序列号，失败/无android id，返回空""
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * 获取硬件序列号
     * 
     * @param context
     *            上下文
     * @return 固定返回空""
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String getSerialNumber(Context context) {
        return "";
    }

    /**
     * 获取文件的inode值
     * 
     * @param path
     *            文件路径
     * @return 等于 -1 错误
     */
    public static int getInodeNumber(String path) {
        try {
            int inodeNumber;

            Class<?> cFileUtils = Class.forName("android.os.FileUtils");

            Class<?> cFileStatus = Class.forName("android.os.FileUtils$FileStatus");

            Method mGetFileStatus = cFileUtils.getMethod("getFileStatus", new Class<?>[] {
                    String.class, cFileStatus
            });

            Object objectFileStatus = cFileStatus.newInstance();

            Object oFileUtils = cFileUtils.newInstance();

            boolean returnValue = (Boolean) mGetFileStatus.invoke(oFileUtils, path,
                    objectFileStatus);
            if (returnValue == true) {
                Field field = cFileStatus.getField("ino");
                inodeNumber = field.getInt(objectFileStatus);

                return inodeNumber;
            } else {
                return -1;
            }

        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * 获取SIM卡IMSI拼接值
     * 
     * @param context
     *            上下文
     * @return MccMnc
     */
    public static String getMccMnc(Context context) {
        String mccmnc = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            String imsi = tm.getSubscriberId();
            if (TextUtils.isEmpty(imsi)) {
                mccmnc = tm.getSimOperator();
            } else {
                mccmnc = imsi.substring(0, 5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mccmnc;
    }

    /**
     * 获取SIM卡IMSI值, 第一个位置mcc, 第二个是mnc
     * 
     * @param context
     *            上下文
     * @return [mcc, mnc]
     */
    public static String[] getMccMncParts(Context context) {
        String mccmnc = "";
        String[] strMccMnc = {
                "", ""
        };
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        if (tm != null) {
            mccmnc = tm.getSimOperator();
        }
        if (mccmnc != null && mccmnc.length() > 4 && mccmnc.length() < 7) {
            String mcc = mccmnc.substring(0, 3);
            String mnc = mccmnc.substring(3, mccmnc.length());
            strMccMnc[0] = mcc;
            strMccMnc[1] = mnc;
        }
        return strMccMnc;
    }

    /**
     * 获取运营商类型
     */
    public static int getOperatorType(String mccmnc) {
        int code = 0;
        try {
            code = Integer.parseInt(mccmnc);
        } catch (NumberFormatException e) {
        }
        int ret = 0;
        switch (code) {
            case 46000:// 中国移动
            case 46002:// 中国移动
            case 46007:// 中国移动
            case 46008:// 中国移动
            case 46020: // 中国移动
                ret = OPERATOR_CMCC;
                break;
            case 46001:// 中国联通
            case 46006: // 中国联通
            case 46009:
                ret = OPERATOR_UNICOM;
                break;
            case 46003: // 中国电信
            case 46005: // 中国电信
            case 46011: // 中国电信
                ret = OPERATOR_TELECOM;
                break;
        }
        return ret;
    }

}
