package cn.uc.paysdk.log.impl;

import android.util.Log;

import cn.uc.paysdk.common.io.StreamUtils;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 写入日志目录中的文件，过滤器触发时滚动文件并交给上传输出器
 */
public class FileAppender extends BaseAppender {

    private FilterChain filter;

    private FileRollingPolicy rollingPolicy;

    private String fileName;

    private NetworkAppender uploadAppender;

    public void setFilter(FilterChain filter) {
        this.filter = filter;
    }

    public void setRollingPolicy(FileRollingPolicy rollingPolicy) {
        this.rollingPolicy = rollingPolicy;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUploadAppender(NetworkAppender uploadAppender) {
        this.uploadAppender = uploadAppender;
    }

    private File logFile(LogContext settings) {
        return new File(context(settings).getInternalLogFolderPath(), fileName);
    }

    @Override
    public void append(LogContext settings, LogEvent entry) {
        File file = logFile(settings);
        file.getParentFile().mkdirs();
        OutputStream output = null;
        try {
            output = new FileOutputStream(file, true);
            output.write((format(settings, entry) + "\n").getBytes("UTF-8"));
        } catch (IOException e) {
            Log.e("FileAppender", "write log failed", e);
            return;
        } finally {
            StreamUtils.closeQuietly(output);
        }
        if (filter != null && filter.accept(entry, file)) {
            handOn(file);
        }
    }

    /**
     * 不等过滤器，马上滚动并上传当前文件
     */
    @Override
    public void flush(LogContext settings, LogEvent entry) {
        File file = logFile(settings);
        if (file.exists()) {
            handOn(file);
        }
    }

    private void handOn(File file) {
        File rolled = rollingPolicy != null ? rollingPolicy.roll(file) : file;
        if (uploadAppender != null) {
            uploadAppender.upload(rolled);
        }
    }
}
