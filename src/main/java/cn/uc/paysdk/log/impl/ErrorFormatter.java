package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;

/**
 * 错误记录：出错的类、错误码、消息、详情、级别和时间
 */
public class ErrorFormatter extends JsonFormatter {

    @Override
    public String format(LogContext settings, LogEvent entry) {
        return fields(entry, KEY_CLASS, KEY_CODE, KEY_MSG, KEY_DETAIL, KEY_LEVEL, KEY_ERR_TIME).toString();
    }
}
