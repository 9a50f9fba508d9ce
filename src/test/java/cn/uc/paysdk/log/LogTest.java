package cn.uc.paysdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.uc.paysdk.common.SdkConfig;
import cn.uc.paysdk.log.impl.ConsoleAppender;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    private final List<String> consumed = new ArrayList<String>();
    private final LogFormatterRegistry registry = new LogFormatterRegistry();
    private LogContext context;

    @Before
    public void start() {
        // the UC proxy registered the environment when the Application started
        context = LogContext.shared;
        LogFileManager.setUploader(new LogConsumer() {
            @Override
            public void consume(String logPath) {
                consumed.add(logPath);
            }
        });
    }

    @After
    public void debugOff() {
        SdkConfig.debugEnabled = false;
    }

    private static LogEvent event(int level, int type, boolean sendNow) {
        LogEvent event = new LogEvent(level, type, "pay", "order", "E01", "order failed", "timeout", sendNow, "done", 120L, "10086");
        event.setClassName("PayActivity");
        return event;
    }

    private void log(LogEvent event) {
        LogAppender appender = new AppenderFactory().createAppender(context, event);
        appender.setFormatter(registry.getHandler(event.getType()));
        appender.append(context, event);
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }

    @Test
    public void fileLogIsKeptUntilSentNow() throws Exception {
        log(event(3, 1, false));
        File folder = new File(context.getInternalLogFolderPath());
        String[] files = folder.list();
        assertEquals(1, files.length);
        assertTrue(files[0].startsWith("json_"));
        assertTrue(consumed.isEmpty());
        log(event(3, 1, true));
        assertEquals(1, consumed.size());
        String[] lines = read(consumed.get(0)).split("\n");
        assertEquals(2, lines.length);
        assertEquals("order failed", new JSONObject(lines[0]).getString(LogFormatter.KEY_MSG));
        assertFalse(new File(folder, files[0]).exists());
    }

    @Test
    public void countAndSizeLimitsHandTheFileOn() throws Exception {
        context.getConfig().setMaxLogCountOfActionLogFile(2);
        log(event(3, 2, false));
        assertTrue(consumed.isEmpty());
        log(event(3, 2, false));
        assertEquals(1, consumed.size());
        assertTrue(new File(consumed.get(0)).getName().startsWith("error_"));

        context.getConfig().setMaxLogFileSize(300);
        log(event(3, 5, false));
        assertEquals(1, consumed.size());
        log(event(3, 5, false));
        log(event(3, 5, false));
        assertEquals(2, consumed.size());
        assertTrue(new File(consumed.get(1)).length() >= 300);
    }

    @Test
    public void directLogGoesToTheUploaderAtOnce() {
        log(event(3, 3, false));
        assertEquals(1, consumed.size());
        assertTrue(consumed.get(0), consumed.get(0).contains("pay PayActivity: order failed timeout"));
    }

    @Test
    public void uploadDependsOnLevelAndUploadLevel() {
        assertTrue(AppenderFactory.isUploadAllowed(3, 1));
        assertFalse(AppenderFactory.isUploadAllowed(5, 1));
        assertTrue(AppenderFactory.isUploadAllowed(5, 2));
        assertFalse(AppenderFactory.isUploadAllowed(3, 0));
        assertFalse(AppenderFactory.isUploadAllowed(8, 3));
        assertFalse(AppenderFactory.isUploadAllowed(3, 5));
        context.getConfig().setUploadLevel(2);
        assertTrue(new AppenderFactory().createAppender(context, event(3, 1, true)) instanceof ConsoleAppender);
    }

    @Test
    public void eachTypeHasItsFormat() throws Exception {
        LogEvent event = event(6, 1, false);
        JSONObject json = new JSONObject(registry.getHandler(1).format(context, event));
        assertEquals("10086", json.getString(LogFormatter.KEY_GAME_ID));
        JSONObject error = new JSONObject(registry.getHandler(2).format(context, event));
        assertEquals("E01", error.getString(LogFormatter.KEY_CODE));
        assertFalse(error.has(LogFormatter.KEY_GAME_ID));
        assertTrue(registry.getHandler(3).format(context, event).endsWith(" 6 pay PayActivity: order failed timeout"));
        JSONArray array = new JSONArray(registry.getHandler(4).format(context, event));
        assertEquals("timeout", array.getJSONObject(0).getString(LogFormatter.KEY_DETAIL));
        JSONObject action = new JSONObject(registry.getHandler(5).format(context, event));
        assertEquals(120L, action.getLong(LogFormatter.KEY_DURATION));
        assertEquals("done", action.getString("status"));
        assertEquals("[1,2]", registry.getHandler(4).format(context, new JSONArray("[1,2]")));
    }

    @Test
    public void oldestFilesAreTrimmedAndTheRestHandedOn() throws Exception {
        File internal = new File(context.getInternalLogFolderPath());
        File external = new File(context.getExternalLogFolderPath());
        internal.mkdirs();
        external.mkdirs();
        for (String name : new String[] {"json_20261201", "error_20261203"}) {
            new FileOutputStream(new File(internal, name)).close();
        }
        for (String name : new String[] {"action_20261202", "json_20261204"}) {
            new FileOutputStream(new File(external, name)).close();
        }
        context.getConfig().setMaxLogFileNumber(2);
        LogFileManager.trimExcessFiles(context);
        List<String> left = new ArrayList<String>(Arrays.asList(internal.list()));
        left.addAll(Arrays.asList(external.list()));
        assertEquals(2, left.size());
        assertTrue(left.containsAll(Arrays.asList("error_20261203", "json_20261204")));

        LogFileManager.processLogs(context, file -> file.getName().startsWith("error_"), file -> true);
        assertEquals(Arrays.asList(new File(external, "json_20261204").getAbsolutePath()), consumed);
    }

    @Test
    public void debugFileTurnsTheConsoleOn() throws Exception {
        LogEvent event = event(4, 3, false);
        new ConsoleAppender().append(context, event);
        assertTrue(ShadowLog.getLogsForTag("pay").isEmpty());
        FileOutputStream out = new FileOutputStream(new File(context.getEnvironment().getContext().getExternalFilesDir(null), "logconfig"));
        out.write("debug=true".getBytes("UTF-8"));
        out.close();
        assertTrue(context.getConfig().isDebugMode());
        new ConsoleAppender().append(context, event);
        assertEquals("order failed", ShadowLog.getLogsForTag("pay").get(0).msg);
    }
}
