package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.i;
import com.mintegral.msdk.nativex.view.mtgfullview.BaseView;

/**
 * Stand-in for the Mintegral SDK's media view (a native ad with a big image or a video), holding the fields and
 * methods its handler, listeners and timer (the MTGMediaViewClosure* classes) use. Each step writes a line to the log
 * under "MTGMediaView"; entering and leaving full screen set h_3.
 */
public class MTGMediaView extends FrameLayout {

    private static final String TAG = "MTGMediaView";

    public enum DisplayMode {
        BIG_IMAGE,
        VIDEO
    }

    DisplayMode displayMode = DisplayMode.BIG_IMAGE;
    ImageView imageView;
    int imageWidth;
    int imageHeight;
    /** the view's handler */
    Handler G;
    /** the campaign shown */
    CampaignEx H;
    /** in full screen */
    boolean h_3;
    /** full screen allowed */
    boolean d_3;
    /** end card ready */
    boolean W;
    /** landscape */
    boolean i_2;
    /** full-screen view */
    BaseView y;
    /** end-card web view */
    WindVaneWebViewForNV t;
    /** full-screen container */
    View x;
    MediaViewPlayerView o;

    public MTGMediaView(Context context) {
        super(context);
        G = new MTGMediaViewClosure(this);
        imageView = new ImageView(context);
        addView(imageView);
        o = new MediaViewPlayerView(context);
        t = new WindVaneWebViewForNV(context);
        y = new BaseView(context);
    }

    /**
     * the click: to the campaign's store page
     */
    void j() {
        i.b(TAG, "click, go to the market");
    }

    /**
     * the end-card web view
     */
    WindVaneWebViewForNV z() {
        return t;
    }

    /**
     * the end-card view to show in full screen
     */
    View q() {
        return t;
    }

    /**
     * the unit id
     */
    String k() {
        return H.getCampaignUnitId();
    }

    public String getAddNVT2ToNoticeURL() {
        String url = H.getClickURL();
        return url + (url.contains("?") ? "&" : "?") + "nv_t2=" + H.getNvT2();
    }

    static void access$6300(MTGMediaView view) {
        i.b(TAG, "refresh progress");
    }

    static boolean access$3900(MTGMediaView view, View shown) {
        return shown.isShown();
    }

    static void access$4200(MTGMediaView view) {
        i.b(TAG, "report impression");
    }

    static void access$6500(MTGMediaView view) {
        i.b(TAG, "show full screen ui");
    }

    static void access$2200(MTGMediaView view) {
        i.b(TAG, "init ui");
    }

    static void access$4600(MTGMediaView view) {
        i.b(TAG, "click in small screen");
    }

    static void access$6400(MTGMediaView view) {
        view.h_3 = true;
        i.b(TAG, "enter full screen");
    }

    static void access$5300(MTGMediaView view) {
        view.h_3 = false;
        i.b(TAG, "exit full screen");
    }
}
