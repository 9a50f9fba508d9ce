/*
 * Handler for messages about a media view. A message with what 1 triggers access$6300. A message
 * with what 3 must carry a View in obj, and access$4200 runs only if access$3900 accepts that
 * view. Null messages and every other code are ignored.
 */
package com.mintegral.msdk.nativex.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MTGMediaViewClosure
    extends Handler
{

    MTGMediaViewClosure(MTGMediaView mediaView)
    {
        super();
        this.mediaView = mediaView;
    }

    public final void handleMessage(Message message)
    {
        if(message == null)
            return;
        try
        {
            switch(message.what)
            {
            default:
                return;

            case 1:
                MTGMediaView.access$6300(mediaView);
                return;

            case 3:
                Object obj = message.obj;
                // A missing or non-View obj makes the message a no-op, and the cast below cannot
                // fail.
                if(obj != null && (obj instanceof View))
                {
                    View view = (View)obj;
                    if(MTGMediaView.access$3900(mediaView, view))
                        MTGMediaView.access$4200(mediaView);
                }
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final MTGMediaView mediaView;
}
