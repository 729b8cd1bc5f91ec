/*
 * One call wires the field. It becomes unfocusable with a hidden cursor, and each tap builds a
 * fresh Calendar from the field's current text (or now), opens a DatePickerDialog on that day, and
 * writes the chosen day back in the requested pattern.
 */
package com.albeza.common.lib.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Turns a text field into a date field: it takes no typing, and a tap opens a date picker that
 * writes the chosen day into it.
 */
public final class DatePickerUtils {
    /** The day as "yyyy-MM-dd". */
    public static final int TYPE_DAY = 0;
    /** The month as "yyyy-MM". */
    public static final int TYPE_MONTH = 1;

    private DatePickerUtils() {
    }

    public static void bindDatePicker(final Context context, final EditText field, int type) {
        final String pattern = type == TYPE_MONTH ? "yyyy-MM" : "yyyy-MM-dd";
        // An unfocusable field takes no keyboard input, but its click listener still fires.
        field.setFocusable(false);
        field.setCursorVisible(false);
        field.setOnClickListener(v -> {
            final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            final Calendar c = Calendar.getInstance();
            String current = field.getText().toString().trim();
            if (!TextUtils.isEmpty(current)) {
                // Text that does not fit the pattern leaves the dialog opening on today.
                try {
                    c.setTime(format.parse(current));
                } catch (ParseException ignored) {
                }
            }
            new DatePickerDialog(context, (picker, year, month, day) -> {
                // DatePickerDialog and Calendar both count months from 0, so the month passes
                // through unchanged. TYPE_MONTH still shows a day, but the pattern drops it.
                c.set(year, month, day);
                field.setText(format.format(c.getTime()));
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
    }
}
