/*
 * Keeps the logged-in user, the last login data, the session token and a paid flag in one private
 * SharedPreferences file, with static caches in front of them. saveUser replaces the cached user
 * and resets the derived id, name and app user id. The getters then rebuild those from the cached
 * user, or from the stored JSON when the cached user is null. Writes use apply, so they reach disk
 * asynchronously while the caches update at once.
 */
package com.zeus.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.tools.LogUtils;

public class UserStorage {
    private final static String TAG = "com.zeus.sdk.config.UserStorage";
    private static final String PREF_NAME = "user_pref";
    private static final String USER_ITEM_KEY = "user_default";
    private static final String LOGIN_DATA_KEY = "login_data_default";
    private static UserInfo cachedUser;
    /**
     * 0 means the value has not been derived yet. getUserId and getAppUserId recompute while it is
     * 0 or less.
     */
    private static Long cachedUserId = 0L;
    private static String cachedUserName;
    private static Long cachedAppUserId = 0L;
    /**
     * Once true, it stays true for the process and preferences are no longer read.
     */
    private static boolean hasPaid;

    /**
     * Returns null when there is no context or no stored user.
     */
    public static UserInfo loadUser(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String json = sp.getString(USER_ITEM_KEY, "");
            LogUtils.d(TAG, "saved user:" + json);
            if (!TextUtils.isEmpty(json)) {
                return UserInfo.parse(JSON.parseObject(json));
            }
        }
        return null;
    }

    public static void saveLoginData(Context context, LoginData loginData) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            String json = loginData.toJson();
            if (!TextUtils.isEmpty(json))
                editor.putString(LOGIN_DATA_KEY, json);
            editor.apply();
        }
    }

    /**
     * An empty token leaves the previously stored token in place. So a login that returns no token
     * keeps the old session token on disk.
     */
    public static void saveUser(Context context, UserInfo userInfo) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            String token = userInfo.extra;
            if (!TextUtils.isEmpty(token)) {
                editor.putString("token", token);
            }
            String json = userInfo.toJson();
            cachedUser = userInfo;
            // These are reset so the getters derive the new user's values instead of returning the
            // previous user's.
            cachedUserId = 0L;
            cachedUserName = null;
            cachedAppUserId = 0L;
            if (!TextUtils.isEmpty(json))
                editor.putString(USER_ITEM_KEY, json);
            editor.apply();
        }
    }

    /**
     * Parsing throws if the stored type is no longer a LoginType name.
     */
    public static LoginData loadLoginData(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String json = sp.getString(LOGIN_DATA_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                LogUtils.d(TAG, "saved login data:" + json);
                return LoginData.parse(JSON.parseObject(json));
            }
        }
        return null;
    }

    public static String getToken(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            return sp.getString("token", "");
        }
        return "";
    }

    /**
     * For example, with no stored user, cachedUser stays null and this returns 0. The next call
     * then tries loading again.
     */
    public static Long getUserId(Context context) {
        if (cachedUserId <= 0) {
            if (cachedUser == null) {
                cachedUser = loadUser(context);
            }
            if (cachedUser != null) {
                cachedUserId = cachedUser.userId;
            }
        }
        return cachedUserId;
    }

    public static String getUserName(Context context) {
        if (TextUtils.isEmpty(cachedUserName)) {
            if (cachedUser == null) {
                cachedUser = loadUser(context);
            }
            if (cachedUser != null) {
                // Prefers the nickname and falls back to name when the nickname is empty.
                cachedUserName = TextUtils.isEmpty(cachedUser.nickName) ? cachedUser.name : cachedUser.nickName;
            }
        }
        return cachedUserName;
    }

    public static Long getAppUserId(Context context) {
        if (cachedAppUserId <= 0) {
            if (cachedUser == null) {
                cachedUser = loadUser(context);
            }
            // Stays 0 when the user has no extendInfo.
            if (cachedUser != null && cachedUser.extendInfo != null) {
                cachedAppUserId = cachedUser.extendInfo.appUserId;
            }
        }
        return cachedAppUserId;
    }

    public static boolean hasPaid(Context context) {
        if (!hasPaid && context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            hasPaid = sp.getBoolean("has_paid", false);
        }
        return hasPaid;
    }

    /**
     * The pay amount is recorded on every call, but the flag is written only the first time.
     */
    public static void markPaid(Context context) {
        SdkConfig.recordPayAmount();
        if (!hasPaid && context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("has_paid", true);
            editor.apply();
            hasPaid = true;
        }
    }
}
