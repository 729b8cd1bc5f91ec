/*
 * Stand-in for SmartRefreshLayout 1.0.5: the deprecated refresh-and-load-more callback (1.0.4
 * spelling), kept in 1.0.5's api package.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Deprecated
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
