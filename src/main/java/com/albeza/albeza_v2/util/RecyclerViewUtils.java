/*
 * Builds StatusLayoutManagers for list views and manages a one-off footer telling the user the
 * list has ended. Every status-layout method ends in createStatusLayout and every footer method in
 * showNoMoreData, which adds the footer and registers an observer that removes it once the
 * adapter's data differs from what was on screen when it was added.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * List helpers: a StatusLayoutManager (loading/empty/error in place of a RecyclerView or ListView) and the "no more data" footer of a SuperAdapter.
 */
public final class RecyclerViewUtils {

    private static final String DEFAULT_EMPTY_TEXT = "暂无数据";
    private static final String NO_MORE_TEXT = "没有更多数据了";

    private RecyclerViewUtils() {
    }

    /**
     * Status layouts for the list view, with this text on the empty layout. The default layouts
     * carry no retry button, since nothing listens for it.
     */
    public static StatusLayoutManager createStatusLayout(View listView, String emptyText) {
        // A null text falls back to the default empty text.
        return new StatusLayoutManager.Builder(listView)
                .setDefaultEmptyText(emptyText == null ? DEFAULT_EMPTY_TEXT : emptyText)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .setDefaultLayoutsBackgroundColor(listView.getResources().getColor(R.color.app_white))
                .build();
    }

    /**
     * All the names below are aliases: one-argument forms use the default empty text and
     * two-argument forms pass theirs on.
     */
    public static StatusLayoutManager createStatusLayout(View listView) {
        return createStatusLayout(listView, DEFAULT_EMPTY_TEXT);
    }

    public static StatusLayoutManager initStatusLayout(View listView) {
        return createStatusLayout(listView, DEFAULT_EMPTY_TEXT);
    }

    public static StatusLayoutManager initStateLayout(View listView) {
        return createStatusLayout(listView, DEFAULT_EMPTY_TEXT);
    }

    public static StatusLayoutManager createStatusManager(View listView) {
        return createStatusLayout(listView, DEFAULT_EMPTY_TEXT);
    }

    public static StatusLayoutManager createStatusManager(View listView, String emptyText) {
        return createStatusLayout(listView, emptyText);
    }

    public static StatusLayoutManager buildStatusLayout(View listView) {
        return createStatusLayout(listView, DEFAULT_EMPTY_TEXT);
    }

    public static StatusLayoutManager buildStatusLayout(View listView, String emptyText) {
        return createStatusLayout(listView, emptyText);
    }

    public static StatusLayoutManager createLoadHelper(View listView) {
        return createStatusLayout(listView, DEFAULT_EMPTY_TEXT);
    }

    public static StatusLayoutManager createStateHelper(View listView) {
        return createStatusLayout(listView, DEFAULT_EMPTY_TEXT);
    }

    public static StatusLayoutManager createStatusHelper(View listView) {
        return createStatusLayout(listView, DEFAULT_EMPTY_TEXT);
    }

    /**
     * Adds a "没有更多数据了" footer under the adapter's items (not to an empty list, and only once).
     * The footer goes away by itself when the items change (a refresh or another page), or by
     * removeFooterView().
     */
    public static void showNoMoreData(final SuperAdapter<?> adapter) {
        // Nothing is added with no adapter, no or empty data, or when any footer is already there,
        // so repeated calls after the last page add one footer at most.
        if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty() || adapter.hasFooterView()) {
            return;
        }
        final View footer = noMoreFooter(adapter.getContext());
        // A copy rather than the adapter's own list, so later changes to that list show up as a
        // difference.
        final List<Object> shown = new ArrayList<Object>(adapter.getData());
        adapter.addFooterView(footer);
        // Only full changes, insertions and removals are watched; notifyItemChanged alone triggers
        // no check.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                check();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                check();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                check();
            }

            private void check() {
                // If the footer was removed or replaced elsewhere, the observer just unregisters
                // and leaves the current footer alone.
                if (adapter.getFooterView() != footer) {
                    adapter.unregisterAdapterDataObserver(this);
                } else if (!shown.equals(adapter.getData())) {
                    adapter.unregisterAdapterDataObserver(this);
                    adapter.removeFooterView();
                }
            }
        });
    }

    /**
     * Aliases of showNoMoreData.
     */
    public static void showNoMore(SuperAdapter<?> adapter) {
        showNoMoreData(adapter);
    }

    public static void markNoMoreData(SuperAdapter<?> adapter) {
        showNoMoreData(adapter);
    }

    public static void notifyNoMoreData(SuperAdapter<?> adapter) {
        showNoMoreData(adapter);
    }

    private static View noMoreFooter(Context context) {
        TextView footer = new TextView(context);
        footer.setText(NO_MORE_TEXT);
        // 13 sp, the unit setTextSize(float) uses.
        footer.setTextSize(13);
        footer.setTextColor(context.getResources().getColor(R.color.app_text_hint));
        footer.setGravity(Gravity.CENTER);
        // 44dp high: 132 pixels at density 3.0.
        int height = Math.round(44 * context.getResources().getDisplayMetrics().density);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return footer;
    }
}
