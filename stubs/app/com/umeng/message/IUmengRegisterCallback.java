package com.umeng.message;

/**
 * Stand-in for the Umeng U-Push SDK's registration callback.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String msg);
}
