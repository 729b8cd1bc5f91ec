/*
 * Runs once per process at start-up. It publishes itself as the static instance, sets up
 * DoubleListUtils, registers AppExitUtils for every activity's lifecycle events, and then starts
 * ARouter. The route cache must be written before ARouter.init, because init is the point where
 * the router reads it.
 */
package com.albeza.common.lib;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.albeza.common.lib.utils.AppExitUtils;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Base application: keeps the context for the utilities, tracks the open activities and starts
 * the router with the app's route tables.
 */
public class SuperApplication extends Application {
    /** The route tables: the app module's root, and the router library's own root and providers. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};
    private static SuperApplication instance;

    public static SuperApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything called during the rest of start-up can already reach getInstance.
        instance = this;
        DoubleListUtils.init(this);
        registerActivityLifecycleCallbacks(AppExitUtils.getInstance());
        handRouteTablesToRouter();
        ARouter.init(this);
    }

    /**
     * The router reads its route tables from the class names it cached for this app version (it
     * fills that cache by scanning the APK's dex files, which a build without dex has none of),
     * so the tables are put in that cache before the router starts.
     */
    private void handRouteTablesToRouter() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences.Editor cache = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit();
            // The current version name and code make the cache count as fresh for this build, so
            // the router takes ROUTER_MAP as it stands.
            cache.putString("LAST_VERSION_NAME", info.versionName);
            cache.putInt("LAST_VERSION_CODE", info.versionCode);
            cache.putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTE_TABLES)));
            // commit writes before it returns, so the entries are in place when ARouter.init runs
            // next.
            cache.commit();
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail; if it does, start-up stops
            // here rather than the router starting without its tables.
            throw new IllegalStateException(e);
        }
    }
}
