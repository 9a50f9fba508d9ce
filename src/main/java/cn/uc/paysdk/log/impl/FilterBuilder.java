package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 按添加顺序检查，任一过滤器触发即上传
 */
public class FilterBuilder implements FilterChain {

    private final List<FilterChain> filters = new ArrayList<FilterChain>();

    public FilterBuilder add(FilterChain filter) {
        filters.add(filter);
        return this;
    }

    @Override
    public boolean accept(LogEvent event, File logFile) {
        for (FilterChain filter : filters) {
            if (filter.accept(event, logFile)) {
                return true;
            }
        }
        return false;
    }
}
