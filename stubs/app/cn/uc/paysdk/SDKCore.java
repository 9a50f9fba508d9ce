package cn.uc.paysdk;

import android.app.Application;

/**
 * Stand-in for the UC pay SDK's core: it keeps the Application the game registers.
 */
public class SDKCore {

    private static Application application;

    public static void registerEnvironment(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
