/*
 * Reports whether the device currently has an active network that reports itself as available.
 */
package com.zeus.sdk.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zeus.sdk.tools.LogUtils;

public class NetworkUtils {

    private static final String TAG = "com.zeus.sdk.info.NetworkUtils";

    public static boolean isNetworkAvailable(Context context) {
        try {
            if (context != null) {
                ConnectivityManager connectivityManager
                        = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = null;
                if (connectivityManager != null) {
                    activeNetInfo = connectivityManager.getActiveNetworkInfo();
                }
                // True only when an active network exists and isAvailable holds. A null context, a
                // missing ConnectivityManager or any exception gives false.
                return activeNetInfo != null && activeNetInfo.isAvailable();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception:", e);
        }
        return false;
    }

}
