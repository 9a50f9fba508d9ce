package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志的全部字段，JSON对象
 */
public class JsonFormatter implements LogFormatter {

    @Override
    public String format(LogContext settings, LogEvent entry) {
        return fields(entry, KEY_CLASS, KEY_MSG, KEY_DETAIL, KEY_CODE, KEY_LEVEL, KEY_ERR_TIME, KEY_NETWORK,
                KEY_GAME_ID).toString();
    }

    @Override
    public String format(LogContext settings, JSONArray entities) throws JSONException {
        return entities.toString();
    }

    /**
     * 日志中给定字段组成的JSON对象，空值不写入
     */
    JSONObject fields(LogEvent entry, String... keys) {
        JSONObject json = new JSONObject();
        try {
            for (String key : keys) {
                json.put(key, value(entry, key));
            }
        } catch (JSONException e) {
            // only names and plain values go in
        }
        return json;
    }

    private static Object value(LogEvent entry, String key) {
        switch (key) {
            case KEY_CLASS:
                return entry.getClassName();
            case KEY_MSG:
                return entry.getMsg();
            case KEY_DETAIL:
                return entry.getDetail();
            case KEY_CODE:
                return entry.getCode();
            case KEY_LEVEL:
                return entry.getLevel();
            case KEY_ERR_TIME:
            case KEY_RUNTIME:
                return entry.getLogTime();
            case KEY_NETWORK:
                return entry.getNetwork();
            case KEY_GAME_ID:
                return entry.getGameId();
            case KEY_DURATION:
                return entry.getDuration();
            default:
                return null;
        }
    }
}
