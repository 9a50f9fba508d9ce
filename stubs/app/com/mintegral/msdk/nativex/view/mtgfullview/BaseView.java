package com.mintegral.msdk.nativex.view.mtgfullview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Mintegral SDK's full-screen view that holds the end card.
 */
public class BaseView extends FrameLayout {

    public BaseView(Context context) {
        super(context);
    }
}
