package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * Stand-in for the Mintegral SDK's end-card web view.
 */
public class WindVaneWebViewForNV extends WebView {

    boolean landscape;

    public WindVaneWebViewForNV(Context context) {
        super(context);
    }

    public void webViewShow() {
        setVisibility(View.VISIBLE);
    }

    public void orientation(boolean landscape) {
        this.landscape = landscape;
    }
}
