package com.zeus.sdk;

import com.zeus.sdk.param.UserExtraData;
import com.zeus.sdk.plugin.ifc.IUser;

/**
 * 渠道用户插件的空实现，渠道插件只需覆盖自己支持的方法
 */
public abstract class AresUserAdapter implements IUser {

    @Override
    public void login() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void showAccountCenter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public void submitExtraData(UserExtraData data) {
    }

    @Override
    public boolean isSupportMethod(String method) {
        return false;
    }
}
