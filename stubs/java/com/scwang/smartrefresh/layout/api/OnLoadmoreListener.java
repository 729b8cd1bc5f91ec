/*
 * Stand-in for SmartRefreshLayout 1.0.5: the deprecated load-more callback (1.0.4 spelling).
 */
package com.scwang.smartrefresh.layout.api;

@Deprecated
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
