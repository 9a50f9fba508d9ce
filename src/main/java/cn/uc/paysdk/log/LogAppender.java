/*
 * Contract for sinks that append, flush and format log events.
 */
package cn.uc.paysdk.log;

public interface LogAppender {

    void append(LogContext settings, LogEvent entry);

    void flush(LogContext settings, LogEvent entry);

    void setFormatter(LogFormatter formatter);
}
