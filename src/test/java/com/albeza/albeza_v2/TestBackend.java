package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albeza.common.lib.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Starts the backend stand-in for a test and points the app at it the way a user does: the
 * server setting (test_key 3, test_key_url), applied on the app's next start.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendStandIn start() throws IOException {
        BackendStandIn server = BackendStandIn.start(null);
        // the user is kept in a process-wide object; each test starts logged out
        com.albeza.albeza_v2.api.UserManager.getInstance().clearUserInfo();
        SpUtils.put("test_key", 3);
        SpUtils.putString("test_key_url", server.baseUrl());
        // a test is a new process: the router keeps its start-up in a static flag
        try {
            java.lang.reflect.Field hasInit = com.alibaba.android.arouter.launcher.ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RuntimeEnvironment.getApplication().onCreate();
        return server;
    }

    public static String ok(String dataJson) {
        return "{\"code\":200,\"message\":\"成功\",\"count\":1,\"success\":true,\"data\":" + dataJson + "}";
    }

    public static String fail(int code, String message) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"count\":0,\"success\":false}";
    }

    /** Runs the main looper until the condition holds (answers arrive from io threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
