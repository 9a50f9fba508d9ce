package com.mintegral.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Mintegral ad network SDK, an ad service that is not rebuilt here. After init every ad unit has an
 * ad: a full-screen ad fires show, reward (when a reward was asked for), then close; a native ad has a campaign built
 * from its unit id whose images are the placeholders in the assets (an orange circle icon, a blue square logo);
 * banner, native and icon ads are plain views.
 * What is shown, seen and clicked is written to the log under the tag "MTGAdNetwork".
 */
public class MTGAdNetwork {

    private static final String TAG = "MTGAdNetwork";

    private static final MTGAdNetwork instance = new MTGAdNetwork();

    private String appId;

    public static MTGAdNetwork getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appKey) {
        this.appId = appId;
        Log.i(TAG, "init app " + appId);
    }

    public boolean isInitialized() {
        return appId != null;
    }

    /**
     * an ad is ready for every unit once the network is initialized
     */
    public boolean isReady(String unitId) {
        return isInitialized() && unitId != null && unitId.length() > 0;
    }

    public void showFullScreen(Activity activity, String unitId, boolean reward, MTGAdListener listener) {
        report("show " + unitId);
        listener.onShow(unitId);
        if (reward) {
            listener.onReward(unitId);
        }
        listener.onClose(unitId);
    }

    /**
     * the view of a banner, native, icon or splash ad
     */
    public View createAdView(Context context, String unitId) {
        TextView view = new TextView(context);
        view.setText("ad " + unitId);
        return view;
    }

    public MTGCampaign loadNative(String unitId) {
        return new MTGCampaign("Ad " + unitId, "An ad of unit " + unitId,
                "file:///android_asset/mintegral/icon.png", "file:///android_asset/mintegral/logo.png");
    }

    public void reportImpression(String unitId) {
        report("impression " + unitId);
    }

    public void reportClick(String unitId) {
        report("click " + unitId);
    }

    private void report(String what) {
        Log.i(TAG, what);
    }
}
