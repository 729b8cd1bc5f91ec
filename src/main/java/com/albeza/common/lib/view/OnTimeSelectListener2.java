/*
 * Receives the confirmed day at midnight together with the dialog, which the implementer must
 * close itself.
 */
package com.albeza.common.lib.view;

import java.util.Date;

/**
 * Told of the date confirmed in a {@link TimePickerView2}; the picker stays open until the
 * listener dismisses it, so a date can be refused.
 */
public interface OnTimeSelectListener2 {
    void onTimeSelect(Date date, TimePickerView2 picker);
}
