/*
 * Stand-in for SmartRefreshLayout 1.0.5: called when a load-more starts (drag up at the end of
 * the content).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
