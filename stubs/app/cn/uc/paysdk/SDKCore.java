package cn.uc.paysdk;

import android.app.Application;

import cn.uc.paysdk.log.LogContext;

/**
 * Stand-in for the UC pay SDK's core: it keeps the Application the game registers and hands it to the pay SDK's
 * log environment.
 */
public class SDKCore {

    private static Application application;

    public static void registerEnvironment(Application app) {
        application = app;
        LogContext.shared = new LogContext(app);
    }

    public static Application getApplication() {
        return application;
    }
}
