/*
 * Starts payments through a pay plugin built by PluginLoader, falling back to DefaultPay when none
 * is configured. pay first rejects calls when there is no plugin or no network, then stores the
 * params in SdkConfig. It then either hands them straight to the plugin, or creates a server order
 * first and copies the order's extension into the params before paying. checkPay relays the
 * plugin's check result to the caller's listener. init must run before pay, or pay fails with code
 * 11.
 */
package com.zeus.sdk.plugin;

import android.app.ProgressDialog;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.core.PaymentManager;
import com.zeus.sdk.order.OrderInfo;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.plugin.fallback.DefaultPay;
import com.zeus.sdk.plugin.ifc.IPay;
import com.zeus.sdk.tools.AresDebugLogUtils;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

public class PayManager {

    private static final String TAG = "com.zeus.sdk.plugin.PayManager";

    private static PayManager instance;

    /**
     * Null until init; init replaces a missing plugin with DefaultPay.
     */
    private IPay payPlugin;

    private PayManager() {}

    public static PayManager getInstance() {
        if (null == instance) {
            instance = new PayManager();
        }
        return instance;
    }

    private void startOrderThenPay(final PayParams params) {
        // The progress dialog is shown before the order request and hidden on both the success and
        // failure callbacks.
        final ProgressDialog progressDialog = InnerTools.showProgressTip(AresSDK.getInstance().getContext(), "正在启动支付，请稍后...");
        AresDebugLogUtils.d("start payment order from server.");
        PaymentManager.createOrder(params, new DataCallback<OrderInfo>() {
            public void onOrderSuccess(OrderInfo orderInfo) {
                InnerTools.hideProgressTip(progressDialog);
                LogUtils.d(TAG, "Order success, continue to pay.");
                AresDebugLogUtils.d("order success, continue to pay.");
                //设置扩展信息
                params.setExtension(orderInfo.getExtension());
                LogUtils.d(TAG, "invoke channel pay.");
                payPlugin.pay(params);
            }

            @Override
            public void onFailed(int resultCode, String reason) {
                InnerTools.hideProgressTip(progressDialog);
                LogUtils.e(TAG, "orderToServer failed:" + resultCode + "  " + reason);
                AresDebugLogUtils.e("order failed:code=" + resultCode + ",msg=" + reason);
                InnerTools.tip("下单失败，请重试");
                // Reports failure to the SDK with code 11, the same code pay uses for its early
                // exits; the plugin is never called.
                AresSDK.getInstance().onResult(11, "order to server failed.");
            }

            @Override
            public void onSuccess(OrderInfo result) {
                // onSuccess only delegates to onOrderSuccess, so both names run the same pay path.
                onOrderSuccess(result);
            }
        });
    }

    public void checkPay(final AresPayListener listener) {
        // Before init the listener is never called at all.
        if (payPlugin != null) {
            AresDebugLogUtils.d("start check pay.");
            payPlugin.checkPay(new AresPayListener() {
                @Override
                public void onResult(int resultCode, String msg) {
                    AresDebugLogUtils.d("check pay result:code=" + resultCode + ",msg=" + msg);
                    if (listener != null) {
                        listener.onResult(resultCode, msg);
                    }
                }
            });
        }
    }

    public void pay(final PayParams params) {
        // Checks run in order: plugin present, then network, then the server-order setting; the
        // first failure returns after one onResult call.
        if (payPlugin == null) {
            LogUtils.e(TAG, "NO pay plugin found!");
            AresSDK.getInstance().onResult(11, "NO pay plugin found!");
            return;
        }
        if (!InnerTools.isNetworkAvailable()) {
            AresSDK.getInstance().onResult(11, "The network is unavailable.");
            return;
        }
        LogUtils.d(TAG, "PayParams" + JSON.toJSONString(params));
        // Params are saved in SdkConfig before either path runs, whether or not the order step
        // succeeds.
        SdkConfig.setPayParams(params);
        if (SdkConfig.isServerOrder()) {//先向服务端下单
            startOrderThenPay(params);
        } else {
            LogUtils.d(TAG, "invoke channel pay.");
            payPlugin.pay(params);
        }
    }

    public void init() {
        // Plugin type 2 is resolved from the config map loaded by PluginLoader.
        payPlugin = (IPay) PluginLoader.getInstance().createPlugin(2);
        if (payPlugin == null) {
            payPlugin = new DefaultPay();
        }
    }
}
