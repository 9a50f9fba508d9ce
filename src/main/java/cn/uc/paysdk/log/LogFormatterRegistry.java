/*
 * Maps an integer log type to one of five formatters created with the registry, so repeated
 * lookups on the same registry return the same instances.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.log.impl.ActionFormatter;
import cn.uc.paysdk.log.impl.ArrayFormatter;
import cn.uc.paysdk.log.impl.ErrorFormatter;
import cn.uc.paysdk.log.impl.JsonFormatter;
import cn.uc.paysdk.log.impl.TextFormatter;

public class LogFormatterRegistry {

    LogFormatter jsonFormatter = new JsonFormatter();

    LogFormatter errorFormatter = new ErrorFormatter();

    LogFormatter textFormatter = new TextFormatter();
    
    LogFormatter arrayFormatter = new ArrayFormatter();
    
    LogFormatter actionFormatter = new ActionFormatter();

    /**
     * Types 1 to 5 select the json, error, text, array and action formatters in that order. Any
     * other value, such as 0 or 6, matches no case and returns null, so callers must check the
     * result.
     */
    public LogFormatter getHandler(int type) {
        LogFormatter handler = null;
        switch (type) {
            case 1:
                handler = jsonFormatter;
                break;
            case 2:
                handler = errorFormatter;
                break;
            case 3:
                handler = textFormatter;
                break;
            case 4:
                handler = arrayFormatter;
                break;
            case 5:
                handler = actionFormatter;
                break;
        }
        return handler;
    }
}
