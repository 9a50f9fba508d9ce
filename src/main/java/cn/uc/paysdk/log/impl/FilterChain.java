package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogEvent;

import java.io.File;

/**
 * 决定日志文件是否该上传
 */
public interface FilterChain {

    /**
     * @param event   刚写入的日志
     * @param logFile 写入的日志文件
     * @return 该文件现在需要滚动并上传
     */
    boolean accept(LogEvent event, File logFile);
}
