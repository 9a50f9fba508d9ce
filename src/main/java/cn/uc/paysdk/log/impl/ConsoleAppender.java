package cn.uc.paysdk.log.impl;

import android.util.Log;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogEvent;

/**
 * 调试模式下输出到logcat
 */
public class ConsoleAppender extends BaseAppender {

    @Override
    public void append(LogContext settings, LogEvent entry) {
        if (context(settings).getConfig().isDebugMode()) {
            Log.println(entry.getLevel(), entry.getTag(), format(settings, entry));
        }
    }

    @Override
    public void flush(LogContext settings, LogEvent entry) {
        // logcat keeps nothing back
    }
}
