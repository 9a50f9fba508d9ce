package com.mintegral.msdk.widget;

import android.view.View;

/**
 * Stand-in for the Mintegral SDK's click listener: a click runs a().
 */
public abstract class a implements View.OnClickListener {

    public a() {
    }

    @Override
    public void onClick(View view) {
        a();
    }

    protected abstract void a();
}
