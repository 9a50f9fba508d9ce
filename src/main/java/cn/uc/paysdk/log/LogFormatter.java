/*
 * Defines how log data becomes a string, either from a single LogEvent or from a JSONArray of
 * entries, each with a LogContext, and provides the JSON key names that implementations share.
 */
package cn.uc.paysdk.log;

import org.json.JSONArray;
import org.json.JSONException;

public interface LogFormatter {
    String KEY_CLASS = "class";

    String KEY_MSG = "msg";

    String KEY_DETAIL = "detail";

    String KEY_CODE = "code";

    String KEY_LEVEL = "level";

    String KEY_ERR_TIME = "errtime";
    
    String KEY_NETWORK = "network";
    
    String KEY_GAME_ID = "gameid";
    
    String KEY_RUNTIME = "runtime";
    
    String KEY_DURATION = "duration";

    String format(LogContext settings, LogEvent entry);
    
    String format(LogContext settings, JSONArray entities) throws JSONException;
}
