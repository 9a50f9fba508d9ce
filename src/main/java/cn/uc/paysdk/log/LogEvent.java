/*
 * Mutable record of a single log entry. AppenderFactory routes it by level and type, and
 * LogLevelFilter reads sendNow. The full constructor stamps the creation time using
 * LogFileNameFormatter. The no-argument constructor leaves every field null or zero, so callers
 * must set the values through the setters.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.log.util.LogFileNameFormatter;

import java.util.Date;

public class LogEvent {
    
    /**
     * Formatted timestamp string, not a Date. The full constructor sets it when the event is
     * created.
     */
    private String logTime;
    
    /**
     * Only values 1 to 7 can pass AppenderFactory's upload check. Any other level is written to
     * the console only.
     */
    private int level;
    
    /**
     * Types 1, 2, 4 and 5 are routed to file logging, and type 3 is sent to the network directly.
     * Other values reach only the console.
     */
    private int type;
    
    private String tag;
    
    private String module;
    
    /**
     * No constructor sets this field, so it stays null unless setClassName is called.
     */
    private String className;

    private String code;
    
    private String msg;
    
    private String detail;
    
    /**
     * Passed into the LogLevelFilter at the head of the upload filter chain.
     */
    private boolean sendNow;
    
    private String status;
    
    private long duration;
    
    private String network;
    
    private String gameId;

    public LogEvent(int logLevel, int logType, String tag, String module, String code,
            String msg, String detail, boolean sendNow,
            String status, long duration, String gameID) {
        // The time is taken when the event is built, not when an appender writes it.
        this.logTime = LogFileNameFormatter.formatDate(new Date());
        this.level = logLevel;
        this.type = logType;
        this.tag = tag;
        this.module = module;
        this.code = code;
        this.msg = msg;
        this.detail = detail;
        this.sendNow = sendNow;
        this.status = status;
        this.duration = duration;
        this.gameId = gameID;
    }

    public LogEvent() {
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int logLevel) {
        this.level = logLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int logType) {
        this.type = logType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isSendNow() {
        return sendNow;
    }

    public void setSendNow(boolean sendNow) {
        this.sendNow = sendNow;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
