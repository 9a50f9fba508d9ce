/*
 * Image-load callback for the media view's big image. On success it acts only while the media view
 * still has an image view and shows BIG_IMAGE. It then records the bitmap's width and height on
 * the media view, shows the bitmap and attaches an ImageClickAction. A failed load is only logged.
 */
package com.mintegral.msdk.nativex.view;

import android.graphics.Bitmap;

import com.mintegral.msdk.base.common.c.c;
import com.mintegral.msdk.base.utils.i;

final class MTGMediaViewClosure10
    implements c
{

    MTGMediaViewClosure10(MTGMediaView mediaView)
    {
        this.mediaView = mediaView;
    }

    public final void onFailedLoad(String url, String msg)
    {
        i.c("MTGMediaView", "load image fail in mtgmediaview");
    }

    public final void onSuccessLoad(Bitmap bitmap, String url)
    {
        i.b("MTGMediaView", "fillBigimage onSuccessLoad mCurDisplayMode:" + mediaView.displayMode);
        // The display mode can change while the image loads, so a bitmap arriving after a switch
        // to another mode is dropped.
        if(mediaView.imageView != null && mediaView.displayMode == MTGMediaView.DisplayMode.BIG_IMAGE)
        {
            if(bitmap != null)
            {
                i.b("MTGMediaView", "setimgeBitmap=======");
                mediaView.imageWidth = bitmap.getWidth();
                mediaView.imageHeight = bitmap.getHeight();
                mediaView.imageView.setImageBitmap(bitmap);
            }
            // The click action is attached even when the bitmap is null, so the image view stays
            // clickable without new content.
            mediaView.imageView.setOnClickListener(new ImageClickAction(this));
        }
    }

    final MTGMediaView mediaView;
}
