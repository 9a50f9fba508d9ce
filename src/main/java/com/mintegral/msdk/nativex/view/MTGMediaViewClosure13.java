/*
 * Timer task that, on each run, hands a ProgressTimerRunnable to G.post so the work runs where G
 * dispatches rather than on the timer's thread.
 */
package com.mintegral.msdk.nativex.view;

import java.util.TimerTask;

final class MTGMediaViewClosure13
    extends TimerTask
{

    MTGMediaViewClosure13(MTGMediaView mediaView)
    {
        super();
        this.mediaView = mediaView;
    }

    public final void run()
    {
        mediaView.G.post(new ProgressTimerRunnable(this));
    }

    final MTGMediaView mediaView;
}
