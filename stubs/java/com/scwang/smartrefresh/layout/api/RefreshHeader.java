/*
 * Stand-in for SmartRefreshLayout 1.0.5: a header that can be given to a refresh layout. In this
 * stand-in the pull indicator itself is SwipeRefreshLayout's spinner; the header is kept.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
