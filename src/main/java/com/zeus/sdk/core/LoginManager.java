/*
 * Runs the SDK's login flows and records the outcome in one static flag, which other code reads
 * through isLoggedIn. login passes externally supplied credentials to the config-layer
 * LoginManager's thirdLogin and turns the returned UserInfo into an AresToken for the caller.
 * autoLogin asks the same layer to log in without credentials and reports only through logs and a
 * platform event. Both paths call onLoginSucceeded on success, which starts channel switching,
 * location, device upload and user-portrait loading. loggedIn changes only inside those result
 * callbacks, not when a login call returns.
 */
package com.zeus.sdk.core;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.ads.AdManager;
import com.zeus.sdk.autoswitch.ChannelAutoSwitch;
import com.zeus.sdk.config.ExtendInfo;
import com.zeus.sdk.config.UserInfo;
import com.zeus.sdk.device.DeviceHelper;
import com.zeus.sdk.device.LocationHelper;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.tools.AresDebugLogUtils;
import com.zeus.sdk.tools.LogUtils;

/**
 * 内部类，用于登录流程
 */
public class LoginManager {

    private static final String TAG = "com.zeus.sdk.core.LoginManager";

    /**
     * Shared by both flows. It is set true on a successful login and false on any failure or
     * missing extendInfo. It starts false and nothing else in this class resets it.
     */
    private static boolean loggedIn = false;

    /**
     * 开启自动登录
     */
    public static void startAutoLogin() {
        // Delegates without extra checks, so the offline-game gate in autoLogin applies here too.
        autoLogin();
    }

    /**
     * 开始登录
     */
    public static void login(String extendInfo, String token, String uid, String extension,
                             final DataCallback<AresToken> callback) {
        // An exception thrown while starting the third login is caught and reported to the
        // callback as code -1 with the exception message. Failures reported later go through
        // onFailed instead.
        try {
            AresDebugLogUtils.d("start third login.");
            com.zeus.sdk.config.LoginManager
                    .thirdLogin(AresSDK.getInstance().getApplicationContext(),
                            extendInfo,
                            token,
                            uid,
                            extension,
                            new DataCallback<UserInfo>() {
                                @Override
                                public void onSuccess(UserInfo data) {
                                    onLoginResult(data);
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    // The caller hears of the failure before loggedIn is cleared.
                                    if (callback != null) {
                                        callback.onFailed(code, msg);
                                    }

                                    loggedIn = false;
                                    AresDebugLogUtils.d("login failed.");
                                }

                                private void onLoginResult(UserInfo data) {
                                    String message;
                                    // A success reply counts as a login only when it carries
                                    // extendInfo. Without it the caller gets code -1 even though
                                    // thirdLogin reported success.
                                    ExtendInfo extendInfo = data.extendInfo;
                                    if (extendInfo != null) {
                                        AresToken result = new AresToken();
                                        result.setSuc(true);
                                        result.setUserID(extendInfo.appUserId);
                                        result.setSdkUserID(extendInfo.sdkUserId);
                                        result.setExtension(extendInfo.extension);
                                        // 用户名取nickname
                                        result.setUserName(data.nickName);
                                        // The token handed to the caller comes from UserInfo.extra
                                        // rather than from extendInfo.
                                        result.setToken(data.extra);

                                        // loggedIn is set before the callback runs, so a caller
                                        // checking isLoggedIn inside onSuccess sees true. The
                                        // post-login services start only after the caller's
                                        // callback returns.
                                        loggedIn = true;
                                        if (callback != null) {
                                            callback.onSuccess(result);
                                        }
                                        onLoginSucceeded();
                                        message = "login success:" + data.toJson();
                                    } else {
                                        if (callback != null) {
                                            callback.onFailed(-1, "extendInfo is null.");
                                        }
                                        loggedIn = false;
                                        message = "login failed.";
                                    }
                                    AresDebugLogUtils.d(message);
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(-1, "login error:" + e.getMessage());
            }
        }
    }

    /**
     * 判断账户是否已经登录
     */
    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void autoLogin() {
        try {
            // Auto login proceeds only when SdkConfig reports an offline game. Otherwise the
            // method returns without touching loggedIn or logging anything.
            if (!SdkConfig.isOfflineGame(AresSDK.getInstance().getApplicationContext())) {
                return;
            }

            AresDebugLogUtils.d("start auto login.");
            com.zeus.sdk.config.LoginManager
                    .autoLogin(AresSDK.getInstance().getApplicationContext(),
                            new DataCallback<UserInfo>() {
                                /**
                                 * 登录成功 自动登录
                                 */
                                public void onAutoLoginResult(UserInfo resultData) {
                                    LogUtils.i(TAG, "Login success.");
                                    // Event 1 is sent to AresPlatform on each successful auto
                                    // login; the third-login path does not send it.
                                    AresPlatform.getInstance().onEvent(1, "login success.");

                                    // Unlike the third-login path, the follow-up services start
                                    // here before loggedIn is set to true.
                                    onLoginSucceeded();
                                    loggedIn = true;
                                    AresDebugLogUtils.d("login success:" + resultData.toJson());
                                }

                                public void onSuccess(UserInfo resultData) {
                                    onAutoLoginResult(resultData);
                                }

                                // Failure only clears loggedIn and logs, since there is no caller
                                // callback on this path.
                                public void onFailed(int state, String msg) {
                                    LogUtils.e(TAG, "Login failed, Do nothing");
                                    loggedIn = false;
                                    AresDebugLogUtils.d("login failed.");
                                }
                            });
        } catch (Exception e) {
            // Exceptions, including any from the offline-game check, are logged and swallowed.
            LogUtils.e(TAG, "Exception", e);
        }
    }

    /**
     * Starts the post-login services in a fixed order. Both login paths call it on success and it
     * has no guard, so each successful login starts them again.
     */
    private static void onLoginSucceeded() {
        ChannelAutoSwitch.load();
        LocationHelper.startLocating();
        DeviceHelper.uploadDeviceInfo();
        AdManager.loadUserPortrait(AresSDK.getInstance().getApplicationContext());
    }
}
