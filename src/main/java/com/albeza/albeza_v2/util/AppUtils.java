/*
 * Static helpers: the tap check delegates to ClickGuard, so every caller shares one last-tap time,
 * and the notice check asks the system for the app's notification setting.
 */
package com.albeza.albeza_v2.util;

import android.support.v4.app.NotificationManagerCompat;

import com.albeza.common.lib.utils.DoubleListUtils;

/**
 * App-wide checks: repeated-tap guard and whether the user allows the app's notices.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isValidClick() {
        return ClickGuard.isValidClick();
    }

    /**
     * False when the user has switched the app's notifications off in the system settings.
     */
    public static boolean isNoticeEnabled() {
        return NotificationManagerCompat.from(DoubleListUtils.getContext()).areNotificationsEnabled();
    }
}
