/*
 * Thin wrappers over RecyclerViewUtils for ListView pages: the ListView goes in as a plain View
 * and the footer call is the same SuperAdapter one, so behaviour matches the RecyclerView pages.
 */
package com.albeza.albeza_v2.util;

import android.widget.ListView;

import org.byteam.superadapter.SuperAdapter;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * ListView flavour of RecyclerViewUtils: status layouts with an empty text, and the "no more data" footer.
 */
public final class ListStateUtils {

    private ListStateUtils() {
    }

    public static StatusLayoutManager initStatusLayout(ListView listView, String emptyText) {
        return RecyclerViewUtils.createStatusLayout(listView, emptyText);
    }

    public static void showNoMoreData(SuperAdapter<?> adapter) {
        RecyclerViewUtils.showNoMoreData(adapter);
    }
}
