package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogAppender;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogFormatter;

import java.util.List;

/**
 * 依次交给每个输出器
 */
public class CompositeAppender implements LogAppender {

    private final List<LogAppender> appenders;

    public CompositeAppender(List<LogAppender> appenders) {
        this.appenders = appenders;
    }

    @Override
    public void append(LogContext settings, LogEvent entry) {
        for (LogAppender appender : appenders) {
            appender.append(settings, entry);
        }
    }

    @Override
    public void flush(LogContext settings, LogEvent entry) {
        for (LogAppender appender : appenders) {
            appender.flush(settings, entry);
        }
    }

    @Override
    public void setFormatter(LogFormatter formatter) {
        for (LogAppender appender : appenders) {
            appender.setFormatter(formatter);
        }
    }
}
