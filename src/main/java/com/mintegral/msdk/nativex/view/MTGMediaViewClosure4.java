/*
 * Click action whose a() logs the click and then calls j() on the media view.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.i;
import com.mintegral.msdk.widget.a;

final class MTGMediaViewClosure4 extends a
{

    MTGMediaViewClosure4(MTGMediaView mediaView)
    {
        super();
        this.mediaView = mediaView;
    }

    protected final void a()
    {
        // An exception from logging or from j() is printed and swallowed, so it never escapes the
        // click callback.
        try
        {
            i.b("MTGMediaView", "\u70B9\u51FB\u5B89\u88C5 click");
            mediaView.j();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final MTGMediaView mediaView;
}
