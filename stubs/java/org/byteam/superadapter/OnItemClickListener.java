/*
 * Stand-in for SuperAdapter 3.6.x (org.byteam.superadapter, not served by any registry): called
 * when an item of a SuperAdapter is tapped. {@code position} is the item's index in the adapter's
 * data (header excluded), so {@code adapter.getItem(position)} is the tapped item.
 */
package org.byteam.superadapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
