/*
 * Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh:SmartRefreshLayout, not served by
 * any registry): the interface through which the app drives a refresh layout. SmartRefreshLayout
 * is its one implementation.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /** Whether a pull down may start a refresh. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Whether a drag up at the end of the content may start a load-more. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** @deprecated the 1.0.4 spelling; use {@link #setOnRefreshLoadMoreListener}. */
    @Deprecated
    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    /** Ends the running refresh now. */
    RefreshLayout finishRefresh();

    /** Ends the running refresh after {@code delayed} milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running load-more now. */
    RefreshLayout finishLoadMore();

    /** Ends the running load-more after {@code delayed} milliseconds. */
    RefreshLayout finishLoadMore(int delayed);

    /** @deprecated the 1.0.4 spelling of {@link #finishLoadMore(int)}. */
    @Deprecated
    RefreshLayout finishLoadmore(int delayed);

    /** Ends the running load-more and refuses further load-mores until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts a refresh, as if the user had pulled, on the next turn of the main loop. */
    boolean autoRefresh();

    /** Starts a refresh, as if the user had pulled, after {@code delayed} milliseconds. */
    boolean autoRefresh(int delayed);
}
