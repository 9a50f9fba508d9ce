package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * sim相关函数
 */
public class SimUtil {
    // 缓存电话号码
    private static String phoneNumber;
    // 缓存SubscriberId
    private static String cachedSubscriberId;

    /**
     * 获取本机号码
     */
    public static String getLine1Number(Context context) {
        if (context != null && phoneNumber == null) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            phoneNumber = telephonyManager.getLine1Number();
        }
        return phoneNumber;
    }

    /**
     * 检测是否存在SIM卡
     * 
     * @return 是否存在SIM卡。
     */
    public static boolean hasSim(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = mTelephonyManager.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            default:
                break;
        }
        return true;
    }

    /**
     * 检测SIM卡是否准备好
     * 
     * @return SIM卡是否存在且准备好
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = mTelephonyManager.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return false;
            case TelephonyManager.SIM_STATE_READY:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 获取SIM卡SerialNumber
     * 
     * @return SIM卡 SerialNumber或null
     */
    public static String getSimSerialNumber(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyManager.getSimSerialNumber();
    }

}
