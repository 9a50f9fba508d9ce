package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogFormatter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 单行文本：时间 级别 标签 类: 消息 详情
 */
public class TextFormatter implements LogFormatter {

    @Override
    public String format(LogContext settings, LogEvent entry) {
        String line = entry.getLogTime() + " " + entry.getLevel() + " " + entry.getTag() + " " + entry.getClassName()
                + ": " + entry.getMsg() + (entry.getDetail() == null ? "" : " " + entry.getDetail());
        return line.replace('\n', ' ');
    }

    @Override
    public String format(LogContext settings, JSONArray entities) throws JSONException {
        return entities.join("\n");
    }
}
