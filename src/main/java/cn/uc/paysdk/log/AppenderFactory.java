/*
 * Builds the set of appenders that will receive one log event. A console appender is always
 * included. When the event's level and the configured upload level pass the lookup table, types 1,
 * 2, 4 and 5 also get a file appender that hands its files to a network appender, and type 3 gets
 * a network appender that writes directly. One appender is returned as is, and several are wrapped
 * in a CompositeAppender.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.log.impl.ActionLogFilter;
import cn.uc.paysdk.log.impl.CompositeAppender;
import cn.uc.paysdk.log.impl.ConsoleAppender;
import cn.uc.paysdk.log.impl.FileAppender;
import cn.uc.paysdk.log.impl.FileRollingPolicy;
import cn.uc.paysdk.log.impl.FilterBuilder;
import cn.uc.paysdk.log.impl.FilterChain;
import cn.uc.paysdk.log.impl.LogLevelFilter;
import cn.uc.paysdk.log.impl.NetworkAppender;
import cn.uc.paysdk.log.impl.UploadLevelFilter;
import cn.uc.paysdk.log.util.LogFileNameFormatter;

import java.util.ArrayList;
import java.util.List;

public class AppenderFactory {
    
    // rows: log level, columns: upload level; 1 means the log is uploaded
    private static final int[][] levelTable = {
            {
                    0, 0, 0, 0, 0
    }
            ,
            {
                    0, 0, 0, 0, 0
    }
            ,
            {
                    0, 0, 0, 0, 0
    }
            ,
            {
                    0, 1, 0, 1, 1
    }
            ,
            {
                    0, 1, 0, 1, 1
    }
            ,
            {
                    0, 0, 1, 1, 1
    }
            ,
            {
                    0, 1, 0, 1, 1
    }
            ,
            {
                    0, 1, 0, 1, 1
    }
            ,
            {
                    0, 0, 0, 0, 0
    }
            ,
    };

    /**
     * The console appender is added first, so a plain console appender comes back whenever the
     * event is not eligible for upload or its type is not 1 to 5.
     */
    public LogAppender createAppender(LogContext context, LogEvent logEvent) {

        LogConfig config = context.getConfig();
        List<LogAppender> appenders = new ArrayList<LogAppender>();
        appenders.add(new ConsoleAppender());
        if (isUploadAllowed(logEvent.getLevel(), config.getUploadLevel())) {
            if (logEvent.getType() == 2
                    || logEvent.getType() == 1
                    || logEvent.getType() == 4
                    || logEvent.getType() == 5) {
                FilterChain uploadFilter = null;
                String fileName = LogFileNameFormatter.getFileName(logEvent.getType());
                // Types 2 and 4 are capped by log count per file, and types 1 and 5 are capped by
                // file size.
                if (logEvent.getType() == 2
                        || logEvent.getType() == 4) {
                    uploadFilter = new ActionLogFilter(config.getMaxLogCountOfActionLogFile());
                } else if (logEvent.getType() == 1
                        || logEvent.getType() == 5) {
                    uploadFilter = new UploadLevelFilter(config.getMaxLogFileSize());
                }
                if (uploadFilter != null) {
                    // The send-now level filter runs first in the chain, ahead of the
                    // type-specific limit.
                    uploadFilter = new FilterBuilder().add(new LogLevelFilter(logEvent.isSendNow())).add(uploadFilter);
                    FileAppender appender = new FileAppender();
                    // Both appenders bind to LogContext.shared, not to the context argument.
                    appender.bind(LogContext.shared);
                    appender.setFilter(uploadFilter);
                    appender.setRollingPolicy(new FileRollingPolicy(true));
                    appender.setFileName(fileName);
                    NetworkAppender networkAppender = new NetworkAppender();
                    networkAppender.bind(LogContext.shared);
                    // The network appender is attached to the file appender instead of going into
                    // the list, so it only receives what the file appender passes on.
                    appender.setUploadAppender(networkAppender);
                    appenders.add(appender);
                }
            } else if (logEvent.getType() == 3) {
                // Type 3 skips the file stage and goes straight to the network appender.
                NetworkAppender networkAppender = new NetworkAppender();
                networkAppender.bind(LogContext.shared);
                appenders.add(networkAppender);
            }
        }
        LogAppender logAppender = null;
        if (appenders.size() == 0) {
            logAppender = null;
        } else if (appenders.size() == 1) {
            logAppender = appenders.get(0);
        } else {
            logAppender = new CompositeAppender(appenders);
        }
        return logAppender;
    }

    /**
     * Levels outside 1 to 7 and upload levels outside 0 to 4 return false before the table is
     * indexed, so the lookup can never go out of bounds.
     */
    static boolean isUploadAllowed(int logLevel, int logUploadLevel) {
        if (logLevel <= 0 ||
                logLevel >= 8 ||
                logUploadLevel < 0 ||
                logUploadLevel > 4) {
            return false;
        }
        return levelTable[logLevel][logUploadLevel] == 1;
    }
}
