/*
 * Drives user login. autoLogin and thirdLogin check the network and the app key, build a
 * LoginData, and pass it to login. login signs, encrypts and sends it, and on success stores the
 * returned user, token and login data through UserStorage. The token stays in a static field, and
 * getHeaders adds it to requests once the core login state reports a logged-in user. Because the
 * last successful LoginData is saved, an auto login in an offline game replays it, so a
 * third-party login repeats automatically.
 */
package com.zeus.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.info.AppSignUtils;
import com.zeus.sdk.info.DeviceUuidProvider;
import com.zeus.sdk.net.ServerApi;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginManager {
    private final static String TAG = "com.zeus.sdk.config.LoginManager";
    /**
     * Set only by setAgentInfo and null before that. It is sent in the headers as it is.
     */
    private static String customUa;
    private static String selfAgent;
    /**
     * Taken from the extra field of each successful login, and otherwise read lazily from storage.
     */
    private static String token;


    /**
     * Returns null when third is null, or when both its id and the extension are empty. thirdLogin
     * rejects that case first, so from there the result is non-null.
     */
    private static LoginData buildThirdLoginData(Context context, ThirdPartyInfo third, String extension) {
        if (third != null && (!TextUtils.isEmpty(third.thirdId) || !TextUtils.isEmpty(extension))) {
            LoginData data = new LoginData(LoginData.LoginType.THIRD);
            data.deviceId = DeviceUuidProvider.getDeviceUuid(context);
            data.userName = "";
            data.thirdInfo = third;
            data.extension = extension;
            return data;
        }
        LogUtils.e(TAG, "Third key is empty!");
        return null;
    }

    /**
     * While the cached token is empty, it is re-read from storage on every call.
     */
    public static String getToken(Context context) {
        if (TextUtils.isEmpty(token)) {
            token = UserStorage.getToken(context);
        }
        return token;
    }


    /**
     * Returns null when not logged in, so callers must handle a missing header map.
     */
    public static Map<String, String> getHeaders() {
        if (com.zeus.sdk.core.LoginManager.isLoggedIn()) {
            Map<String, String> headerParams = new HashMap<>();
            headerParams.put("Self-Agent", selfAgent);
            headerParams.put("Custom-UA", customUa);
            headerParams.put("token", getToken(AresSDK.getInstance().getApplicationContext()));
            return headerParams;
        } else {
            return null;
        }
    }

    /**
     * callback must not be null here. Failures use code 110 for no network, 103 for no app key and
     * 36 for online games.
     */
    public static void autoLogin(final Context context, final DataCallback<UserInfo> callback) {
        LogUtils.d(TAG, "User auto login");
        if (!InnerTools.isNetworkAvailable()) {
            LogUtils.e(TAG, "User auto login,but network unavailable");
            callback.onFailed(110, "User auto login,but network unavailable");
            return;
        }
        if (TextUtils.isEmpty(SdkConfig.getAppKey())) {
            callback.onFailed(103, "NO AppKey");
            return;
        }
        if (SdkConfig.isOfflineGame(context)) {
            // For example, after a successful thirdLogin, the saved THIRD data is loaded here and
            // sent again. Fresh AUTO data built from the device UUID is used only when nothing was
            // saved.
            LoginData data = UserStorage.loadLoginData(context);
            if (data == null) {
                data = buildAutoLoginData(context);
            }
            LogUtils.d(TAG, "login type:" + data.type);
            login(context, data, callback);
        } else {
            LogUtils.d(TAG, "online game, no need auto login");
            callback.onFailed(36, "No need auto login");
        }
    }

    private static void login(final Context context, final LoginData loginData, final DataCallback<UserInfo> callback) {
        // Filled just before serializing, so every request carries the current app signature.
        loginData.appSign = AppSignUtils.getAppSign(context);
        String json = loginData.toJson();
        if (!TextUtils.isEmpty(json)) {
            LogUtils.d(TAG, "login:" + json);
            // Only this encrypted form of the JSON goes to the server.
            String checksum = InnerTools.encryptionData(json, 0, false);
            LogUtils.d(TAG, "checksum:" + checksum);
            ServerApi.userLogin(checksum, new DataCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    handleUserInfo(userInfo);
                }

                @Override
                public void onFailed(int code, String message) {
                    if (callback != null)
                        callback.onFailed(code, message);
                }

                public void handleUserInfo(UserInfo userInfo) {
                    // The token is set in memory before storing, so getHeaders sees it at once
                    // rather than after the asynchronous preference write.
                    token = userInfo.extra;
                    UserStorage.saveUser(context, userInfo);
                    // Login data is saved only after a success, and this is what lets autoLogin
                    // replay this exact login later.
                    UserStorage.saveLoginData(context, loginData);
                    if (callback != null)
                        callback.onSuccess(userInfo);
                }
            });
        } else {
            if (callback != null)
                callback.onFailed(5, "login data error.");
        }
    }

    /**
     * key becomes the platform in ThirdPartyInfo. Either id or extension must be non-empty,
     * otherwise 105 is reported.
     */
    public static void thirdLogin(Context context, String key, String id, String nick, String extension, final DataCallback<UserInfo> callback) {
        LogUtils.d(TAG, "User third login");
        if (!InnerTools.isNetworkAvailable()) {
            LogUtils.e(TAG, "User third login,but network unavailable");
            if (callback != null)
                callback.onFailed(110, "User third login,but network unavailable");
            return;
        }
        if (TextUtils.isEmpty(SdkConfig.getAppKey())) {
            if (callback != null)
                callback.onFailed(103, "NO APP KEY");
            return;
        }
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(extension)) {
            if (callback != null)
                callback.onFailed(105, "NO THIRD ID");
            return;
        }
        ThirdPartyInfo info = new ThirdPartyInfo(key, id, nick);
        LoginData loginData = buildThirdLoginData(context, info, extension);
        login(context, loginData, callback);
    }

    public static void setAgentInfo(String selfAgent, String customUa) {
        LoginManager.selfAgent = selfAgent;
        LoginManager.customUa = customUa;
    }

    private static LoginData buildAutoLoginData(Context context) {
        LoginData data = new LoginData(LoginData.LoginType.AUTO);
        data.deviceId = DeviceUuidProvider.getDeviceUuid(context);
        data.userName = "";
        return data;
    }

}
