/*
 * Runnable posted by MTGMediaViewClosure13 on each timer run. If x exists but has no parent, it
 * calls access$5300 and takes o out of full screen when o is in it. It then sends G a message
 * whose what is 2 when h_3 is set and 1 otherwise.
 */
package com.mintegral.msdk.nativex.view;

import android.os.Message;

import com.mintegral.msdk.base.utils.i;

final class ProgressTimerRunnable
    implements Runnable
{

    ProgressTimerRunnable(MTGMediaViewClosure13 timerTask)
    {
        this.timerTask = timerTask;
    }

    public final void run()
    {
        try
        {
            if(timerTask.mediaView.x != null && timerTask.mediaView.x.getParent() == null)
            {
                MTGMediaView.access$5300(timerTask.mediaView);
                if(timerTask.mediaView.o != null && timerTask.mediaView.o.curIsFullScreen())
                {
                    i.b("MTGMediaView", "handler mPlayerView.setExitFullScreen();");
                    timerTask.mediaView.o.setExitFullScreen();
                }
            }
            // A fresh message is obtained for each send, because a message handed to sendMessage
            // belongs to its queue until handled.
            Message message = Message.obtain();
            if(timerTask.mediaView.h_3)
                message.what = 2;
            else
                message.what = 1;
            timerTask.mediaView.G.sendMessage(message);
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    final MTGMediaViewClosure13 timerTask;
}
