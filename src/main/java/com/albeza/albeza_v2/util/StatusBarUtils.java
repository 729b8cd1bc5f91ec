/*
 * Colours the status bar with any drawable on API 21 and up, and does nothing on older systems. It
 * makes the window draw its own transparent bar background, then places a view as tall as the
 * status bar in the decor view and sets the drawable on it. Later calls find that view again by
 * its id, so the view and its pre-draw watcher are created once per window.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Paints the status bar with a drawable (a gradient) by laying a bar-high view under a transparent status bar.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * The painted view shows only while the status bar stays transparent, so a later plain
     * colour set on the bar (e.g. through StatusBarCompat) hides it again.
     */
    public static void setGradient(Activity activity, int drawableRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        final Window window = activity.getWindow();
        // The translucent flag would keep the window from taking a bar colour, and without
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the colour set next has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // Light icons on the gradient.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        View bar = decor.findViewById(R.id.app_status_bar_view);
        if (bar == null) {
            final View painted = new View(activity);
            painted.setId(R.id.app_status_bar_view);
            decor.addView(painted, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity)));
            decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Checked before every frame, so the view follows the bar colour; returning
                    // true lets the frame draw.
                    int visibility = window.getStatusBarColor() == Color.TRANSPARENT ? View.VISIBLE : View.GONE;
                    if (painted.getVisibility() != visibility) {
                        painted.setVisibility(visibility);
                    }
                    return true;
                }
            });
            bar = painted;
        }
        bar.setBackgroundResource(drawableRes);
        bar.setVisibility(View.VISIBLE);
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform has no such dimension, which leaves the painted view with no height.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
