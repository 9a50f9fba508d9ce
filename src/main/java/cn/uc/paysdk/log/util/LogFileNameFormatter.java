package cn.uc.paysdk.log.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志文件名和日志时间
 */
public class LogFileNameFormatter {

    /**
     * 当天的日志文件名：类型标识_yyyyMMdd，同一类型当天都写同一个文件
     */
    public static String getFileName(int type) {
        return typeTag(type) + "_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /**
     * 日志时间，每次新建格式化器，可在任意线程调用
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static String typeTag(int type) {
        switch (type) {
            case 1:
                return "json";
            case 2:
                return "error";
            case 4:
                return "array";
            case 5:
                return "action";
            default:
                return "log" + type;
        }
    }
}
