/*
 * Static entry points that the game calls to reach the Ares platform, ad, analytics and tool SDKs.
 * Ad calls are passed on to MyADPlatform; the rest call the SDKs directly using
 * TRActivity.g_Activity and g_context. Results go back to the game through
 * UnityPlayer.UnitySendMessage, mostly to the "Sdk" object, and the player sees outcomes as
 * toasts. For purchases, PurchaseItem builds PayParams from JSON and calls pay, and the result
 * arrives in the onPayResult handler that initAresPlatform registers. The redemption, checkPay and
 * pay-result paths all send onPurchaseItemComplete in the same "0,<id>" form.
 */
package tr.brisarex;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.unity3d.player.UnityPlayer;
import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

import java.util.Map;

public class MyPlatform {
    private static String TAG = "MyPlatform";

    public static boolean HasVideo(String rewardId){
        return MyADPlatform.HasVideo(rewardId);
    }
    public static void ShowVideo(String rewardId, boolean isShow) {
        MyADPlatform.ShowVideo(rewardId, isShow);
    }

    public static boolean HasRewardAd(String rewardId){
        return MyADPlatform.HasRewardAd(rewardId);
    }
    public static void ShowRewardAd(String rewardId) { MyADPlatform.ShowRewardAd(rewardId);}

    public static boolean HasInterstitial(String rewardId){
        return MyADPlatform.HasInterstitial(rewardId);
    }
    public static void ShowInterstitial(String rewardId, boolean isShow) { MyADPlatform.ShowInterstitial(rewardId, isShow); }

    public static boolean HasNative(String rewardId){
        return MyADPlatform.HasNative(rewardId);
    }
    public static  void ShowNative(String rewardId,int x, int y, int width, int height){
        MyADPlatform.ShowNative(rewardId,x,y,width,height);
    }
    public static void HideNative(){
        MyADPlatform.HideNative();
    }

    public static void ShowShare() {
        // Posted to the UI thread, so callers on any thread can use it; the chooser takes the host
        // activity's title.
        TRActivity.g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //弹出对话框
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain"); // 纯文本

                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");

                intent.putExtra(Intent.EXTRA_TEXT,
                        "我想和你们分享这个游戏...\nhttp://www.studio.example/games/restauranttycoon/download.html");
                TRActivity.g_Activity.startActivity(Intent.createChooser(intent,
                        TRActivity.g_Activity.getTitle()));
            }
        });
    }

    public static void ShowExitDialog() {
        // Any exit prompt is left to the SDK; nothing is shown from here.
        AresPlatform.getInstance().exitSDK();
    }

    public static void PurchaseItem(String iapInfo) {
        Log.d(TAG,"Pay jsonData:"+iapInfo);
        // A null payload returns before parsing; any other string goes straight to fastjson.
        if (iapInfo == null) return;
        // Reads the keys iapID, iapPrice, iapProductId, iapName and iapInfor. For example,
        // {"iapID":"g1","iapPrice":600,...} gives extra message g1 and price 600.
        JSONObject mObjects = JSONObject.parseObject(iapInfo);
        PayParams params = new PayParams();
        // Quantity is fixed at 1 and coin number at 100 for every item, whatever the JSON holds.
        params.setBuyNum(1);//购买的商品个数
        params.setCoinNum(100);
        params.setExtraMessage(mObjects.getString("iapID"));//透传参数
        params.setPrice(mObjects.getInteger("iapPrice"));//游戏内商品的价格
        params.setProductId(mObjects.getString("iapProductId"));//商品的id
        params.setProductName(mObjects.getString("iapName"));
        params.setProductDesc(mObjects.getString("iapInfor"));
        AresPlatform.getInstance().pay(TRActivity.g_Activity,params);
    }

    public static void StatisticsFinishLevel(String levelId) {
        // Ids get a "level_" prefix, so StatisticsFinishLevel("3") reports level_3. Start, fail
        // and finish share the prefix, so their events name the same level.
        AresAnalyticsAgent.finishLevel("level_" + levelId);
    }

    public static void StatisticsStartLevel(String levelId) {
        AresAnalyticsAgent.startLevel("level_" + levelId);
    }


    public static void StatisticsFailLevel(String levelId) {
        AresAnalyticsAgent.failLevel("level_" + levelId);
    }

    public static void StatisticsCustomEvent(String eventId) {
        // 统计计数事件
        AresAnalyticsAgent.onEvent(eventId);
    }

    public static void StatisticsCustomEvent(String eventId, Map<String, String> eventData) {
        // 统计计算事件
        AresAnalyticsAgent.onEvent(eventId,eventData);
    }

    public static void StatisticsCustomEvent(String eventId, Map<String, String> eventAcc, int value) {
        // 统计计算事件
        AresAnalyticsAgent.onEventValue(eventId,eventAcc,value);
    }

    public static void useRedemoTionCode(String cardPwd) {
        SdkTools.useRedemptionCode(cardPwd,new DataCallback<String>() {
            @Override
            public void onFailed(int code,String msg) {
                Log.e(TAG,"Failed,code:"+code+" ,msg:"+msg);
                Toast.makeText(TRActivity.g_context, "兑换失败:" + msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String resultStr) {

                // A null or empty result does nothing, with no message and no toast. A result
                // containing "open" anywhere unlocks levels and passes the full string along. Any
                // other result counts as a purchase; for example, "gem100" is sent as "0,gem100".
                if (resultStr != null && resultStr.length() > 0) {
                    if (resultStr.indexOf("open") >= 0) {
                        UnityPlayer.UnitySendMessage("Sdk", "onOpenLevel", resultStr);
                        Toast.makeText(TRActivity.g_context, "兑换成功-解锁关卡", Toast.LENGTH_LONG).show();
                    } else {
                        UnityPlayer.UnitySendMessage("Sdk", "onPurchaseItemComplete", "0," + resultStr);
                        Toast.makeText(TRActivity.g_context, "兑换成功", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    public static String GetVersionName(){
        return TRActivity.versionName;
    }

    public static void skipQQChat(String QQNum) {
        if (!SdkTools.skipQQChat(QQNum)){
            //当前未安装手Q，或者安装的版本不支持
            Toast.makeText(TRActivity.g_context, "未安装手Q或安装的版本不支持", Toast.LENGTH_LONG).show();
        }
    }


    public static void sendEmailTo() {
        TRActivity.g_Activity.sendEmailTo("kefu@studio.example");
    }

    public static void callTel() {
        TRActivity.g_Activity.callPhone("0000-00000000");
    }

    public static void ShowCannotPay() {
        Toast.makeText(TRActivity.g_context, "计费暂不可用", Toast.LENGTH_LONG).show();
    }

    public static void StartCustomNativeAd(){
        Log.d(TAG,"StartCustomNativeAd");
        // Opens the custom native activity only when the SDK reports an ad for "splash", the same
        // slot MyCustomNativeAd shows; otherwise nothing happens.
        if (AresAdSdk.getInstance().hasNativeAd(TRActivity.g_Activity,"splash")){
            TRActivity.g_Activity.StartCustomNativeAd();
        }
    }

    public static void checkPay() {
        AresPlatform.getInstance().checkPay(new AresPayListener() {

            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG,"code="+code+", msg="+msg);
                // 10: 支付成功
                if (code == 10){
                    // msg is sent as it is, while onPayResult first extracts productId from JSON.
                    UnityPlayer.UnitySendMessage("Sdk", "onPurchaseItemComplete", "0," + msg);
                }
            }
        });
    }

    public static void GotoMarket(){
        TRActivity.g_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread. Every award calls getRateAwarde on TipsCanvas with an
                // empty argument; the award string is not passed on.
                SdkTools.gotoMarket(new AresAwardCallback() {
                    @Override
                    public void onAward(String s) {
                        UnityPlayer.UnitySendMessage("TipsCanvas", "getRateAwarde", "");
                    }
                });
            }
        });
    }

    public static void initAresPlatform(){
        AresPlatform.getInstance().init(TRActivity.g_Activity, new AresInitListener() {
            @Override
            public void onInitResult(int i, String msg) {
                Log.d("MainActivity", "init result.code:"+i+";msg:"+msg);
                // Codes 1 and 2 each show a toast; any other code is only logged.
                switch (i){
                    case 1:
                        Toast.makeText(TRActivity.g_context, "初始化成功", Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(TRActivity.g_context, "初始化失败", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onLoginResult(int i, AresToken aresToken) {
                // Only code 5 is acted on; other login results are ignored.
                switch (i){
                    case 5:
                        Toast.makeText(TRActivity.g_context, "登录失败", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onSwitchAccount(AresToken aresToken) {

            }

            @Override
            public void onPayResult(int i, String s) {
                Log.d(TAG, "pay result. code:"+i+";msg:"+s);
                // Codes 10, 11, 33 and 34 show a toast; any other code is only logged.
                switch (i){
                    case 10:
                        // On success, s is parsed as JSON and only its productId reaches Unity;
                        // for example, {"productId":"p1"} sends "0,p1".
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        UnityPlayer.UnitySendMessage("Sdk", "onPurchaseItemComplete", "0," + jsonObject.getString("productId"));
                        Toast.makeText(TRActivity.g_context, "支付成功", Toast.LENGTH_LONG).show();
                        break;
                    case 11:
                        Toast.makeText(TRActivity.g_context, "支付失败", Toast.LENGTH_LONG).show();
                        break;
                    case 33:
                        Toast.makeText(TRActivity.g_context, "支付取消", Toast.LENGTH_LONG).show();
                        break;
                    case 34:
                        Toast.makeText(TRActivity.g_context, "未知错误", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onLogout() {

            }
        });
    }

    public static boolean getSwichState(String swichName){
        // Switch state, ad tip and player level below are direct pass-throughs to the SDKs.
        return SdkTools.swichState(swichName);
    }
    public static boolean showAdTip(){
        return AresAdSdk.getInstance().showAdTip();
    }
    public static void onPlayerlevel(int level){
        AresAnalyticsAgent.onPlayerLevel(level);
    }

}
