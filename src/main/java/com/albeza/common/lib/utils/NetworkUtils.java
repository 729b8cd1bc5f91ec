/*
 * Reports whether ActivityUtils finds any connected network, Wi-Fi or otherwise.
 */
package com.albeza.common.lib.utils;

import android.content.Context;

/**
 * Whether the device is online.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return ActivityUtils.getNetworkType(context) != ActivityUtils.NETWORK_NONE;
    }
}
