/*
 * Stand-in for Umeng U-Share (not served by any registry): keeps the WeChat app id and secret the
 * app configures.
 */
package com.umeng.socialize;

public final class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }
}
