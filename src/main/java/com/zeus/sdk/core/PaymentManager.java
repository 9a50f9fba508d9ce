/*
 * Client side of the SDK's server-backed purchase flow: creating signed orders, verifying a user
 * token, redeeming codes and confirming payment results. Each operation makes one ServerApi call
 * and passes the mapped reply to a DataCallback. createOrder needs a stored login token and signs
 * its request fields with an MD5 digest before sending. checkRedeemCode handles one special query
 * string locally, checks code length, and delivers server outcomes on the main thread.
 * createOrder, checkRedeemCode and checkPayCallback reject a null callback with
 * NullPointerException; verifyUser accepts null.
 */
package com.zeus.sdk.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.info.DeviceInfo;
import com.zeus.sdk.net.ServerApi;
import com.zeus.sdk.autoswitch.ChannelAutoSwitch;
import com.zeus.sdk.config.UserStorage;
import com.zeus.sdk.order.OrderInfo;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.AresDebugLogUtils;
import com.zeus.sdk.tools.EncryptUtils;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;
import com.zeus.sdk.tools.MapSignature;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PaymentManager {
    private static final String TAG = "com.zeus.sdk.core.PaymentManager";

    /**
     * 创建订单，并从服务器获得支付签名
     */
    public static void createOrder(final PayParams payParams, final DataCallback<OrderInfo> callback) {
        if (callback == null) {
            throw new NullPointerException("DataCallback cannot be null!");
        }
        // The token is read from UserStorage, not from LoginManager.isLoggedIn, so a stored token
        // is what counts. With none, the callback gets code 7 with a null message and no request
        // is made.
        final String token = UserStorage.getToken(AresSDK.getInstance().getApplicationContext());
        if (TextUtils.isEmpty(token)) {
            // 用户未登录
            LogUtils.e(TAG, "The user not logined. the token is null");
            callback.onFailed(7, null);
            return;
        }

        // orderId is captured here so the OrderInfo built from the server reply carries the
        // caller's order ID next to the returned signature.
        final String orderId = payParams.getOrderID();
        Map<String, String> data = new HashMap<String, String>();
        data.put("channelID", SdkConfig.getChannelId() + "");
        data.put("orderID", payParams.getOrderID());
        data.put("devOrderID", payParams.getDevOrderId());
        data.put("productID", payParams.getProductId());
        data.put("productName", payParams.getProductName());
        data.put("productDesc", payParams.getProductDesc());
        // money is price times 100 times buyNum, turned into a string. For example, a price of 6
        // and buyNum of 2 gives 6*100*2 = 1200 before conversion.
        data.put("money", payParams.getPrice() * 100 * payParams.getBuyNum() + "");
        data.put("extension", payParams.getExtraMessage());
        data.put("signType", "md5");

        // The signature covers every field put so far, signType included, in the order produced by
        // MapSignature.buildSortedStr. That string is then URL-encoded in UTF-8, MD5-hashed and
        // lower-cased.
        String signSrc = MapSignature.buildSortedStr(data);
        String encodeSignSrc = null;
        try {
            encodeSignSrc = URLEncoder.encode(signSrc, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(TAG, "UnsupportedEncodingException", e);
        }
        LogUtils.d(TAG, "The encoded getOrderID sign is " + encodeSignSrc);

        String sign = EncryptUtils.md5(encodeSignSrc).toLowerCase();
        LogUtils.d(TAG, "sign is " + sign);

        // sign is added only after hashing, so it is not part of its own input.
        data.put("sign", sign);

        // fastjson converts the map, now including sign, into the JSON body sent to unifyOrder.
        JSONObject json = (JSONObject) JSON.toJSON(data);
        LogUtils.d(TAG, "unifyOrder:" + json.toString());

        ServerApi.unifyOrder(json, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                onOrderResult(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
            }

            private void onOrderResult(String orderSign) {
                // The server reply string is treated as the order signature and paired with the
                // order ID captured before the request.
                OrderInfo orderInfo = new OrderInfo(orderId, orderSign);
                LogUtils.d(TAG, "result:" + orderInfo.toJson());

                if (callback != null) {
                    callback.onSuccess(orderInfo);
                }
            }
        });
    }

    /**
     * 验证用户的合法性
     */
    public static void verifyUser(String token, final DataCallback<AresToken> callback) {
        // The request carries appID and channelID as strings, the caller's token under extension,
        // and the SIM serial number as deviceID.
        JSONObject defaultParams = new JSONObject();
        String appId = SdkConfig.getAppId() + "";
        String channelId = SdkConfig.getChannelId() + "";
        defaultParams.put("appID", appId);
        defaultParams.put("channelID", channelId);
        defaultParams.put("extension", token);
        defaultParams.put("deviceID",
                DeviceInfo.getSimSerialNumber(AresSDK.getInstance().getApplicationContext()));
        ServerApi.userAuth(defaultParams, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject info) {
                onUserAuthResult(info);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
            }

            public void onUserAuthResult(JSONObject data) {
                // Each AresToken field is read from the reply by name. fastjson's getLongValue
                // gives 0 for a missing userID, while missing string fields become null.
                AresToken aresToken = new AresToken(
                        data.getLongValue("userID"),
                        data.getString("sdkUserID"),
                        data.getString("sdkUserName"),
                        data.getString("token"),
                        data.getString("extension"));
                if (callback != null) {
                    callback.onSuccess(aresToken);
                }
            }
        });
    }

    /**
     * 兑换码兑换
     */
    public static void checkRedeemCode(final String suid, final DataCallback<String> callback) {
        if (callback == null) {
            throw new NullPointerException("DataCallback cannot be null!");
        }
        // The literal user_id is a local query, not a code. On the main thread it shows the
        // current Ares user ID as a tip when logged in and the ID is non-null. It then returns
        // without calling the callback or the server.
        if (!TextUtils.isEmpty(suid) && suid.equals("user_id")) {
            AresSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Long userId = AresSDK.getInstance().getAresUserId();
                    if (LoginManager.isLoggedIn() && userId != null) {
                        InnerTools.tip(String.valueOf(userId));
                    }
                }
            });
            return;
        }

        LogUtils.d(TAG, "start check redeem code:" + suid);
        AresDebugLogUtils.d("start check redeem code:" + suid);

        // Only codes of exactly 5 characters or of 12 or more are sent. A 10-character code, for
        // example, fails here with 1104 on the calling thread, while server outcomes arrive on the
        // main thread.
        if (!TextUtils.isEmpty(suid) && (suid.length() == 5 || suid.length() >= 12)) {
            ServerApi.useRedemptionCode(suid, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    onRedeemSuccess(data);
                }

                @Override
                public void onFailed(final int code, final String msg) {
                    // Failures are moved to the main thread before the callback runs and before
                    // any tip is shown.
                    AresSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailed(code, msg);
                            }
                            if (InnerTools.isNeedPackage()) {
                                InnerTools.tip("兑换码使用失败，code=" + code + ",msg=" + msg);
                            }
                            AresDebugLogUtils.d("check redeem code failed:code=" + code + ",msg="
                                    + msg);
                        }
                    });
                }

                // The parameter is the server reply and shadows the outer suid. It holds a product
                // ID or the marker open_all.
                private void onRedeemSuccess(final String suid) {
                    AresSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // An open_all reply switches ChannelAutoSwitch to open-all and stops
                            // there, so the callback is not invoked and no tip is shown.
                            if ("open_all".equals(suid)) {
                                ChannelAutoSwitch.setOpenAll();
                            } else {
                                if (callback != null) {
                                    callback.onSuccess(suid);
                                }
                                // The tip appears only when InnerTools.isNeedPackage is true; the
                                // callback runs regardless.
                                if (InnerTools.isNeedPackage()) {
                                    InnerTools.tip("兑换码使用成功，productId为" + suid);
                                }
                                AresDebugLogUtils.d("check redeem code success:" + suid);
                            }
                        }
                    });
                }
            });
        } else {
            // 兑换码格式错误
            callback.onFailed(1104, "兑换码格式错误");
        }

    }

    /**
     * 提交支付结果到服务器
     */
    public static void checkPayCallback(String payResult, final DataCallback<String> callback) {
        if (callback == null) {
            throw new NullPointerException("DataCallback cannot be null!");
        }
        LogUtils.d(TAG, "Start check PayCallback:" + payResult);
        // The raw payResult string goes to the server unchanged; this method does no parsing or
        // validation of it.
        ServerApi.checkPayCallback(payResult, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                onCheckResult(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }

            // The server reply, a goods ID, goes straight to the callback. Unlike redeem results,
            // it is not posted to the main thread here.
            public void onCheckResult(String goodsId) {
                callback.onSuccess(goodsId);
            }
        });
    }
}
