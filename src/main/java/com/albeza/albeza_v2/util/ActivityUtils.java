/*
 * Configures the window of the given Activity; nothing is stored, so each Activity that needs
 * these settings must call setup itself.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup for pages that host web content: hardware drawing on, keyboard hidden until asked for and resizing the page.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void setup(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Adjust mode and state mode occupy separate bits of the soft input mode, so OR-ing them
        // keeps both.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
