/*
 * Offsets and month boundaries are worked out on a Calendar set to the current moment and printed
 * as "yyyy-MM-dd". compare parses such text strictly into milliseconds and orders the results. A
 * new SimpleDateFormat is made on every call.
 */
package com.albeza.common.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" counted from today, and their comparison.
 */
public final class DateCompareUtils {
    private static final String PATTERN = "yyyy-MM-dd";

    private DateCompareUtils() {
    }

    /**
     * The day the given number of days before (direction 1) or after (direction 0) today.
     */
    public static String getDateByOffset(int direction, int days) {
        Calendar c = Calendar.getInstance();
        // Any direction other than 1 moves forward.
        c.add(Calendar.DAY_OF_MONTH, direction == 1 ? -days : days);
        return format(c);
    }

    /**
     * The first day of the month the given number of months before this one (0 is this month).
     */
    public static String getStartDateOfMonths(int monthsBack) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -monthsBack);
        return format(c);
    }

    /**
     * The last day of the month the given number of months before this one (1 is last month).
     */
    public static String getEndDate(int monthsBack) {
        Calendar c = Calendar.getInstance();
        // Day 1 is set before the month moves. Without it, the 31st plus one month clamps into the
        // next month, and stepping back a day no longer reaches the target month's end.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1 - monthsBack);
        // One day before the first of the month after the target gives the target's last day, so
        // monthsBack 0 gives the end of this month.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(c);
    }

    /**
     * -1, 0 or 1 as the first date is before, the same as or after the second. Text that is not a
     * "yyyy-MM-dd" date (such as "长期", long-term) counts as later than any date.
     */
    public static int compare(String first, String second) {
        return Integer.signum(Long.compare(toMillis(first), toMillis(second)));
    }

    private static long toMillis(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
            // Strict parsing rejects days that do not exist, such as a 30th of February, instead
            // of rolling them into the next month.
            format.setLenient(false);
            return format.parse(date.trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            // Null text fails at trim and lands here too, so two unreadable texts compare as
            // equal.
            return Long.MAX_VALUE;
        }
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat(PATTERN, Locale.US).format(c.getTime());
    }
}
