package com.zeus.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.ad.tool.PrefStore;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.config.UserStorage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import yunsdk.YunSdkServer;

import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Helpers shared by the tests: log lookups, waiting for the network, trapping System.exit.
 */
public final class TestSupport {

    /** True when a line logged under the tag contains the text. */
    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (Volley answers on its own threads), at most 10 s. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Starts the backend stand-in and the SDK on a plain activity, and waits for the auto login. */
    public static Activity startSdk(AresInitListener listener) throws Exception {
        YunSdkServer.start().setAvailable(true);
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AresPlatform.getInstance().init(activity, listener);
        if (!waitFor(() -> !UserStorage.getToken(activity).isEmpty())) {
            throw new AssertionError("no auto login");
        }
        return activity;
    }

    /**
     * Starts the ad sdk as the game does, lets its first load (3 s after init) fetch the ad rule and params, and
     * writes each ad callback the game gets to the list as TYPE:CALLBACK:eventType.
     */
    public static void startAds(final Activity activity, IAdListener listener, final List<String> callbacks) throws Exception {
        AresAdSdk.getInstance().init(activity, listener);
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType callbackType, String eventType) {
                callbacks.add(adType + ":" + callbackType + ":" + eventType);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        if (!waitFor(() -> PrefStore.getString(activity, "ad_rule") != null
                && PrefStore.getString(activity, "ad_param_mintegral") != null)) {
            throw new AssertionError("no ad rule or params");
        }
    }

    /**
     * Launches the game as Android does (TRActivity, with the manifest's Application already running), lets the auto
     * login and the ad sdk's first load (3 s after start) reach the backend stand-in.
     */
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> launch(Class<T> game)
            throws Exception {
        YunSdkServer.start().setAvailable(true);
        final org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(game).setup();
        final Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        if (!waitFor(() -> !UserStorage.getToken(activity).isEmpty() && PrefStore.getString(activity, "ad_rule") != null
                && PrefStore.getString(activity, "ad_param_mintegral") != null)) {
            throw new AssertionError("the game did not start");
        }
        return controller;
    }

    /** Runs the action and tells whether it called System.exit (which is stopped). */
    public static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return e.getMessage() != null && e.getMessage().startsWith("exit ");
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
