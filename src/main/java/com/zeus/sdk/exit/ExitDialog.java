/*
 * Shows an exit confirmation dialog whose style, layout and button ids are looked up by name at
 * runtime in the host app's resources. The constructors set the content, let the dialog be
 * cancelled by the back key or an outside touch, then wire the two buttons. Confirming ends the
 * host activity, tears down the SDK and terminates the process. Declining only closes the dialog.
 */
package com.zeus.sdk.exit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zeus.sdk.AresSDK;

public class ExitDialog extends Dialog {

    public ExitDialog(Context context) {
        // The style is found by name, so the host app has to ship a style with this name for it to
        // apply.
        this(context, context.getResources().getIdentifier("ares_exit_dialog_style", "style", context.getPackageName()));
    }

    public ExitDialog(Context context, int theme) {
        super(context, theme);
        final int exitLayout = context.getResources().getIdentifier("ares_exit_default", "layout", context.getPackageName());
        setContentView(exitLayout);

        setCancelable(true);
        setTitle(null);
        setCanceledOnTouchOutside(true);

        bindButtons(context);
    }

    private void bindButtons(Context context) {
        int btnYesId = context.getResources().getIdentifier("ares_btn_exit_yes", "id", context.getPackageName());
        int btnNoId = context.getResources().getIdentifier("ares_btn_exit_no", "id", context.getPackageName());
        View btnYes = findViewById(btnYesId);
        View btnNo = findViewById(btnNoId);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: close the dialog, finish the activity held by AresSDK, let
                // the SDK release its state, then call System.exit(0), which ends the process so
                // nothing after it runs.
                dismiss();
                AresSDK.getInstance().getContext().finish();
                AresSDK.getInstance().onDestroy();
                System.exit(0);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
