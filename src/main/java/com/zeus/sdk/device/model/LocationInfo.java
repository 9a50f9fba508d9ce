/*
 * Describes a place (country, province, city, code), a lat/lng point and the time it was recorded.
 * isValid decides whether the place is usable, and two serializers give either the full record as
 * a JSON object or only the place names as JSON text.
 */
package com.zeus.sdk.device.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class LocationInfo {

    private String country;
    private String province;
    private String city;
    private String code;

    /**
     * Boxed Doubles so an unset coordinate stays null instead of reading as 0.0, which is itself a
     * real position.
     */
    private Double lat;
    private Double lng;

    /**
     * Stays 0 until setOccurTime is called.
     */
    private long occurTime;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setOccurTime(long occurTime) {
        this.occurTime = occurTime;
    }

    /**
     * Valid only when the country is non-empty and is not the literal text "NULL" in any letter
     * case. For example, "null" and "" both fail, while "China" passes; the other fields are not
     * checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(country) && !"NULL".equalsIgnoreCase(country);
    }

    public JSONObject toJson() {
        JSONObject locationObj = new JSONObject();
        locationObj.put("country", country);
        locationObj.put("province", province);
        locationObj.put("city", city);
        locationObj.put("code",code);
        locationObj.put("lat", lat);
        locationObj.put("lng", lng);
        locationObj.put("occurTime", occurTime);
        return locationObj;
    }

    /**
     * Unlike toJson, this writes only the three place names and returns text. Code, coordinates
     * and time are left out.
     */
    public String toJsonString() {
        JSONObject locationObj = new JSONObject();
        locationObj.put("country", country);
        locationObj.put("province", province);
        locationObj.put("city", city);
        return locationObj.toJSONString();
    }
}
