/*
 * Posts an event carrying only the tab index on the shared AppBus, leaving the switching to
 * whatever receives that event.
 */
package com.albeza.common.lib.utils;

import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;

/**
 * Asks the main window to show one of its tabs.
 */
public final class TabUtils {

    private TabUtils() {
    }

    public static void switchTab(int index) {
        EventData event = new EventData();
        event.setPageIndex(index);
        AppBus.getInstance().post(event);
    }
}
