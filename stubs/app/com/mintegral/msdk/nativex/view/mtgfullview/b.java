package com.mintegral.msdk.nativex.view.mtgfullview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Mintegral SDK's full-screen helper: a(context) is the helper, a(view, base) puts the end card into
 * the full-screen view.
 */
public class b {

    private static b instance;

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    public static void a(View endCard, BaseView base) {
        if (endCard.getParent() != null) {
            ((ViewGroup) endCard.getParent()).removeView(endCard);
        }
        base.addView(endCard);
    }
}
