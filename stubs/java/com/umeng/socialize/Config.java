/*
 * Stand-in for Umeng U-Share (not served by any registry): share is a vendor service and is not
 * rebuilt. This holds the SDK's debug switch.
 */
package com.umeng.socialize;

public final class Config {
    public static boolean DEBUG = false;

    private Config() {
    }
}
