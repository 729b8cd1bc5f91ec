/*
 * Converts dp to pixels with the display density, rounding to the nearest pixel.
 */
package com.albeza.common.lib.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return dp2px(dp, DoubleListUtils.getContext());
    }

    public static int dp2px(float dp, Context context) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
