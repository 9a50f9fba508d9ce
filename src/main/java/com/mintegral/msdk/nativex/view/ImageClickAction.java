/*
 * Click action installed on the loaded big image; when the widget base class fires a(), it calls
 * j() on the media view reached through the image-load callback.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.widget.a;

final class ImageClickAction extends a
{

    ImageClickAction(MTGMediaViewClosure10 imageLoadListener)
    {
        super();
        this.imageLoadListener = imageLoadListener;
    }

    protected final void a()
    {
        imageLoadListener.mediaView.j();
    }

    final MTGMediaViewClosure10 imageLoadListener;
}
