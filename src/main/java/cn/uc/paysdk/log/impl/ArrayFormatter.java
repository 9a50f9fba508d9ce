package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;

import org.json.JSONArray;

/**
 * 批量日志：JSON数组
 */
public class ArrayFormatter extends JsonFormatter {

    @Override
    public String format(LogContext settings, LogEvent entry) {
        return new JSONArray().put(fields(entry, KEY_CLASS, KEY_MSG, KEY_DETAIL, KEY_CODE, KEY_LEVEL, KEY_ERR_TIME,
                KEY_NETWORK, KEY_GAME_ID)).toString();
    }
}
