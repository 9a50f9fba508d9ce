package com.mintegral.msdk.nativex.view;

import android.graphics.Bitmap;

import com.mintegral.msdk.base.common.c.c;
import com.mintegral.msdk.base.utils.i;

final class MTGMediaViewClosure10
    implements c
{

    MTGMediaViewClosure10(MTGMediaView mtgmediaview)
    {
        mediaView = mtgmediaview;
    }

    public final void onFailedLoad(String s, String s1)
    {
        i.c("MTGMediaView", "load image fail in mtgmediaview");
    }

    public final void onSuccessLoad(Bitmap bitmap, String s)
    {
        i.b("MTGMediaView", (new StringBuilder("fillBigimage onSuccessLoad mCurDisplayMode:")).append(mediaView.displayMode).toString());
        if(mediaView.imageView != null && mediaView.displayMode == MTGMediaView.DisplayMode.BIG_IMAGE)
        {
            if(bitmap != null)
            {
                i.b("MTGMediaView", "setimgeBitmap=======");
                mediaView.imageWidth = bitmap.getWidth();
                mediaView.imageHeight = bitmap.getHeight();
                mediaView.imageView.setImageBitmap(bitmap);
            }
            mediaView.imageView.setOnClickListener(new ImageClickAction(this));
        }
    }

    final MTGMediaView mediaView;
}
