package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行为统计：操作、状态、发生时间和耗时
 */
public class ActionFormatter extends JsonFormatter {

    @Override
    public String format(LogContext settings, LogEvent entry) {
        JSONObject json = fields(entry, KEY_CLASS, KEY_CODE, KEY_MSG, KEY_RUNTIME, KEY_DURATION, KEY_NETWORK, KEY_GAME_ID);
        try {
            json.put("status", entry.getStatus());
        } catch (JSONException e) {
            // a plain value goes in
        }
        return json.toString();
    }
}
