/*
 * Stand-in for Android-PickerView 4.1.x: called with the chosen index of each column of an
 * OptionsPickerView when "确定" is tapped (0 for a column not in use); {@code v} is the view given
 * to show(View), or null.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
