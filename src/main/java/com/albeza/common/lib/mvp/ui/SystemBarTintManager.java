/*
 * Sets the status bar colour of one activity's window; nothing changes until
 * setStatusBarTintEnabled(true) has been called.
 */
package com.albeza.common.lib.mvp.ui;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity's window.
 */
public class SystemBarTintManager {
    private final Activity activity;
    private boolean enabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Paints the status bar in the colour resource, once tinting is enabled.
     */
    public void setStatusBarTintResource(int colorRes) {
        // While tinting is disabled, the call does nothing and leaves the window untouched.
        if (!enabled) {
            return;
        }
        // The colour applies only when the window draws the system bar background and the status
        // bar is not translucent, so both flags are set first.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
