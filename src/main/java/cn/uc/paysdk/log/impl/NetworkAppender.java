package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogConsumer;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogFileManager;

import java.io.File;

/**
 * 交给 LogFileManager.setUploader 注册的上传者：日志文件，或直接发送的日志
 */
public class NetworkAppender extends BaseAppender {

    @Override
    public void append(LogContext settings, LogEvent entry) {
        LogConsumer uploader = LogFileManager.getUploader();
        if (uploader != null) {
            uploader.consume(format(settings, entry));
        }
    }

    @Override
    public void flush(LogContext settings, LogEvent entry) {
        // every event is handed on at once
    }

    public void upload(File logFile) {
        LogConsumer uploader = LogFileManager.getUploader();
        if (uploader != null) {
            uploader.consume(logFile.getAbsolutePath());
        }
    }
}
