package com.zeus.sdk.plugin.ifc;

import com.zeus.sdk.param.UserExtraData;

/**
 * 渠道用户插件（插件类型1）
 */
public interface IUser {

    void login();

    void logout();

    void showAccountCenter();

    void exit();

    void submitExtraData(UserExtraData data);

    boolean isSupportMethod(String method);
}
