package cn.uc.paysdk.log.impl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 上传前把日志文件改名为带时间的归档文件（类型标识_yyyyMMddHHmmssSSS序号），之后的日志写入新文件
 */
public class FileRollingPolicy {

    private static final AtomicInteger sequence = new AtomicInteger();

    private final boolean enabled;

    public FileRollingPolicy(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return 归档后的文件，不滚动或改名失败时为原文件
     */
    public File roll(File logFile) {
        if (!enabled) {
            return logFile;
        }
        String name = logFile.getName();
        int pos = name.indexOf('_');
        String tag = pos == -1 ? name : name.substring(0, pos);
        File rolled = new File(logFile.getParentFile(), tag + "_"
                + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date())
                + String.format("%03d", sequence.incrementAndGet() % 1000));
        return logFile.renameTo(rolled) ? rolled : logFile;
    }
}
