/*
 * Account data returned by login, converted to and from JSON for local storage.
 */
package com.zeus.sdk.config;

import com.alibaba.fastjson.JSONObject;

public class UserInfo {
    public Long userId;
    public String name;
    public String phone;
    public String email;
    /**
     * Neither parse nor toJson handles this field. It carries the session token, which UserStorage
     * keeps under its own key.
     */
    public String extra;
    public String nickName;
    public ExtendInfo extendInfo;

    public UserInfo() {
    }

    public static UserInfo parse(JSONObject json) {
        UserInfo user = new UserInfo();
        // Gives 0 when userId is absent.
        user.userId = json.getLongValue("userId");
        user.name = json.getString("name");
        user.phone = json.getString("phone");
        user.email = json.getString("email");
        user.nickName = json.getString("nickName");
        JSONObject exInfo = json.getJSONObject("extendInfo");
        if (exInfo != null) {
            user.extendInfo = ExtendInfo.parse(exInfo);
        }
        return user;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        json.put("userId", userId);
        json.put("name", name);
        json.put("phone", phone);
        json.put("email", email);
        json.put("nickName", nickName);
        if (extendInfo != null) {
            // Stored as the nested JSON string that ExtendInfo.toJson produces, not as an object.
            json.put("extendInfo", extendInfo.toJson());
        }
        return json.toString();
    }
}
