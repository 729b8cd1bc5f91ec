/*
 * Stand-in for Umeng U-Share (not served by any registry): the SDK's switch for running share
 * work on a thread pool.
 */
package com.umeng.socialize.common;

public final class QueuedWork {
    public static boolean isUseThreadPool = true;

    private QueuedWork() {
    }
}
