/*
 * Click action on the player view that can open the media view's web view instead of the default
 * click. It takes the web path only when h_3 is set, the campaign's NvT2 is 3 or 4, and both z()
 * and q() return non-null. For 3, W must also be set, and the campaign's native-video tracking
 * URLs are fired. For 4, the click is reported and the click URL is loaded into t. Both paths then
 * show the web view with orientation i_2. Every other case uses the parent a().
 */
package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.click.a;
import com.mintegral.msdk.nativex.view.mtgfullview.b;

final class MTGMediaViewClosure14 extends MediaViewPlayerView.a
{

    MTGMediaViewClosure14(MTGMediaView mediaView, MediaViewPlayerView view)
    {
        super(view);
        this.mediaView = mediaView;
    }

    public final void a()
    {
        int nvt2 = mediaView.H.getNvT2();
        // Example: h_3 true with nvt2 5 takes this default branch, and h_3 false does so for any
        // nvt2.
        if(!mediaView.h_3 || nvt2 != 3 && nvt2 != 4)
        {
            super.a();
        } else
        {
            WindVaneWebViewForNV webView = mediaView.z();
            if(webView == null)
                super.a();
            else
            {
                View view = mediaView.q();
                if(view == null)
                {
                    super.a();
                } else
                {
                    if(nvt2 == 3 && mediaView.W)
                    {
                        b.a(mediaView.getContext());
                        b.a(view, mediaView.y);
                        Context context = mediaView.getContext();
                        CampaignEx campaign = mediaView.H;
                        String campaignUnitId = mediaView.H.getCampaignUnitId();
                        try
                        {
                            // Each link of the tracking chain is null-checked before the loop, and
                            // empty URLs inside it are skipped.
                            if(campaign != null && campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking().m() != null)
                            {
                                for(String url : campaign.getNativeVideoTracking().m())
                                {
                                    if(!TextUtils.isEmpty(url))
                                        a.a(context, campaign, campaignUnitId, url, false, true);
                                }

                            }
                        }
                        catch(Exception exception)
                        {
                            exception.printStackTrace();
                        }
                    } else
                    if(nvt2 == 4)
                    {
                        b.a(mediaView.getContext());
                        b.a(view, mediaView.y);
                        String clickUrl = mediaView.H.getClickURL();
                        // With an empty click URL nothing is reported or loaded, yet the web view
                        // is still shown afterwards.
                        if(!TextUtils.isEmpty(clickUrl))
                        {
                            a.a(mediaView.getContext(), mediaView.H, mediaView.k(), mediaView.getAddNVT2ToNoticeURL(), true, false);
                            mediaView.t.loadUrl(clickUrl);
                        }
                    } else
                    {
                        // Reached when nvt2 is 3 but W is false; the return skips webViewShow, so
                        // only the two web paths display it.
                        super.a();
                        return;
                    }
                    webView.webViewShow();
                    webView.orientation(mediaView.i_2);
                    return;
                }
            }
        }
    }

    final MTGMediaView mediaView;
}
