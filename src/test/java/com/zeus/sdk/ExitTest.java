package com.zeus.sdk;

import static com.zeus.sdk.TestSupport.exits;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dordevo.restauranttycoon.R;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.plugin.PluginLoader;
import com.zeus.sdk.plugin.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkConfig.init(RuntimeEnvironment.getApplication());
        AresSDK.getInstance().init(activity, null);
    }

    @Test
    public void exitDialogYesFinishesAndNoDismisses() {
        PluginLoader.getInstance().getPluginNames().remove(1);
        UserManager.getInstance().init();
        AresPlatform.getInstance().exitSDK();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ares_btn_exit_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        AresPlatform.getInstance().exitSDK();
        final Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(exits(new Runnable() {
            @Override
            public void run() {
                again.findViewById(R.id.ares_btn_exit_yes).performClick();
            }
        }));
        assertTrue(activity.isFinishing());
    }
}
