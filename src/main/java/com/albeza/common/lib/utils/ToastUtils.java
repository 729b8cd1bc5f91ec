/*
 * Keeps one gravity and offset in static fields shared by every later toast. Any call made off the
 * main thread is reposted onto it before the toast is built.
 */
package com.albeza.common.lib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts at one place on the screen, shown from any thread.
 */
public final class ToastUtils {
    /**
     * Set by setGravity and read at each show; the default places toasts at the bottom with no
     * offset.
     */
    private static int gravity = Gravity.BOTTOM;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters show() on the main looper, where the thread check passes and the toast is
            // built there.
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
            return;
        }
        Toast toast = Toast.makeText(DoubleListUtils.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
