/*
 * Volley HTTP stack that adds identification headers, plus a login token, to each request. The
 * constructor reads the app key, channel, device id, package name and signature once. It builds
 * the Self-Agent and Custom-UA strings from them and passes both to LoginManager. Later config
 * changes only take effect once a new stack is built, which RequestManager.init does.
 * performRequest adds the headers, leaving out the token for the login path, and then hands the
 * request to HurlStack.
 */
package com.zeus.sdk.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.zeus.sdk.config.LoginManager;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.info.AppSignUtils;
import com.zeus.sdk.info.DeviceUuidProvider;
import com.zeus.sdk.tools.LogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpResponse;

/**
 * 为请求附加自定义 UA 与 token 请求头
 */
public class UserAgentHurlStack extends HurlStack {

    private Context context;

    private static final String TAG = "com.zeus.sdk.net.UserAgentHurlStack";
    private String selfAgent = null;
    private String customUserAgent = null;
    private String appKey;
    private String channelName = null;
    private int channelId = 0;
    private String packageName;// app包名
    private String deviceId;
    private String appSign = null;

    public UserAgentHurlStack(Context context, SSLSocketFactory sslSocketFactory) {
        // No URL rewriter is set. A null socket factory from RequestManager leaves HurlStack's
        // default HTTPS handling in place.
        super(null,sslSocketFactory);
        this.context = context;
        appKey = SdkConfig.getAppKey();
        channelName = SdkConfig.getChannelName();
        channelId = SdkConfig.getChannelId();
        deviceId = DeviceUuidProvider.getDeviceUuid(context);
        packageName = context.getPackageName();
        appSign = AppSignUtils.getAppSign(context);

        // Both header strings are built once here and reused for every request.
        selfAgent = buildSelfAgent();
        customUserAgent = buildCustomUserAgent();
        LoginManager.setAgentInfo(selfAgent, customUserAgent);
    }

    private String buildSelfAgent() {
        StringBuilder builder = new StringBuilder();
        // Example: release 13, manufacturer M and model X give "Android13/AresSDK/M/X".
        builder.append("Android").append(Build.VERSION.RELEASE)
                .append("/").append("AresSDK")
                .append("/").append(Build.MANUFACTURER)
                .append("/").append(Build.MODEL);
        LogUtils.d(TAG, "Self-Agent:" + builder.toString());
        return builder.toString();
    }

    private String buildCustomUserAgent() {
        StringBuilder builder = new StringBuilder();
        // deviceModel stays empty, so Custom-UA always has two adjacent slashes between the device
        // id and the channel name.
        String deviceModel = "";
        // The header has eight slash-separated fields. StringBuilder appends a null value, such as
        // an unset channel name, as the text "null".
        builder.append("AresSDK").append("/").append(appKey)
                .append("/").append(packageName)
                .append("/").append(deviceId)
                .append("/").append(deviceModel)
                .append("/").append(channelName)
                .append("/").append(channelId)
                .append("/").append(appSign);
        LogUtils.d(TAG, "Custom-UA:" + builder.toString());
        return builder.toString();
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connection uses the process-wide redirect setting.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        final String protocol = url.getProtocol();
        if ("https".equals(protocol)) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    if (hostname.endsWith("")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        return connection;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError, IOException {
        // Volley may pass null here, and a fresh map lets the headers below be added.
        if (additionalHeaders == null) {
            additionalHeaders = new HashMap<>();
        }
        additionalHeaders.put("Self-Agent", selfAgent);
        additionalHeaders.put("Custom-UA", customUserAgent);
        String url = request.getUrl();
        // The login URL is matched by substring, so any URL containing this path is sent without a
        // token.
        if (url != null && url.contains("/yunsdk/client/user/login")) {
            // 登录请求不带 token
        } else {
            LogUtils.d(TAG, "url:" + url);
            // The token is read from LoginManager on every request, so a new login takes effect
            // without rebuilding the stack.
            additionalHeaders.put("token", LoginManager.getToken(context));
        }
        return super.performRequest(request, additionalHeaders);

    }
}
