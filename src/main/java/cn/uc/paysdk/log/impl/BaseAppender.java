package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogAppender;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogFormatter;

/**
 * 绑定日志环境和格式化器的输出器
 */
abstract class BaseAppender implements LogAppender {

    private LogContext context;

    private LogFormatter formatter;

    public void bind(LogContext context) {
        this.context = context;
    }

    /**
     * 绑定的环境，未绑定时为调用方传入的环境
     */
    LogContext context(LogContext settings) {
        return context != null ? context : settings;
    }

    @Override
    public void setFormatter(LogFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * 格式化后的日志，没有格式化器时为日志消息
     */
    String format(LogContext settings, LogEvent entry) {
        return formatter != null ? formatter.format(context(settings), entry) : entry.getMsg();
    }
}
