/*
 * Keeps one static accepted-tap time for the whole process, guarded by the class lock.
 */
package com.albeza.albeza_v2.util;

import android.os.SystemClock;

/**
 * Drops taps that come within half a second of the last accepted one.
 */
public final class ClickGuard {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    private ClickGuard() {
    }

    public static synchronized boolean isValidClick() {
        long now = SystemClock.elapsedRealtime();
        // A refused tap doesn't move the window: accepted at 1000 ms, refused at 1400, accepted
        // again at 1500. Zero means no tap yet, so the first tap always passes.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
