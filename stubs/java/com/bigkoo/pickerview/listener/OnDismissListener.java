/*
 * Stand-in for Android-PickerView 4.1.x: called when a picker closes, whether by "确定", "取消"
 * or a tap outside; {@code o} is the picker view.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
