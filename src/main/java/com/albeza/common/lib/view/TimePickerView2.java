/*
 * Builds a title-less dialog in code: a DatePicker above a right-aligned row holding a cancel
 * button and a confirm button. Confirm turns the picker's day into a Date and passes it, with the
 * dialog, to the listener, which is left to close it.
 */
package com.albeza.common.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * A date picker dialog whose confirm button hands the date to an {@link OnTimeSelectListener2}
 * without closing; cancel closes it.
 */
public class TimePickerView2 extends Dialog {
    private final DatePicker picker;

    public TimePickerView2(Context context, final OnTimeSelectListener2 listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        picker = new DatePicker(context);
        root.addView(picker);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        // Cancel only dismisses; the listener is never called.
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // Calendar months start at 0, as the picker's getMonth does, so the month passes
            // through unchanged. Hours, minutes and seconds are zeroed here and milliseconds on
            // the next line, so the Date is the start of the chosen day in the default time zone.
            c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0, 0, 0);
            c.set(Calendar.MILLISECOND, 0);
            listener.onTimeSelect(c.getTime(), this);
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
