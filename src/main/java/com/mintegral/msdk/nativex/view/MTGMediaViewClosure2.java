/*
 * Click listener that forwards every click on its view to the media view's access$6500, the same
 * call MTGMediaViewClosure9 makes when h_3 is set.
 */
package com.mintegral.msdk.nativex.view;

import android.view.View;

final class MTGMediaViewClosure2
    implements android.view.View.OnClickListener
{

    MTGMediaViewClosure2(MTGMediaView mediaView)
    {
        this.mediaView = mediaView;
    }

    public final void onClick(View view)
    {
        MTGMediaView.access$6500(mediaView);
    }

    final MTGMediaView mediaView;
}
