/*
 * A plain holder for a page index and a string map. Neither has a set value by default, so the
 * index reads 0 and the map null until their setters run.
 */
package com.albeza.common.lib.view._tab.listener;

import java.util.Map;

/**
 * A bus event: a tab to switch to, or values handed between screens.
 */
public class EventData {
    private int pageIndex;
    private Map<String, String> dataMap;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }
}
