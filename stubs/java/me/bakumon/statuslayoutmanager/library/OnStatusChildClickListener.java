/*
 * Stand-in for StatusLayoutManager 1.0.x (me.bakumon.statuslayoutmanager, not served by any
 * registry): told when the click view of the empty or error layout (the "重试" button of the
 * default layouts) is tapped.
 */
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
