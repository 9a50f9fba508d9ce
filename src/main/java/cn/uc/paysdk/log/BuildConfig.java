package cn.uc.paysdk.log;

/**
 * 日志模块的构建配置
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;
}
