package tr.brisarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zeus.sdk.TestSupport;
import com.zeus.sdk.ad.lifecycle.SplashAdController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in its host, Robolectric: the backend stand-in on the port of the settings, then the launcher
 * TRActivity (Robolectric creates the manifest's Application first). The ad rule is loaded after the first start, so
 * the player starting the game a second time sees the splash native ad. Prints the log, the toasts and the activities
 * started. Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private final List<Intent> started = new ArrayList<Intent>();

    private void collectStarted(Activity activity) {
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
             intent = shadowOf(activity).getNextStartedActivity()) {
            started.add(intent);
        }
    }

    @Test
    public void start() throws Exception {
        ActivityController<TRActivity> first = TestSupport.launch(TRActivity.class);
        collectStarted(first.get());
        first.pause().stop();
        // the game starts again in a new process: it is not coming back from the background
        SplashAdController.inBackground = false;
        ActivityController<TRActivity> second = TestSupport.launch(TRActivity.class);
        collectStarted(second.get());
        for (Intent intent : new ArrayList<Intent>(started)) {
            if (intent.getComponent() != null && MyCustomNativeAd.class.getName().equals(intent.getComponent().getClassName())) {
                MyCustomNativeAd ad = Robolectric.buildActivity(MyCustomNativeAd.class, intent).setup().get();
                for (int i = 0; i < 50; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                collectStarted(ad);
                System.out.println("MyCustomNativeAd shows: " + ((TextView) ad.findViewById(R.id.tv_native_ad_title)).getText()
                        + " / " + ((TextView) ad.findViewById(R.id.tv_native_ad_desc)).getText());
            }
        }

        System.out.println("---- log ----");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        System.out.println("---- toasts ----");
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            System.out.println((String) ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        System.out.println("---- activities started ----");
        for (Intent intent : started) {
            System.out.println(intent);
        }
    }
}
