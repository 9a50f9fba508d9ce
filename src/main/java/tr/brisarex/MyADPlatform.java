/*
 * Static wrapper over the AresAdSdk singleton that the rest of the app calls for ads. Calls that
 * need an activity pass TRActivity.g_Activity, so that field must be set before any of them run.
 * initAresAdSdk initializes the SDK, installs one global callback listener and then queries the
 * "splash" native slot. Video and interstitial checks share one hasRewardAd query and differ only
 * in which AdType they accept. Rewards reach the game as a Unity message to the "Sdk" object.
 */
package tr.brisarex;

import android.util.Log;
import android.view.Gravity;

import com.unity3d.player.UnityPlayer;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;

public class MyADPlatform {

    public static String TagMyADPlatform = "MyADPlatform";

    public static boolean GetAdsState(){
        return AresAdSdk.getInstance().isIncludeAd();
    }

    public static void initAresAdSdk(){
        AresAdSdk.getInstance().init(TRActivity.g_Activity, new IAdListener() {
            @Override
            public void onInitResult(int code, String msg) {
                Log.d(TagMyADPlatform,"code : " + code + "    msg : " + msg);
            }

            @Override
            public void onAward(String positionId) {

            }
        });

        //选择广告回调
        AdCallBackListener();

        // Runs after the callback listener is installed; its boolean result is not used here.
        AresAdSdk.getInstance().hasNativeAd(TRActivity.g_Activity,"splash");
    }

    //选择广告回调
    public static void AdCallBackListener()
    {
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String eventType) {
                Log.d(TagMyADPlatform,"onAdCallback: adType="+adType
                        +",adCallbackType="+adCallbackType+",eventType="+eventType);
                // Only ON_REWARD events reach Unity. Video and interstitial rewards send the same
                // onFinishWatchVideo message with an empty argument, so Unity cannot tell them
                // apart; every other event is only logged.
                if (adCallbackType == AdCallbackType.ON_REWARD){
                    if (adType == AdType.VIDEO){
                        UnityPlayer.UnitySendMessage("Sdk","onFinishWatchVideo","");
                    }
                    else if (adType == AdType.INTERSTITIAL){
                        UnityPlayer.UnitySendMessage("Sdk","onFinishWatchVideo","");
                    }
                }
            }
        });
    }

    //视频广告
    public static boolean HasVideo(String rewardId){
        // hasRewardAd returns the AdType that can serve the slot; this is true only for VIDEO, so
        // a slot that resolves to INTERSTITIAL gives false here.
        return AresAdSdk.getInstance().hasRewardAd(TRActivity.g_Activity,rewardId) == AdType.VIDEO;
    }

    public static void ShowVideo(String rewardId, boolean isShow){
        // isShow picks the SDK entry point: true goes through showRewardAd, the same call as
        // ShowRewardAd, while false calls showVideoAd.
        if (isShow){
            AresAdSdk.getInstance().showRewardAd(TRActivity.g_Activity,rewardId);
        }
        else {
            AresAdSdk.getInstance().showVideoAd(TRActivity.g_Activity,rewardId);
        }
    }

    /**
     * 激励广告（不论激励视频广告还是插屏广告）
     */
    public static boolean HasRewardAd(String rewardId){
        // True for any AdType except NONE. For example, a slot resolving to INTERSTITIAL gives
        // true here and in HasInterstitial, but false in HasVideo.
        return AresAdSdk.getInstance().hasRewardAd(TRActivity.g_Activity,rewardId) != AdType.NONE;
    }

    public static void ShowRewardAd(String rewardId){
        AresAdSdk.getInstance().showRewardAd(TRActivity.g_Activity,rewardId);
    }


    //插屏广告
    public static boolean HasInterstitial(String rewardId){
        return AresAdSdk.getInstance().hasRewardAd(TRActivity.g_Activity,rewardId) == AdType.INTERSTITIAL;
    }

    /**
     * Same switch as ShowVideo: true uses showRewardAd, false uses showInterstitialAd.
     */
    public static void ShowInterstitial(String rewardId, boolean isShow){
        if (isShow){
            AresAdSdk.getInstance().showRewardAd(TRActivity.g_Activity, rewardId);
        }
        else {
            AresAdSdk.getInstance().showInterstitialAd(TRActivity.g_Activity,rewardId);
        }
    }


    //Banner广告
    public static void ShowBannerAtTop(int marginTop, String rewardId){
        // marginTop is not passed on; the banner's position comes from Gravity.TOP alone.
        AresAdSdk.getInstance().showBannerAd(TRActivity.g_Activity, Gravity.TOP,rewardId);
    }
    //原生广告

    public static boolean HasNative(String rewardId){
        return AresAdSdk.getInstance().hasNativeAd(TRActivity.g_Activity,rewardId);
    }
    public static void ShowNative(String rewardId,int x, int y, int width, int height){
        // The rectangle goes straight to the SDK; HideNative takes no slot id.
        AresAdSdk.getInstance().showNativeAd(TRActivity.g_Activity,rewardId,x,y,width,height);
    }

    public static void HideNative(){
        AresAdSdk.getInstance().hideNativeAd();
    }

}
