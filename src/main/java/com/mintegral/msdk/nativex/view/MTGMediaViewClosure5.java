/*
 * Runnable that calls access$2200 on the media view, so that call can be posted or scheduled as a
 * task.
 */
package com.mintegral.msdk.nativex.view;


final class MTGMediaViewClosure5
    implements Runnable
{

    MTGMediaViewClosure5(MTGMediaView mediaView)
    {
        this.mediaView = mediaView;
    }

    public final void run()
    {
        MTGMediaView.access$2200(mediaView);
    }

    final MTGMediaView mediaView;
}
