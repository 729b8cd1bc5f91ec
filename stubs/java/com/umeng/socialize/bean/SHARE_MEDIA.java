/*
 * Stand-in for Umeng U-Share (not served by any registry): the share targets the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** WeChat chat. */
    WEIXIN,
    /** WeChat moments. */
    WEIXIN_CIRCLE
}
