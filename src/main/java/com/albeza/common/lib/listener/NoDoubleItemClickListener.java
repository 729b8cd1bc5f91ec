/*
 * Throttles list item taps for each listener instance, passing at most one tap per second on to
 * onNoDoubleItemClick.
 */
package com.albeza.common.lib.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * An item click listener that ignores a second tap within a second of the last one it passed on.
 */
public abstract class NoDoubleItemClickListener implements AdapterView.OnItemClickListener {
    private static final long MIN_INTERVAL_MS = 1000;
    private long lastClick;

    protected abstract void onNoDoubleItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = android.os.SystemClock.elapsedRealtime();
        // Ignored taps do not move lastClick. For example, taps at 5000, 5600 and 6100 ms pass the
        // first and third, since 6100 is 1100 ms after 5000.
        if (lastClick == 0 || now - lastClick >= MIN_INTERVAL_MS) {
            lastClick = now;
            onNoDoubleItemClick(parent, view, position, id);
        }
    }
}
