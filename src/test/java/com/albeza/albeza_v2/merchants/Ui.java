package com.albeza.albeza_v2.merchants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.ui.activity.CommonSelectViewActivity;
import com.albeza.albeza_v2_yunsbhb.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * Test helpers of the merchant and transaction tests: what a screen shows, a pull-up, a popup
 * pick, and a screen opened for a result handing its result back.
 */
public final class Ui {

    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private Ui() {
    }

    /** Every shown text under the view, in order. */
    public static List<String> texts(View view) {
        // The list is filled in pre-order, so a parent's text always comes before its children's
        // texts.
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE (INVISIBLE or GONE) is skipped together with its whole
        // subtree, so hidden rows never show up in the result.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so a blank label adds no entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static List<String> texts(Activity activity) {
        // The decor view covers the whole window, so the title bar's texts come before the
        // content's.
        return texts(activity.getWindow().getDecorView());
    }

    /** Lets the main looper's clock run on (delayed refreshes). */
    public static void idle(long millis) {
        // idleFor runs every task that falls due within the window while advancing the clock;
        // idle(0) runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger dragging up across the view, as a user asks for the next page. */
    public static void pullUp(View view) {
        // One second of idling lets the earlier load's delayed refresh finish, because a drag
        // during a running refresh would not start a new load.
        idle(1000); // the spinner of the last load ends
        RecyclerView list = find(view, RecyclerView.class);
        // Scrolls to the last adapter item, so the list sits at its bottom before the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(0);
        // The drag starts 5px above the bottom and makes five moves of 60px each, 10ms apart, then
        // lifts at t+60. For a view 800px high the finger goes 795, 735, … 495 and ends at 495,
        // which is 300px up in total.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 5f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 300, 0));
        idle(0);
    }

    /** Picks the row of the list in the popup window shown last. */
    public static void pickPopup(int position) {
        // Takes the content of the popup shown most recently, so it must be called right after the
        // tap that opened that popup.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = find(content, ListView.class);
        // The row view comes from the adapter and the position doubles as the item id, so the
        // list's item-click listener sees the same values a real tap would give it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle(0);
    }

    /**
     * Searches depth-first in pre-order, returns the first match or null, and, unlike texts, also
     * looks inside views that are not visible.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return (V) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the screen the app asked for last (for a result) as the system does. */
    public static <T extends Activity> T open(Class<T> type, Intent[] started) {
        // The launching Intent is stored in started[0] so the caller can later hand it to
        // giveBack, which matches the result to this request.
        started[0] = TestBackend.next(type);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    public static void giveBack(Activity caller, Intent started, Activity finished) {
        // Delivers onActivityResult to the caller for the request started with `started`, using
        // the result code and data the finished screen set.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle(0);
    }

    /** In the common option list the caller opened for a result, the user picks the row. */
    public static void choose(Activity caller, int row) {
        // The one-element array works as an out parameter for the Intent that open returns.
        Intent[] started = new Intent[1];
        CommonSelectViewActivity select = open(CommonSelectViewActivity.class, started);
        ((ViewGroup) select.findViewById(R.id.layout_content)).getChildAt(row).performClick();
        giveBack(caller, started[0], select);
    }

    /** The body of the last request the server got on the path. */
    public static String lastBody(BackendStandIn server, String path) {
        // Takes the most recent request; get throws if nothing has been sent on that path.
        List<BackendStandIn.Request> sent = server.requests(path);
        return sent.get(sent.size() - 1).body;
    }
}
