/*
 * Unrelated static helpers sit together here, and only the flow stack holds state. Screens of one
 * flow call addActivity as they open and removeActivity as they close, and finishActivities closes
 * whatever is still listed and empties the list.
 */
package com.albeza.common.lib.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers: empty checks, phone masking, version comparison, ending a pull-to-refresh, and a
 * stack of the activities of one multi-screen flow that can be closed together.
 */
public final class CommonUtils {
    /**
     * Holds strong references to the listed activities until they are removed or finishActivities
     * runs.
     */
    private static final List<Activity> FLOW = new ArrayList<>();

    private CommonUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Ends the refresh or load-more that the layout is running.
     */
    public static void finishRefresh(RefreshLayout layout) {
        if (layout != null) {
            // Both are called, so the caller need not know which of the two is running.
            layout.finishRefresh();
            layout.finishLoadMore();
        }
    }

    /**
     * Masks the middle four digits of an 11-digit phone: "13812345678" gives "138****5678". Other
     * text comes back as it is.
     */
    public static String formatPhone(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is after "1.9"): a positive number
     * when the first is newer, 0 when equal, negative when older. A missing or non-numeric part
     * counts as 0.
     */
    public static int compareVersion(String first, String second) {
        // Empty or null text gives no parts, so it compares as equal to "0" or "0.0".
        String[] a = TextUtils.isEmpty(first) ? new String[0] : first.trim().split("\\.");
        String[] b = TextUtils.isEmpty(second) ? new String[0] : second.trim().split("\\.");
        // The loop runs to the longer list, padding missing parts with 0, so "1.0" against "1"
        // returns 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Long.compare gives -1, 0 or 1: "1.10" against "1.9" compares 10 with 9 in the second
            // part and returns 1.
            int diff = Long.compare(part(a, i), part(b, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        try {
            return Long.parseLong(parts[i].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void addActivity(Activity activity) {
        // A second add of the same activity is ignored, so it is listed and finished only once.
        if (!FLOW.contains(activity)) {
            FLOW.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        FLOW.remove(activity);
    }

    /**
     * Closes every activity added with addActivity.
     */
    public static void finishActivities() {
        for (Activity activity : new ArrayList<>(FLOW)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing here means a later flow starts with an empty stack even if removeActivity is
        // never called.
        FLOW.clear();
    }
}
