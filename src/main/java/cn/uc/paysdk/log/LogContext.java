package cn.uc.paysdk.log;

import android.content.Context;

import java.io.File;

/**
 * 日志环境：配置和日志目录
 */
public class LogContext {

    /** 支付SDK注册环境时创建 */
    public static LogContext shared;

    private final Environment environment;

    private final LogConfig config;

    public LogContext(Context context) {
        this.environment = new Environment(context.getApplicationContext());
        this.config = new LogConfig(environment.getContext());
    }

    public LogConfig getConfig() {
        return config;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getInternalLogFolderPath() {
        return new File(environment.getContext().getFilesDir(), "ucpaysdk_log").getPath();
    }

    /**
     * 外部存储的日志目录，没有外部存储时为null
     */
    public String getExternalLogFolderPath() {
        File dir = environment.getContext().getExternalFilesDir(null);
        return dir == null ? null : new File(dir, "ucpaysdk_log").getPath();
    }

    /**
     * 运行环境
     */
    public static class Environment {

        private final Context context;

        Environment(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
