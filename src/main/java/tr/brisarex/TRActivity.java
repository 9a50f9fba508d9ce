/*
 * Hosts the Unity player as the app's only content view and relays lifecycle, input, configuration
 * and permission callbacks to it and to the Ares platform and ad SDKs. onCreate builds the player,
 * publishes the activity through the static g_Activity and g_context fields, then starts the
 * platform, ad and push services and may open the custom native ad screen. Static helpers called
 * from elsewhere reach the running instance through g_Activity, so they work only after onCreate
 * has run. A full wake lock is acquired in onResume and released in onPause, keeping the screen on
 * only while the game is in front.
 */
package tr.brisarex;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.umeng.message.PushAgent;
import com.unity3d.player.UnityPlayer;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.tools.SdkTools;

public class TRActivity extends Activity {
    /**
     * Assigned in onCreate and never cleared; static callers such as getUnityPlayer and callPhone
     * dereference it, so calling them before onCreate throws a NullPointerException.
     */
    public static TRActivity g_Activity = null;
    public static Context g_context = null;

    /**
     * Stay at 0 and "1.0.0" when initGameType cannot read the package info.
     */
    public static int versionCode = 0;
    public static String versionName = "1.0.0";

    protected String iapKey = "";
    @SuppressLint("Wakelock")
    private PowerManager.WakeLock mWakeLock;
    /**
     * Overwritten in onCreate with the device API level; onWindowFocusChanged reads it to decide
     * whether to apply the immersive flags.
     */
    private int sdkVersion = 14;
    protected UnityPlayer mUnityPlayer;

    protected static UnityPlayer getUnityPlayer(){
        return g_Activity.mUnityPlayer;
    }

    public static void GetAdState(){
        // Sends the ad state to the Unity object "FrameworkInit" as a string, "1" when
        // MyADPlatform.GetAdsState() is true and "0" when it is false.
        UnityPlayer.UnitySendMessage("FrameworkInit","onAdMod",(MyADPlatform.GetAdsState()?1:0)+"");
    }

    public static long GetStandardTime(){
        return SdkTools.getStandardTime();
    }

    /**
     * The lock stays null if the power service is unavailable, and onResume and onPause check for
     * null before using it.
     */
    private void createWakeLock() {
        PowerManager pw = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (pw != null) {
            this.mWakeLock = pw.newWakeLock(PowerManager.FULL_WAKE_LOCK, "myapp:chef");
        }
    }

    public void StartCustomNativeAd(){
        AresAdSdk.getInstance().hasNativeAd(g_Activity,"splash");
        boolean hasSplashNative = AresAdSdk.getInstance().hasNativeAd(g_Activity,"splash");
        // The native ad activity opens only when ads are enabled and a "splash" native ad is
        // available; otherwise nothing happens.
        if (MyADPlatform.GetAdsState() && hasSplashNative) {
            Intent intent = new Intent(TRActivity.this, MyCustomNativeAd.class);
            startActivity(intent);
        }
    }

    protected void initGameType() {
        String appPkgName = this.getPackageName();
        // Any lookup failure is swallowed, so the static defaults remain in place.
        try {
            versionCode = this.getPackageManager().getPackageInfo(appPkgName, 0).versionCode;
            versionName = this.getPackageManager().getPackageInfo(appPkgName, 0).versionName;
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go straight to Unity here; down and up events take normal
        // dispatch and reach Unity through onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == data) Log.d("onActivityResult", "requestCode =  " + requestCode + "   ,resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        AresSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty so the back key does not finish the activity; the key still reaches Unity through
     * onKeyDown and onKeyUp.
     */
    @Override
    public void onBackPressed() {
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    // Notify AresSDK
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        AresSDK.getInstance().onConfigurationChanged(newConfig);
    }

    // init Ares SDK
    @SuppressLint({"Wakelock", "InvalidWakeLockTag"})
    @SuppressWarnings("all")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        createWakeLock();
        mUnityPlayer.requestFocus();
        // Set before StartCustomNativeAd, which passes g_Activity to the ad SDK.
        g_Activity = this;
        g_context = this;
        initGameType();

        // 全屏沉浸模式
        sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        // The first pass uses the plain immersive flag; onWindowFocusChanged later switches to the
        // sticky variant each time focus returns.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }

        //初始化平台服务和广告平台服务
        MyPlatform.initAresPlatform();
        MyADPlatform.initAresAdSdk();
        //友盟推送
        PushAgent.getInstance(this).onAppStart();
        //拉起自定义Native广告界面
        StartCustomNativeAd();
    }

    // End AresSDK
    @Override
    protected void onDestroy() {
        // Unity is shut down first, then the SDKs are torn down, and System.exit ends the whole
        // process, so nothing after this line runs.
        mUnityPlayer.quit();
        super.onDestroy();
        AresSDK.getInstance().onDestroy();
        AresAdSdk.getInstance().exit();
        System.exit(0);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent ev) {
        return mUnityPlayer.injectEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mUnityPlayer.injectEvent(ev);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.setIntent(newIntent);
        AresSDK.getInstance().onNewIntent(newIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        AresSDK.getInstance().onPause();
        // Balances the acquire in onResume; the lifecycle always runs onResume before onPause, so
        // the lock is held when it is released here.
        if (this.mWakeLock != null) {
            this.mWakeLock.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AresSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AresSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        AresSDK.getInstance().onResume();
        //设置当前Activity
        AresAdSdk.getInstance().setCurrentActivity(g_Activity);
        if (this.mWakeLock != null) {
            this.mWakeLock.acquire();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AresSDK.getInstance().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        AresSDK.getInstance().onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level forwards a low-memory signal to Unity; other trim levels
        // just reach the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);

        // 全屏沉浸模式
        if (hasFocus) {
            if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void callPhone(final String phoneNum) {
        // Builds and starts the call intent on the UI thread, so it can be invoked from another
        // thread such as Unity's.
        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                //6.0 没有CALL_PHONE权限时不拨打
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
        });
    }

    public void sendEmailTo(String mailAcc)
    {
        g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // ACTION_SENDTO with a mailto URI opens an email app addressed to mailAcc, with a
                // fixed subject and an empty body.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + mailAcc));
                intent.putExtra(Intent.EXTRA_SUBJECT, "标题");
                intent.putExtra(Intent.EXTRA_TEXT,"");
                startActivity(intent);

            }
        });
    }
}
