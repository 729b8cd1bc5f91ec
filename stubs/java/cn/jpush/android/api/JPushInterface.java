/*
 * Stand-in for the JPush Android SDK (not served by any registry). Push is a service of the
 * vendor's servers and is not rebuilt: this device never registers, so it has no registration id.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * This init does nothing, unlike JPush, whose init starts the push service.
     */
    public static void init(Context context) {
    }

    /**
     * The id the push server gave this device: empty, as before any registration.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
