package com.mintegral.msdk.nativex.view;

import android.widget.TextView;

final class MTGMediaViewClosure5
    implements Runnable
{

    MTGMediaViewClosure5(MTGMediaView mtgmediaview)
    {
        mediaView = mtgmediaview;
    }

    public final void run()
    {
        MTGMediaView.access$2200(mediaView);
        if(mediaView.h_3)
        {
            TextView textview = mediaView.C;
        }
    }

    final MTGMediaView mediaView;
}
