/*
 * Wraps each SDK server call in a Volley request, queues it on the shared RequestManager and
 * returns at once; the reply is handled later in listeners. Most methods send a fastjson body or
 * query to a path built by UrlResolver. They read the reply's success flag and hand either the
 * data or the server message to a DataCallback. Error codes follow a loose pattern (104 for Volley
 * errors, 105 for parse failures or missing data, 112 for refusals or a null reply), but several
 * methods deviate, so check each one before relying on a code. Every callback use is guarded
 * against a null cb, and the position, device, app and info uploads only log their outcome.
 */
package com.zeus.sdk.net;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.config.UserInfo;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.info.AppSignUtils;
import com.zeus.sdk.info.DeviceInfo;
import com.zeus.sdk.info.DeviceUuidProvider;
import com.zeus.sdk.info.GzipUtils;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ServerApi {

    private static final String TAG = "com.zeus.sdk.net.ServerApi";

    /**
     * 用户登录操作
     *
     * @param checksum 校验值
     * @param cb       返回成功和失败的回调函数
     */
    public static void userLogin(String checksum, final DataCallback<UserInfo> cb) {
        // The checksum is appended to the URL exactly as given. Characters such as spaces or &
        // must already be encoded by the caller.
        String url = UrlResolver.getUrl("user_login") + "?checksum=" + checksum;
        // POSTs with a null body, so the query string carries all the input.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                // fastjson getBoolean yields null when the key is absent, and the
                                // test below treats null the same as false.
                                Boolean success = response.getBoolean("success");
                                LogUtils.d(TAG, "Login result:" + JSON.toJSONString(response));
                                if (success != null && success) {
                                    // The token is stored in UserInfo.extra. If data is missing,
                                    // parsing it or reading its token throws, and the catch block
                                    // reports 105.
                                    JSONObject data = response.getJSONObject("data");
                                    UserInfo info = UserInfo.parse(data);
                                    info.extra = data.getString("token");
                                    //注意：调用回调函数返回数据，不要忘记回调
                                    if (cb != null) cb.onSuccess(info);
                                } else {
                                    // A server refusal reports code 104 with the server message.
                                    // That is the same code the error listener uses, so callers
                                    // cannot tell the two apart by code.
                                    String msg = response.getString("message");
                                    LogUtils.e(TAG, "Fail:" + msg);
                                    // 调用回调函数返回错误，不要忘记回调
                                    if (cb != null) cb.onFailed(104, msg);
                                }
                            } catch (Exception e) {
                                // Any exception while reading the reply lands here as 105 with the
                                // exception text. The callback runs before the log line.
                                if (cb != null) cb.onFailed(105, e.getMessage());
                                LogUtils.e(TAG, "JSONException", e);
                            }
                        } else if (cb != null) {//注意：调用回调函数返回错误，不要忘记回调
                            // This branch is reached only when cb is non-null, so a null reply
                            // with no callback does nothing at all.
                            cb.onFailed(112, "response is null.");
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.e(TAG, "VolleyError", error);
                        if (cb != null) { //注意：调用回调函数返回错误，不要忘记回调
                            // The Volley message is prefixed with "Volley Error:", so a null
                            // message becomes "Volley Error:null".
                            cb.onFailed(104, "Volley Error:" + error.getMessage());
                        }
                    }
                });
        // Queuing does not block. cb fires only when one of the two listeners above runs.
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Posts a position object without any callback, so callers never learn whether it was stored;
     * only the log shows the result.
     */
    public static void uploadPosition(JSONObject json) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlResolver.withBaseUrl("/yunsdk/client/position/addPosition"),
                json,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response != null) {
                                // A missing success key logs "null" rather than failing.
                                // Exceptions from reading the reply are caught and logged below.
                                Boolean result = response.getBoolean("success");
                                LogUtils.d(TAG, "uploadPos result:" + result);
                            } else {
                                LogUtils.e(TAG, "uploadPos result is failed,response is null.");
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "JSONException", e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "uploadPos result is VolleyError", error);
            }
        });

        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Follows the same fire-and-forget pattern as uploadPosition, for a device object, with its
     * own log texts.
     */
    public static void uploadDevice(JSONObject json) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlResolver.withBaseUrl("/yunsdk/client/device/uploadDevice"),
                json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response != null) {
                                Boolean result = response.getBoolean("success");
                                LogUtils.d(TAG, "device result:" + result);
                            } else {
                                LogUtils.e(TAG, "device result is failed,response is null.");
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "JSONException", e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "device result is VolleyError", error);
            }
        });

        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Posts the app object. The anonymous subclass overrides both getBody and getHeaders so that
     * the body goes out gzip-compressed.
     */
    public static void uploadApp(JSONObject json) {
        // 请求体以 gzip 压缩后上传
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlResolver.withBaseUrl("/yunsdk/client/phoneapp/uploadPhoneappZip"),
                json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response != null) {
                                Boolean result = response.getBoolean("success");
                                LogUtils.d(TAG, "app result:" + result);
                            } else {
                                LogUtils.e(TAG, "app result is failed,response is null.");
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "JSONException", e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "app result is VolleyError", error);
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // super.getBody() supplies the bytes the parent request would send, and those
                    // bytes are compressed here before sending.
                    return GzipUtils.gzipCompress(super.getBody());
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage());
                }
                // If compression throws IOException, the uncompressed bytes are returned instead.
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() {
                // Builds a fresh map that holds only this header, so any headers the parent
                // request would supply are not sent.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Encoding", "gzip");
                return params;
            }
        };

        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Fetches channel switch settings for a sub-channel with GET and passes the reply's data
     * object to cb.
     */
    public static void getAutoSwitch(String subChannel, final DataCallback<JSONObject> cb) {
        String url = UrlResolver.withBaseUrl("/yunsdk/client/channel/autoSwitch");
        // subChannel is appended as-is. A null value becomes the text "null" in the query.
        url += "?subChannel=" + subChannel;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.d(TAG, "load auto switch response:" + response);
                        if (response != null) {
                            // A false or absent success flag leads to code 112 with the server
                            // message appended to a fixed prefix.
                            Boolean success = response.getBoolean("success");
                            LogUtils.i(TAG, "load auto switch result:" + success);
                            if (success != null && success) {
                                JSONObject data = response.getJSONObject("data");
                                // A successful reply without a data object reports 105 instead of
                                // passing null to onSuccess.
                                if (data != null && cb != null) {
                                    //注意：调用回调函数返回数据，不要忘记回调
                                    cb.onSuccess(data);
                                } else if (cb != null) {
                                    cb.onFailed(105, "Load auto switch error! data is null!");
                                }
                            } else if (cb != null) {
                                cb.onFailed(112, "Load auto switch failed:" + response.getString("message"));
                            }
                        } else if (cb != null) {
                            //注意：调用回调函数返回错误，不要忘记回调
                            cb.onFailed(105, "Load auto switch error! response is null!");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "VolleyError", error);
                if (cb != null) {
                    //注意：调用回调函数返回错误，不要忘记回调
                    NetworkResponse response = error.networkResponse;
                    // The status code is -1 when Volley received no HTTP response at all. For
                    // example, a timeout gives "statusCode=-1,msg=…", while a server error reply
                    // gives its real code, such as 500.
                    int statusCode = (response != null ? response.statusCode : -1);
                    cb.onFailed(104, "Load auto switch error,statusCode=" + statusCode + ",msg=" + error.getMessage());
                }
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Posts authentication data and passes the reply's data object to cb. Unlike getPortrait, a
     * null data object is still delivered through onSuccess.
     */
    public static void userAuth(JSONObject json, final DataCallback<JSONObject> cb) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlResolver.withBaseUrl("/yunsdk/client/user/auth"),
                json,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                Boolean success = response.getBoolean("success");
                                if (success != null && success) {
                                    JSONObject data = response.getJSONObject("data");
                                    //注意：调用回调函数返回数据，不要忘记回调
                                    if (cb != null) cb.onSuccess(data);
                                } else if (cb != null) {
                                    //注意：调用回调函数返回错误，不要忘记回调
                                    String msg = response.getString("message");
                                    // A refusal uses 112 here, whereas userLogin uses 104 for the
                                    // same case.
                                    cb.onFailed(112, msg);
                                }
                            } catch (Exception e) {
                                //注意：调用回调函数返回错误，不要忘记回调
                                if (cb != null)
                                    cb.onFailed(105, e.getMessage());
                                // The callback runs before the log line, so the log still follows
                                // even if the callback does its own work first.
                                LogUtils.e(TAG, "JSONException", e);
                            }
                        } else if (cb != null) { //注意：调用回调函数返回错误，不要忘记回调
                            cb.onFailed(112, "response is null.");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "VolleyError", error);
                if (cb != null) { //注意：调用回调函数返回错误，不要忘记回调
                    // The raw Volley message is forwarded without a prefix and is not inspected.
                    cb.onFailed(104, error.getMessage());
                }
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Gets the user portrait data with a parameterless GET. One try block wraps the whole handler,
     * so an exception at any step reports 105 with its message.
     */
    public static void getPortrait(final DataCallback<JSONObject> cb) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, UrlResolver.withBaseUrl("/yunsdk/client/user/portrait"),
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response != null) {
                                Boolean success = response.getBoolean("success");
                                if (success != null && success) {
                                    JSONObject data = response.getJSONObject("data");
                                    // A successful reply without data reports 105 rather than
                                    // delivering null.
                                    if (data != null) {
                                        if (cb != null) cb.onSuccess(data);
                                    } else if (cb != null) {
                                        cb.onFailed(105, "data is null.");
                                    }
                                } else if (cb != null) {
                                    // A refusal sends the fixed text "request failed." and ignores
                                    // any server message.
                                    cb.onFailed(112, "request failed.");
                                }
                            } else if (cb != null) {
                                cb.onFailed(105, "response is null.");
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "JSONException", e);
                            if (cb != null) {
                                cb.onFailed(105, e.getMessage());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "VolleyError", error);
                if (cb != null) {
                    // Volley errors add a "volley error:" prefix to the message.
                    cb.onFailed(104, "volley error:" + error.getMessage());
                }
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Posts a pay log through a raw DataCallback. Success is reported as the string "true", never
     * as data from the reply.
     */
    public static void uploadPayLog(JSONObject json, final DataCallback cb) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlResolver.withBaseUrl("/yunsdk/client/paylog/uploadLog"), json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            // The whole reply is logged as JSON text before it is interpreted.
                            LogUtils.d(TAG, "upload pay log response:" + JSON.toJSONString(response));
                            try {
                                Boolean result = response.getBoolean("success");
                                if (result != null && result) {
                                    // result + "" turns Boolean.TRUE into the string "true".
                                    if (cb != null) cb.onSuccess(result + "");
                                } else if (cb != null) {
                                    // A false flag gives "result=false", and an absent flag gives
                                    // "result=null".
                                    cb.onFailed(112, "result=" + result);
                                }
                                // This log runs after the callback, so anything the callback does
                                // appears before it.
                                LogUtils.d(TAG, "upload pay log result:" + result);
                            } catch (Exception e) {
                                //注意：调用回调函数返回错误，不要忘记回调
                                if (cb != null)
                                    cb.onFailed(105, e.getMessage());
                                LogUtils.e(TAG, "JSONException", e);
                            }
                        } else if (cb != null) {
                            cb.onFailed(112, "response is null.");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (cb != null) { //注意：调用回调函数返回错误，不要忘记回调
                    cb.onFailed(104, error.getMessage());
                }
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Creates an order with the given JSON and returns the reply's data field as a string.
     */
    public static void unifyOrder(JSONObject json, final DataCallback<String> cb) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlResolver.withBaseUrl("/yunsdk/client/order/unifyOrder"),
                json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                Boolean success = response.getBoolean("success");
                                if (success != null && success) {
                                    // getString converts the data value to text, so the caller
                                    // receives a string whatever shape the data field has.
                                    String data = response.getString("data");
                                    if (cb != null) {
                                        cb.onSuccess(data);
                                    }
                                } else if (cb != null) {
                                    String msg = response.getString("message");
                                    // A refusal here uses 105 with the server message, not the 112
                                    // that userAuth uses.
                                    cb.onFailed(105, msg);
                                }
                            } catch (Exception e) {
                                //注意：调用回调函数返回错误，不要忘记回调
                                if (cb != null) cb.onFailed(105, e.getMessage());
                                LogUtils.e(TAG, "JSONException", e);
                            }
                        } else if (cb != null) {
                            cb.onFailed(112, "response is null.");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "VolleyError", error);
                if (cb != null) { //注意：调用回调函数返回错误，不要忘记回调
                    cb.onFailed(104, error.getMessage());
                }
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Posts a pay event and reports the result to cb with the same mapping as uploadPayLog: "true"
     * on success, "result=false" or "result=null" otherwise.
     */
    public static void uploadPayEvent(JSONObject json, final DataCallback cb) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlResolver.withBaseUrl("/yunsdk/client/event/payevent"), json,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                Boolean success = response.getBoolean("success");
                                if (success != null && success) {
                                    if (cb != null) cb.onSuccess(success + "");
                                } else if (cb != null) {
                                    // An absent success flag yields "result=null" here.
                                    cb.onFailed(112, "result=" + success);
                                }
                                LogUtils.d(TAG, "upload pay event result:" + success);
                            } catch (Exception e) {
                                //注意：调用回调函数返回错误，不要忘记回调
                                if (cb != null)
                                    cb.onFailed(105, e.getMessage());
                                LogUtils.e(TAG, "JSONException", e);
                            }
                        } else if (cb != null) {
                            cb.onFailed(112, "response is null.");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The Volley error is forwarded but not logged, unlike in most other methods.
                if (cb != null) { //注意：调用回调函数返回错误，不要忘记回调
                    cb.onFailed(104, error.getMessage());
                }
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Posts the payment result with the same success, refusal and error mapping as uploadPayLog.
     */
    public static void uploadPayResult(JSONObject json, final DataCallback cb) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlResolver.withBaseUrl("/yunsdk/client/paylog/uploadResult"),
                json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                Boolean result = response.getBoolean("success");
                                if (result != null && result) {
                                    if (cb != null) cb.onSuccess(result + "");
                                } else if (cb != null) {
                                    cb.onFailed(112, "result=" + result);
                                }
                                // Logged after the callback, so the callback's effects come first.
                                LogUtils.d(TAG, "upload pay result:" + result);
                            } catch (Exception e) {
                                //注意：调用回调函数返回错误，不要忘记回调
                                if (cb != null)
                                    cb.onFailed(105, e.getMessage());
                                LogUtils.e(TAG, "JSONException", e);
                            }
                        } else if (cb != null) {
                            cb.onFailed(112, "response is null.");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The raw Volley message is forwarded without logging.
                if (cb != null) {
                    cb.onFailed(104, error.getMessage());
                }
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Asks the server about the pay callback for orderId. The server message is the value on both
     * success and refusal.
     */
    public static void checkPayCallback(String orderId, final DataCallback<String> cb) {
        String url = UrlResolver.withBaseUrl("/yunsdk/client/paycallback/checkPayCallback");
        // orderId is appended without encoding, so it must already be query-safe.
        url += "?orderId=" + orderId;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response != null) {
                                Boolean success = response.getBoolean("success");
                                // message is read before the branch so that both outcomes can use
                                // it. An absent message yields null.
                                String msg = response.getString("message");
                                if (success != null && success) {
                                    if (cb != null) {
                                        cb.onSuccess(msg);
                                    }
                                } else if (cb != null) {
                                    cb.onFailed(112, msg);
                                }
                            } else if (cb != null) {
                                cb.onFailed(105, "response is null.");
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "JSONException", e);
                            if (cb != null) {
                                // Parse failures report the fixed text "data error." instead of
                                // the exception message.
                                cb.onFailed(105, "data error.");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "VolleyError", error);
                if (cb != null) {
                    cb.onFailed(104, "volley error:" + error.getMessage());
                }
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Builds the URL from SdkConfig.getHost() over https with version=v1 rather than through
     * UrlResolver. The reply string is passed on unparsed, so callers must parse it themselves.
     */
    public static void getEntryPoint(final DataCallback<String> cb) {
        StringRequest request = new StringRequest(Request.Method.GET, "https://" + SdkConfig.getHost() + "/yunsdk/ucenter/entrypoint/getEntryPoint?version=v1",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            // Any non-null reply counts as success whatever its content, because
                            // no success flag is checked.
                            if (cb != null) cb.onSuccess(response);
                        } else if (cb != null) {
                            cb.onFailed(105, "request failed.");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (cb != null) {
                    // The raw Volley message is forwarded with code 104.
                    cb.onFailed(104, error.getMessage());
                }
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Reports device identifiers, the app signature and the given info string. Nothing is returned
     * and the outcome is only logged.
     */
    public static void uploadCrackInfo(String info) {
        //网络不可用则 返回
        if (!InnerTools.isNetworkAvailable()) {
            // With no network the report is dropped silently and no request is queued.
            return;
        }
        // Requires AresSDK to already hold an application, so this must run after the SDK has been
        // initialized.
        Context context = AresSDK.getInstance().getApplication().getApplicationContext();
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", DeviceUuidProvider.getDeviceUuid(context));
            json.put("androidId", DeviceInfo.getAndroidId(context));
            // The key imei is filled from DeviceInfo.getSimSerialNumber.
            json.put("imei", DeviceInfo.getSimSerialNumber(context));
            json.put("appSign", AppSignUtils.getAppSign(context));
            json.put("extra", info);
            LogUtils.d(TAG, "info:" + json.toString());
        } catch (Exception e) {
            LogUtils.e(TAG, "JSONException", e);
            // If building any value throws, json becomes null and the request below is still
            // created with that null argument.
            json = null;
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlResolver.withBaseUrl("/yunsdk/client/aid/crackinfo"), json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.d(TAG, "upload info response." + response);
                        // A null reply is only logged by the line above and causes no further
                        // action.
                        if (response != null) {
                            boolean success = response.getBoolean("success");
                            if (success) {
                                LogUtils.d(TAG, "upload info success.");
                            } else {
                                LogUtils.w(TAG, "upload info failed.");
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.w(TAG, "upload info error." + error.getMessage());
            }
        });
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * 查询服务器端保存的兑换券是否有效
     * */
    public static void useRedemptionCode(String code, final DataCallback<String> cb){

        // Checks the network first, so an offline call fails at once with code 110 and no request
        // is queued.
        if (!InnerTools.isNetworkAvailable()) {
            LogUtils.e(TAG,"use CDKEY,but network unavailable");
            if(cb != null) cb.onFailed(110, "兑换码使用失败，网络错误，请检查网络网络连接");
            return;
        }

        // The code is appended to the query without encoding.
        String url = UrlResolver.withBaseUrl("/yunsdk/client/redemption/checkRedemption") + "?code=" + code;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    try {
                        Boolean success = response.getBoolean("success");
                        String msg = response.getString("message");
                        // Both the flag and the message are logged before the callback decides the
                        // outcome.
                        LogUtils.i(TAG,"Use redemptionCode,"+success+"  "+msg);
                        if(cb != null) {
                            // A refusal uses code 1102 with the server message; no other method in
                            // the file uses this code.
                            if (success) {
                                cb.onSuccess(msg);
                            } else {
                                cb.onFailed(1102,msg);
                            }
                        }
                    } catch (Exception e){
                        LogUtils.e(TAG, "JSONException", e);
                        // Parse errors report 105 with the exception text after a fixed prefix.
                        if(cb != null) cb.onFailed(105,"数据异常:"+e.getMessage());
                    }
                }else {
                    // A null reply reports 112 with a fixed text.
                    if (cb != null)
                        cb.onFailed(112, "response is null.");
                }
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG,"VolleyError",error);
                // Volley errors reuse the same 110 code and text as the offline check, so callers
                // cannot tell a failed request from no network.
                if(cb != null) cb.onFailed(110, "兑换码使用失败，网络错误，请检查网络网络连接");
            }
        });
        RequestManager.getInstance().addRequest(request);
    }
}
