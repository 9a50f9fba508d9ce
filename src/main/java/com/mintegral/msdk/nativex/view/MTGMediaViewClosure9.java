/*
 * Click action that picks how the media view reacts to a click from its flags h_3 and d_3, the
 * state of x, and the state of player o.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.i;
import com.mintegral.msdk.widget.a;

final class MTGMediaViewClosure9 extends a
{

    MTGMediaViewClosure9(MTGMediaView mediaView)
    {
        super();
        this.mediaView = mediaView;
    }

    protected final void a()
    {
        try
        {
            // access$4600 runs only when h_3 is false, before any branch is chosen.
            if(!mediaView.h_3)
                MTGMediaView.access$4600(mediaView);
            // Branch order: with d_3 set, h_3 clear and x absent or detached, try access$6400.
            // Otherwise a set h_3 leads to access$6500, and anything else calls j().
            if(mediaView.d_3 && !mediaView.h_3 && (mediaView.x == null || mediaView.x.getParent() == null))
            {
                // access$6400 fires only when o is playing and its half loading view is hidden;
                // otherwise the click is just logged and dropped.
                if(!mediaView.o.halfLoadingViewisVisible() && mediaView.o.isPlaying())
                {
                    MTGMediaView.access$6400(mediaView);
                } else
                {
                    i.b("MTGMediaView", "is loading or no playing return;");
                }
            } else
            if(mediaView.h_3)
            {
                i.b("MTGMediaView", "fullScreenShowUI");
                MTGMediaView.access$6500(mediaView);
            } else
            {
                mediaView.j();
                i.d("MTGMediaView", "\u4E0D\u5141\u8BB8\u5168\u5C4F \u8DF3gp");
            }
        }
        catch(Throwable throwable)
        {
            i.c("MTGMediaView", throwable.getMessage(), throwable);
        }
    }

    final MTGMediaView mediaView;
}
