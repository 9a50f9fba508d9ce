/*
 * Login request payload: a login type, a device id, a user name, and for third-party logins the
 * platform info and an extension. It is serialized to JSON for the server and also saved, so a
 * later auto login can replay it.
 */
package com.zeus.sdk.config;

import com.alibaba.fastjson.JSONObject;

public class LoginData {
    public LoginType type;
    public String deviceId;
    public String userName;
    public ThirdPartyInfo thirdInfo;
    public String extension;
    public String appSign;

    public LoginData() {
    }

    public LoginData(LoginType type) {
        this.type = type;
    }

    /**
     * The third-party fields are read only for THIRD. appSign is not read back, because login sets
     * it fresh each time. valueOf throws when "type" is missing or is not an enum name.
     */
    public static LoginData parse(JSONObject json) {
        LoginType tp = LoginType.valueOf(json.getString("type"));
        LoginData data = new LoginData(tp);
        data.deviceId = json.getString("deviceId");
        data.userName = json.getString("userName");
        if (tp == LoginType.THIRD) {
            String plt = json.getString("thirdPlat");
            String id = json.getString("thirdId");
            String nick = json.getString("nickName");
            data.thirdInfo = new ThirdPartyInfo(plt, id, nick);
            data.extension = json.getString("extension");
        }
        return data;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("deviceId", deviceId);
        json.put("userName", userName);
        // For THIRD, thirdInfo must be non-null or this throws.
        if (type == LoginType.THIRD) {
            json.put("thirdPlat", thirdInfo.thirdPlat);
            json.put("thirdId", thirdInfo.thirdId);
            json.put("nickName", thirdInfo.nickName);
            json.put("extension", extension);
        }
        json.put("appSign", appSign);
        return json.toString();
    }

    public enum LoginType {
        AUTO,//自动登录
        MANUAL,
        THIRD,//游戏互联登录
    }
}
