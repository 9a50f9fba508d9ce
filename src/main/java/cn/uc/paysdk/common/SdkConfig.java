package cn.uc.paysdk.common;

/**
 * 支付SDK的运行开关
 */
public class SdkConfig {

    /** 调试日志开关 */
    public static boolean debugEnabled = false;

    /** 测试模式：使用测试密钥 */
    public static boolean testMode = false;
}
