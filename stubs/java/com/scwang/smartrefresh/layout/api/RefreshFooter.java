/*
 * Stand-in for SmartRefreshLayout 1.0.5: the footer a refresh layout shows at the bottom of its
 * content while a load-more runs.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /**
     * Tells the footer whether everything has been loaded (true) or more can come (false).
     * Returns whether the footer shows that state.
     */
    boolean setLoadmoreFinished(boolean finished);
}
