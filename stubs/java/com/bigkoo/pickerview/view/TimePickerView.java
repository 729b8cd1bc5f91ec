/*
 * Stand-in for Android-PickerView 4.1.x: a date/time picker with up to six wheels (year, month,
 * day, hours, minutes, seconds; which ones show is the builder's type). Months and days follow the
 * chosen year and month and stay inside the range; "确定" hands the chosen Date to the
 * OnTimeSelectListener. Wheels that are hidden keep the value of the starting date.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final NumberPicker secondWheel;

    private final Calendar start;
    private final Calendar end;
    /** The value shown at index 0 of the year, month and day wheels. */
    private int yearFrom;
    private int monthFrom;
    private int dayFrom;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = calendar(1900, 1, 1);
        end = calendar(2100, 12, 31);
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        hourWheel = addWheel();
        minuteWheel = addWheel();
        secondWheel = addWheel();
        NumberPicker[] wheels = {yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel};
        for (int i = 0; i < wheels.length; i++) {
            boolean shown = options.type == null || i >= options.type.length || options.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillMonths(selectedMonth());
                fillDays(selectedDay());
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(selectedDay());
            }
        });
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Turns the wheels to this date (clamped into the range). */
    public void setDate(Calendar date) {
        Calendar selected = (Calendar) date.clone();
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        yearFrom = start.get(Calendar.YEAR);
        setWheelItems(yearWheel, items(yearFrom, end.get(Calendar.YEAR), LABELS[0]),
                selected.get(Calendar.YEAR) - yearFrom);
        fillMonths(selected.get(Calendar.MONTH) + 1);
        fillDays(selected.get(Calendar.DAY_OF_MONTH));
        setWheelItems(hourWheel, items(0, 23, LABELS[3]), selected.get(Calendar.HOUR_OF_DAY));
        setWheelItems(minuteWheel, items(0, 59, LABELS[4]), selected.get(Calendar.MINUTE));
        setWheelItems(secondWheel, items(0, 59, LABELS[5]), selected.get(Calendar.SECOND));
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate(), clickView);
        }
    }

    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear(), selectedMonth() - 1, selectedDay(),
                hourWheel.getValue(), minuteWheel.getValue(), secondWheel.getValue());
        return calendar.getTime();
    }

    private int selectedYear() {
        return yearFrom + yearWheel.getValue();
    }

    private int selectedMonth() {
        return monthFrom + monthWheel.getValue();
    }

    private int selectedDay() {
        return dayFrom + dayWheel.getValue();
    }

    private void fillMonths(int wanted) {
        int year = selectedYear();
        int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        monthFrom = from;
        setWheelItems(monthWheel, items(from, to, LABELS[1]), wanted - from);
    }

    private void fillDays(int wanted) {
        int year = selectedYear();
        int month = selectedMonth();
        Calendar first = calendar(year, month, 1);
        int from = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int to = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            to = Math.min(to, end.get(Calendar.DAY_OF_MONTH));
        }
        dayFrom = from;
        setWheelItems(dayWheel, items(from, to, LABELS[2]), wanted - from);
    }

    private static String[] items(int from, int to, String label) {
        String[] items = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < items.length; i++) {
            int value = from + i;
            items[i] = (value < 10 ? "0" + value : String.valueOf(value)) + label;
        }
        return items;
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }
}
