package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogEvent;

import java.io.File;

/**
 * 需要立即发送的日志马上上传
 */
public class LogLevelFilter implements FilterChain {

    private final boolean sendNow;

    public LogLevelFilter(boolean sendNow) {
        this.sendNow = sendNow;
    }

    @Override
    public boolean accept(LogEvent event, File logFile) {
        return sendNow;
    }
}
