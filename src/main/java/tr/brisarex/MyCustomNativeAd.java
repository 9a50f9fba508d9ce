/*
 * A full-screen activity that renders a native ad from the "splash" slot into its own layout
 * instead of the SDK's view. onCreate sets up the window and close button, starts a five-second
 * auto-close, binds the views into static fields and creates the listener, then asks the SDK to
 * show the ad. The SDK then calls NativeAdListener. On show, it fills the icon, logo, title and
 * description and reports the impression; on error, it closes the activity. Views, the listener
 * and the current instance are static so that the static nested listener can reach them, which
 * ties them to the activity that last ran onCreate.
 */
package tr.brisarex;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.module.NativeAdData;

public class MyCustomNativeAd extends Activity {

    /**
     * Set in onCreate so the static listener has an activity to finish on error.
     */
    private static MyCustomNativeAd instance;
    public static String TAG = "MyCustomNativeAd";
    private static View mNativeAdContainer;
    private static ImageView mNativeAdIcon;
    private static ImageView mNativeAdLogo;
    private static TextView mNativeAdTitle;
    private static TextView mNativeAdDesc;
    private static Button mNativeAdClickBtn;
    private static NativeAdListener mNativeAdListener;


    // 显示自渲染广告
    public static void ShowNativeCustom(){
        // Passes the static listener, so initCustomNativeAd must run first; if it has not, the SDK
        // is handed null.
        AresAdSdk.getInstance().showNativeAd(TRActivity.g_Activity,"splash",mNativeAdListener);
    }

    private void initCustomNativeAd(){
        mNativeAdContainer = findViewById(R.id.native_ad_container);
        mNativeAdIcon = (ImageView) findViewById(R.id.iv_native_ad_icon);
        mNativeAdLogo = (ImageView) findViewById(R.id.iv_native_ad_logo);
        mNativeAdTitle = (TextView) findViewById(R.id.tv_native_ad_title);
        mNativeAdDesc = (TextView) findViewById(R.id.tv_native_ad_desc);
        mNativeAdClickBtn = (Button) findViewById(R.id.btn_clickFullScreen);
        mNativeAdClickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button itself is handed to the SDK as the clicked view.
                AresAdSdk.getInstance().onNativeAdClick(v);
            }
        });
        mNativeAdListener = new NativeAdListener();
    }

    /**
     * Static, so it reads only the outer static fields; those must already be bound by
     * initCustomNativeAd before the SDK calls back.
     */
    public static class NativeAdListener implements INativeAdListener {

        @Override
        public void onAdError(int code, String msg) {
            // Closes the activity held in the static instance, that is, the one that last ran
            // onCreate.
            instance.finish();
        }

        @Override
        public void onAdShow(NativeAdData nativeAdData) {
            Log.d(TAG,"NativeAdData:"+nativeAdData.toString());
            // The container is shown only once ad data arrives. Glide loads both images
            // asynchronously and is bound to g_Activity rather than to this activity.
            mNativeAdContainer.setVisibility(View.VISIBLE);
            Glide.with(TRActivity.g_Activity).load(nativeAdData.getAdIconUrl()).into(mNativeAdIcon);
            Glide.with(TRActivity.g_Activity).load(nativeAdData.getAdLogoUrl()).into(mNativeAdLogo);
            mNativeAdTitle.setText(nativeAdData.getAdTitle());
            mNativeAdDesc.setText(nativeAdData.getAdDesc());
            // 用于统计广告的展示次数
            AresAdSdk.getInstance().onNativeAdShow(mNativeAdContainer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any ad request, so onAdError always has an instance to finish.
        instance = this;
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_native_custom);

        // 倒计时按钮点击关闭广告
        findViewById(R.id.btn_native_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 5秒后自动关闭广告
        new Thread(){
            @Override
            public void run() {
                try {
                    // The 5000 ms wait runs on a background thread. An interrupt only ends the
                    // wait early, and finish still follows, whether or not the ad was shown.
                    Thread.sleep(1000*5);
                } catch (InterruptedException e) {
                }
                finish();
            }
        }.start();

        // Binds the views and creates the listener before ShowNativeCustom, which depends on both.
        initCustomNativeAd();

        // 展示自渲染广告
        ShowNativeCustom();
    }

    @Override
    protected void onPause() {
        AresSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        AresSDK.getInstance().onResume();
        // Points the ad SDK at this activity while it is in the foreground.
        AresAdSdk.getInstance().setCurrentActivity(this);
        super.onResume();
    }
}
