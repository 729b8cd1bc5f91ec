/*
 * A single shared instance tracks live activities through the lifecycle callbacks, adding each
 * when it is created and dropping it when it is destroyed, and the exit methods finish whatever is
 * still listed. The list only fills once this instance is registered for activity lifecycle
 * callbacks, and only activities created after that are known.
 */
package com.albeza.common.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the open activities, so the app can close them all.
 */
public final class AppExitUtils implements Application.ActivityLifecycleCallbacks {
    private static final AppExitUtils INSTANCE = new AppExitUtils();
    /**
     * Holds strong references until onActivityDestroyed removes each one.
     */
    private final List<Activity> activities = new ArrayList<>();

    private AppExitUtils() {
    }

    public static AppExitUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Closes every open activity.
     */
    public void exitApp() {
        // A copy is looped so that removals made by onActivityDestroyed cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void exit(Context context) {
        exitApp();
    }

    /**
     * Closes every open activity except those of the given class.
     */
    public void finishAllExcept(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Subclasses of keep count as instances, so they stay open too.
            if (!keep.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
