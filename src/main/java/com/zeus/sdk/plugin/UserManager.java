/*
 * Keeps one user plugin behind a lazily created singleton and forwards account calls (extra data,
 * login, account center, logout, exit, method support queries) to it. Before init() runs, every
 * call returns without effect, and isSupportMethod returns false. Login also checks network
 * availability first.
 */
package com.zeus.sdk.plugin;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.info.NetworkUtils;
import com.zeus.sdk.param.UserExtraData;
import com.zeus.sdk.plugin.fallback.DefaultUser;
import com.zeus.sdk.plugin.ifc.IUser;

public class UserManager {

    private static UserManager instance;

    /**
     * Stays null until init() runs, which is why every forwarding method checks it first.
     */
    private IUser userPlugin;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void init() {
        // If the loader returns null for plugin type 1, DefaultUser is used, so userPlugin is
        // never null after init().
        userPlugin = (IUser) PluginLoader.getInstance().createPlugin(1);
        if (userPlugin == null) {
            userPlugin = new DefaultUser();
        }
    }

    public void submitExtraData(UserExtraData userExtraData) {
        if (userPlugin == null) {
            return;
        }
        userPlugin.submitExtraData(userExtraData);
    }

    public boolean isSupportMethod(String methodName) {
        if (userPlugin == null) {
            return false;
        }
        return userPlugin.isSupportMethod(methodName);
    }

    public void login() {
        if (userPlugin == null) {
            return;
        }
        // Without a network, login reports code 101 through onResult and never reaches the plugin.
        if (!NetworkUtils.isNetworkAvailable(AresSDK.getInstance().getApplicationContext())) {
            AresSDK.getInstance().onResult(101, "The network now is unavailable");
            return;
        }
        userPlugin.login();
    }

    public void showAccountCenter() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.showAccountCenter();
    }

    public void logout() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.logout();
    }

    public void exit() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.exit();
    }
}
