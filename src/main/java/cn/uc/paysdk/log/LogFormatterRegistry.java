package cn.uc.paysdk.log;

import cn.uc.paysdk.log.impl.ActionFormatter;
import cn.uc.paysdk.log.impl.ArrayFormatter;
import cn.uc.paysdk.log.impl.ErrorFormatter;
import cn.uc.paysdk.log.impl.JsonFormatter;
import cn.uc.paysdk.log.impl.TextFormatter;

public class LogFormatterRegistry {

    LogFormatter handlerType1 = new JsonFormatter();

    LogFormatter handlerType2 = new ErrorFormatter();

    LogFormatter handlerType3 = new TextFormatter();
    
    LogFormatter handlerType4 = new ArrayFormatter();
    
    LogFormatter handlerType5 = new ActionFormatter();

    public LogFormatter getHandler(int type) {
        LogFormatter handler = null;
        switch (type) {
            case 1:
                handler = handlerType1;
                break;
            case 2:
                handler = handlerType2;
                break;
            case 3:
                handler = handlerType3;
                break;
            case 4:
                handler = handlerType4;
                break;
            case 5:
                handler = handlerType5;
                break;
        }
        return handler;
    }
}
