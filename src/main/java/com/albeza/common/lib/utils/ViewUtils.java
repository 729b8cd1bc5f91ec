package com.albeza.common.lib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popups dropped below an anchor, and the navigation bar's height.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The navigation bar's height in pixels, or 0 when the system reports none.
     */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Shows the popup below the anchor. From Android 7 a full-height popup would cover the anchor,
     * so its height is cut to the space below the anchor.
     */
    public static void showAsDropDown(PopupWindow popup, View anchor, int yOffset) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom;
            popup.setHeight(height);
        }
        popup.showAsDropDown(anchor, 0, yOffset);
    }
}
