/*
 * Stand-in for SuperAdapter 3.6.x: lets one SuperAdapter show items with several layouts. View
 * types must run from 0 to getViewTypeCount() - 1 (ListView requires it).
 */
package org.byteam.superadapter;

public interface IMulItemViewType<T> {
    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
