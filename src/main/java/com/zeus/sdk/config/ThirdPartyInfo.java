/*
 * Plain holder for the platform key, id and nickname that a third-party login sends.
 */
package com.zeus.sdk.config;

public class ThirdPartyInfo {
    public String thirdPlat;
    public String thirdId;
    public String nickName;

    public ThirdPartyInfo() {
    }

    public ThirdPartyInfo(String plt, String id, String nick) {
        thirdPlat = plt;
        thirdId = id;
        nickName = nick;
    }
}
