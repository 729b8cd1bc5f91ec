/*
 * Stand-in for AndroidAutoSize's LogUtils (me.jessyan:autosize, not served by any registry): the
 * library's debug log, under the tag "AndroidAutoSize".
 */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void d(String message) {
        // This stub always logs, unlike the library, which logs only when its debug switch is on.
        Log.d(TAG, message);
    }
}
