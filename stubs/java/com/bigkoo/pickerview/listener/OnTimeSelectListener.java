/*
 * Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView, not served by any
 * registry): called with the date chosen in a TimePickerView when "确定" is tapped; {@code v} is
 * the view given to show(View), or null.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
