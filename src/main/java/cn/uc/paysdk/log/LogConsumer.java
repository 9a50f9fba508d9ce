/*
 * Receives the absolute path of each log file chosen for upload.
 */
package cn.uc.paysdk.log;

public interface LogConsumer {
    void consume(String logPath);
}
