/*
 * Shared plumbing for the backend tests. start resets process-wide state: the RxJava error
 * handler, the Otto bus behind AppBus, the logged-in user, ARouter's start-up flag and
 * ClickGuard's last tap time. It then reruns the application's onCreate with the server setting.
 * stop fails the test with any error RxJava reported. await runs the main looper until a condition
 * holds; settle uses it with the current server's request and answer counts, and follow and next
 * turn the app's last started intent into the activity a test works with. ok and fail build answer
 * bodies in the envelope the app reads.
 */
package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.albeza.common.lib.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Starts the backend stand-in for a test and points the app at it the way a user does: the
 * server setting (test_key 3, test_key_url), applied on the app's next start.
 */
public final class TestBackend {
    /** An exception thrown where an answer is handed to a screen: on a device, a crash. */
    private static Throwable crash;
    /**
     * The running test's server, read by settle. start sets it and nothing clears it.
     */
    private static BackendStandIn current;

    private TestBackend() {
    }

    @SuppressWarnings("unchecked")
    public static BackendStandIn start() throws IOException {
        crash = null;
        // Errors RxJava cannot deliver are recorded here instead of going to its default handler.
        // Only the last one is kept.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> crash = e);
        // the bus is process-wide: screens of earlier tests, never destroyed, would hear this one's events
        try {
            Object bus = com.albeza.common.lib.view._tab.listener.AppBus.getInstance();
            for (String name : new String[]{"handlersByType", "producersByType"}) {
                // These private fields of Otto's Bus are reached by reflection. If one of them is
                // missing, start throws IllegalStateException.
                java.lang.reflect.Field map = com.squareup.otto.Bus.class.getDeclaredField(name);
                map.setAccessible(true);
                ((java.util.Map<?, ?>) map.get(bus)).clear();
            }
            // The queue of events not yet dispatched is per thread. Only the calling thread's
            // queue is emptied here.
            java.lang.reflect.Field queue = com.squareup.otto.Bus.class.getDeclaredField("eventsToDispatch");
            queue.setAccessible(true);
            ((ThreadLocal<java.util.Queue<?>>) queue.get(bus)).get().clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BackendStandIn server = BackendStandIn.start(null);
        current = server;
        // the user is kept in a process-wide object; each test starts logged out
        com.albeza.albeza_v2.api.UserManager.getInstance().clearUserInfo();
        // Written before the onCreate call at the end of start, which is where the app applies
        // them.
        SpUtils.put("test_key", 3);
        SpUtils.putString("test_key_url", server.baseUrl());
        // a test is a new process: the router keeps its start-up in a static flag, the tap guard its
        // last tap's time (and a test's clock starts again)
        try {
            java.lang.reflect.Field hasInit = com.alibaba.android.arouter.launcher.ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            // Setting hasInit to false lets the application's onCreate below initialise the router
            // again.
            hasInit.setBoolean(null, false);
            java.lang.reflect.Field lastTap = com.albeza.albeza_v2.util.ClickGuard.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            // Zero means the first tap of a test is never measured against the previous test's
            // last tap.
            lastTap.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Called last, so the app starts with the user cleared, the new server setting and the
        // static state reset.
        RuntimeEnvironment.getApplication().onCreate();
        return server;
    }

    /** Stops the server; fails the test if an answer crashed a screen on the way. */
    public static void stop(BackendStandIn server) {
        // The server is stopped and RxJava reset before the crash check, so the next test starts
        // clean even when this one fails.
        server.stop();
        io.reactivex.plugins.RxJavaPlugins.reset();
        if (crash != null) {
            throw new AssertionError("an answer crashed its screen", crash);
        }
    }

    /** A user logged in as the login answers it (token, agent, phone), with no screen open. */
    public static void loggedIn() {
        com.albeza.albeza_v2.api.UserManager user = com.albeza.albeza_v2.api.UserManager.getInstance();
        // These are the same values StartTest's login answer gives: token t-1, agent A9, user 7.
        user.setLoginToken("t-1");
        user.setUserId("7");
        user.setAgentNo("A9");
        user.setAgentName("演示代理商");
        user.setMobilePhone("13800138000");
        user.setManage("1");
        // isfirst false keeps the guide from appearing on a later splash.
        SpUtils.putBoolean("isfirst", false);
    }

    /** The main window as a logged-in user reaches it, its first answers arrived. */
    public static MainActivity mainWindow() {
        loggedIn();
        // Built directly, as if the user had just logged in, without going through splash or
        // login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /**
     * Waits until the stand-in has answered all it was asked and nothing more was asked for a
     * while, the answers handed to the screens: a late answer to a background load would else
     * land in the middle of what the test does next.
     */
    public static void settle() {
        // Single-element arrays are used because the lambda cannot assign the local variables it
        // captures.
        long[] quietSince = {0};
        int[] seen = {-1};
        await(() -> {
            int asked = current.requests().size();
            // Any new request, or any request still unanswered, restarts the quiet time. Example:
            // with 3 requests all answered and no new one for over 200 ms, the wait ends. Because
            // seen starts at -1, the first round always restarts the clock.
            if (asked != seen[0] || current.answered() < asked) {
                seen[0] = asked;
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 200;
        });
    }

    /** Chooses tab index of the main window (0 home, 1 data, 2 app, 3 my) and gives its fragment. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F tab(MainActivity main, int index) {
        ViewPager pager = main.findViewById(com.albeza.albeza_v2_yunsbhb.R.id.vp_2);
        // false switches tabs without the scroll animation.
        pager.setCurrentItem(index, false);
        settle();
        // The cast is unchecked. The caller's target type must match the tab's fragment class, or
        // a ClassCastException is raised where the result is used.
        return (F) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * Starts the activity the app asked for last, as the system would, and lets its first loads be
     * answered; fails if it is another.
     */
    public static <T extends Activity> T follow(Class<T> expected) {
        // The started intent is passed so the screen receives the extras the app put in it.
        T screen = Robolectric.buildActivity(expected, next(expected)).setup().get();
        settle();
        return screen;
    }

    /** The intent the app started last (waiting for it), checked to be for the expected class. */
    public static Intent next(Class<?> expected) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so each start is read exactly once.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // An intent without a component also fails, because its class name compares as null.
        if (!expected.getName().equals(next[0].getComponent() == null ? null : next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but the app started " + next[0]);
        }
        return next[0];
    }

    /** A drag up over a refresh layout, which asks its list for the next page when the list can't scroll on. */
    public static void dragUp(android.view.View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        // x stays the same while y falls from 400 to 100: a 300-pixel upward drag within 20 ms of
        // event time.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
    }

    public static String ok(String dataJson) {
        // count is always 1 here. Tests that need a different count write the envelope themselves,
        // as ActCodeJobsTest.page does.
        return "{\"code\":200,\"message\":\"成功\",\"count\":1,\"success\":true,\"data\":" + dataJson + "}";
    }

    public static String fail(int code, String message) {
        // message is inserted unescaped, so it must contain no quote or backslash.
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"count\":0,\"success\":false}";
    }

    /** Runs the main looper until the condition holds (answers arrive from io threads). */
    public static void await(BooleanSupplier condition) {
        // The wait allows 30 s of real time. A condition that is never met fails the test with an
        // AssertionError.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idle runs only what is due now. The sleep gives io threads time to post their
            // answers to the looper.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, so work already posted runs before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
