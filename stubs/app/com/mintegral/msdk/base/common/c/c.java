package com.mintegral.msdk.base.common.c;

import android.graphics.Bitmap;

/**
 * Stand-in for the Mintegral SDK's image-load callback.
 */
public interface c {

    void onFailedLoad(String url, String msg);

    void onSuccessLoad(Bitmap bitmap, String url);
}
