/*
 * Stand-in for Umeng U-Share (not served by any registry): share is a vendor service and is not
 * rebuilt; this is the SDK's entry object, one per application. With no share in flight there is
 * no result to take back from the target app and nothing to release.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public final class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Hands a result coming back from a share target to the SDK: none is awaited here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Lets go of the activity a share was started from: none is held here. */
    public void release() {
    }
}
