/*
 * Describes one analytics event: a name, optional JSON content, and a snapshot of time, channel,
 * app version and SDK version. It serializes all of these into one JSON object.
 */
package com.zeus.sdk.upload.event;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.SdkTools;

/**
 *
 * @ClassName Event
 */
public class Event {
    private String eventName;

    private Long occurTime;
    private String channel;
    private String appVersionName;
    private String sdkVersionName;

    /**
     * Stays null unless setContent is called, and is then written to JSON as is.
     */
    private JSONObject content;

    /**
     * Leaves all fields null, including occurTime, which is a boxed Long.
     */
    public Event() {

    }
    /**
     * Time, channel and both versions are captured here once, at construction, not when the event
     * is sent.
     */
    public Event(String eventName) {
        this.eventName = eventName;
        this.occurTime = System.currentTimeMillis();
        this.channel = SdkTools.getChannelName();
        this.appVersionName = InnerTools.getAppVersionName();
        this.sdkVersionName = InnerTools.getSdkVersionName();
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public JSONObject toJson() {
        JSONObject info = new JSONObject();
        info.put("eventName", eventName);
        info.put("occurTime", occurTime);
        info.put("channel", channel);
        info.put("content", content);
        info.put("appVersionName", appVersionName);
        info.put("sdkVersionName", sdkVersionName);
        return info;
    }



}
