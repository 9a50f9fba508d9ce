package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogEvent;

import java.io.File;

/**
 * 文件大小达到上限时上传
 */
public class UploadLevelFilter implements FilterChain {

    private final int maxLogFileSize;

    public UploadLevelFilter(int maxLogFileSize) {
        this.maxLogFileSize = maxLogFileSize;
    }

    @Override
    public boolean accept(LogEvent event, File logFile) {
        return logFile.length() >= maxLogFileSize;
    }
}
