package com.zeus.sdk.ad.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.PrefStore;

/**
 * splash ad shown when the game comes back to the foreground
 */
public class SplashInterstitialAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // the game goes to the background for this ad: coming back is no switch-in
        ChannelCallbackHelper.skipSwitchAd = true;
        PrefStore.putInt(this, "switch_ad_splash_times", PrefStore.getInt(this, "switch_ad_splash_times") + 1);
        AresAdSdk.getInstance().showSplashAd(this, container, 3000, "switchin", new ISplashAdListener() {
            @Override
            public void onAdFailed(String msg) {
                finish();
            }

            @Override
            public void onAdDismissed() {
                finish();
            }
        });
    }
}
