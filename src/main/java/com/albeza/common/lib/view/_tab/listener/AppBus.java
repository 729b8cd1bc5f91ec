/*
 * A single Otto bus with no thread enforcement that reposts anything posted off the main thread
 * through a main-looper Handler, so subscribers always run on the main thread.
 */
package com.albeza.common.lib.view._tab.listener;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's event bus; events are delivered on the main thread whoever posts them.
 */
public final class AppBus extends Bus {
    private static final AppBus INSTANCE = new AppBus();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppBus() {
        super(ThreadEnforcer.ANY);
    }

    public static AppBus getInstance() {
        return INSTANCE;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // Posted from another thread, the event reaches subscribers after this call returns,
            // not during it.
            mainHandler.post(() -> AppBus.super.post(event));
        }
    }
}
