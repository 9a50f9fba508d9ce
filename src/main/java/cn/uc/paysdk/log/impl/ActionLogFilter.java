package cn.uc.paysdk.log.impl;

import android.util.Log;

import cn.uc.paysdk.common.io.StreamUtils;
import cn.uc.paysdk.log.LogEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件中的日志条数达到上限时上传；上限不大于0时不按条数上传
 */
public class ActionLogFilter implements FilterChain {

    private final int maxLogCount;

    public ActionLogFilter(int maxLogCount) {
        this.maxLogCount = maxLogCount;
    }

    @Override
    public boolean accept(LogEvent event, File logFile) {
        return maxLogCount > 0 && countLines(logFile) >= maxLogCount;
    }

    private static int countLines(File file) {
        int lines = 0;
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    if (buffer[i] == '\n') {
                        lines++;
                    }
                }
            }
        } catch (IOException e) {
            Log.e("ActionLogFilter", "count log lines failed", e);
        } finally {
            StreamUtils.closeQuietly(input);
        }
        return lines;
    }
}
