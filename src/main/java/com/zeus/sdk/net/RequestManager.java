/*
 * Owns the SDK's single Volley request queue, which init creates with a UserAgentHurlStack, and
 * tags every request it queues so they can be cancelled together. getInstance creates the shared
 * instance lazily under the class lock. init has to run before addRequest, because the queue is
 * null until then. The TLS socket factory is built from CertificateSource's stream. An empty
 * stream yields null and the stack's default TLS handling, while a non-empty one makes the trust
 * manager accept only that one certificate.
 */
package com.zeus.sdk.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 网络请求管理
 */

public class RequestManager {

    private static final String TAG = "com.zeus.sdk.net.RequestManager";
    /**
     * Replaced on each init call and null before the first one.
     */
    private RequestQueue requestQueue = null;
    private static RequestManager instance = null;

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    private SSLSocketFactory buildSslSocketFactory() {
        try {
            InputStream cerStream = CertificateSource.emptyStream();
            //未绑定证书时使用系统默认的TLS
            if (cerStream.available() == 0) return null;
            //创建CertificateFactory对象
            String certificateAlgorithm = "X.509";
            CertificateFactory cf = CertificateFactory.getInstance(certificateAlgorithm);
            //将原始证书流数据解码放到Certificate中
            Certificate ca = cf.generateCertificate(cerStream);

            //使用默认的keystore
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            //初始化空的keystore

            keyStore.load(null, null);
            //将放有原始证书流数据的Certificate放到keyStore里面
            keyStore.setCertificateEntry("", ca);

            //获取默认的算法
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            //使用默认算法进行init
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            //获取SSLContext，设定protocol，这里为TLS
            SSLContext sslContext = SSLContext.getInstance("TLS");
            //初始化SSLContext
            sslContext.init(null, tmf.getTrustManagers(), null);
            //获取SSLSocketFactory
            return sslContext.getSocketFactory();

        } catch (Exception e) {
            LogUtils.e(TAG, "Exception:", e);
            // Every failure ends in an AssertionError. It is an Error rather than an Exception, so
            // it passes through init's callers unless they catch Error or Throwable.
            throw new AssertionError(e);
        }

    }

    public void init(Context ctx) {
        requestQueue = Volley.newRequestQueue(ctx, new UserAgentHurlStack(ctx, buildSslSocketFactory()));
    }

    public <T> void addRequest(Request<T> request) {
        // The shared tag lets cancelAll drop every request queued through this manager.
        request.setTag(TAG);
        InnerTools.reset();
        requestQueue.add(request);
    }

    public void cancelByTag(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public void cancelAll() {
        cancelByTag(TAG);
    }
}
