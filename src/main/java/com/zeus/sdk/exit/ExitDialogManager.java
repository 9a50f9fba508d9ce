/*
 * Keeps one exit dialog per manager and shows it on request, rebuilding it when the mode it was
 * built with differs from the default mode. The activity passed to the constructor is held weakly
 * and preferred over the one passed to show, so the manager does not keep that activity alive.
 */
package com.zeus.sdk.exit;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public class ExitDialogManager {

    private Dialog dialog;
    /**
     * Mode the current dialog was built with: 1 builds no dialog, while 0 and any other value
     * build an ExitDialog.
     */
    private int mode = 0;

    private WeakReference<Activity> activityRef;

    public ExitDialogManager(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private int defaultMode() {
        return 0;
    }

    /**
     * 构建退出弹框
     *
     * @param activity activity
     * @param mode     退出模式
     */
    private void showDialog(Activity activity, int mode) {
        // A null or finishing activity builds nothing and leaves dialog null, so show then
        // displays nothing.
        if (activity == null) return;
        if (activity.isFinishing()) return;
        this.mode = mode;
        switch (mode) {
            // 默认退出弹框
            case 0:
                dialog = new ExitDialog(activity);
                break;
            // 不构建弹框
            case 1:
                break;
            default:
                dialog = new ExitDialog(activity);
                break;
        }
    }

    /**
     * 显示退出弹框
     */
    public void show(Activity activity) {
        // The argument is used only when the weak reference has been cleared.
        if (activityRef != null) {
            if (activityRef.get() != null) {
                activity = activityRef.get();
            }
        }

        if (dialog != null) {
            if (mode != defaultMode()) {
                dialog.cancel();
                dialog = null;
                showDialog(activity, defaultMode());
            }
        } else {
            showDialog(activity, defaultMode());
        }

        // A reused dialog is shown only when it is not already visible, so repeated calls show it
        // once.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
