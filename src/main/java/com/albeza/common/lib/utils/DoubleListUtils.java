/*
 * init must run once, with any Context, before getContext, DensityUtils.dp2px or SpUtils are used,
 * and it keeps only the application context. The number helpers go through parse, so an empty or
 * bad entry acts as 0 in both the maximum and the sum.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the application context for code that has none of its own, and sums up lists of numbers
 * given as text (an empty or non-numeric entry counts as 0).
 */
public final class DoubleListUtils {
    private static Context context;

    private DoubleListUtils() {
    }

    public static void init(Context ctx) {
        // The application context lives as long as the process, so holding it statically keeps no
        // activity alive.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("DoubleListUtils.init was not called");
        }
        return context;
    }

    /**
     * The app's version code, as text.
     */
    public static String getAppBuild() {
        try {
            // Reads the stored context directly, so it also needs init to have run first.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static double getMax(String[] values) {
        return getMax(Arrays.asList(values));
    }

    /**
     * The largest value, or 0 for an empty list.
     */
    public static double getMax(List<String> values) {
        double max = 0;
        // The first entry always replaces the starting 0, so all-negative input gives its largest
        // value: ["-3", "-1"] gives -1.
        boolean first = true;
        for (String value : values) {
            double d = parse(value);
            if (first || d > max) {
                max = d;
                first = false;
            }
        }
        return max;
    }

    public static double sum(List<String> values) {
        double sum = 0;
        for (String value : values) {
            sum += parse(value);
        }
        return sum;
    }

    private static double parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
