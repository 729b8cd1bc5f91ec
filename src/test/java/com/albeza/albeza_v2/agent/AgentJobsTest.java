package com.albeza.albeza_v2.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.ui.activity.AgentListActivity;
import com.albeza.albeza_v2.ui.activity.AgentManagerAct;
import com.albeza.albeza_v2.ui.fragment.HomeFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendStandIn;

/**
 * The agents' jobs (issue 14), each reached from the main window as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {
    private BackendStandIn server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        server.answer("publicData/getPublicData", TestBackend.ok("{\"right_share_activity\":true,\"openFloor9Points\":1}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the Home grid entry with this label in a logged-in main window. */
    static void homeEntry(String label) {
        MainActivity main = TestBackend.mainWindow();
        HomeFragment home = TestBackend.tab(main, 0);
        AdapterView<?> grid = home.getView().findViewById(R.id.gv_shop);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(((com.albeza.albeza_v2.bean.ShopInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** The text of a view in row i of a list, bound by the list's own adapter. */
    static String rowText(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /** Hands the result the child screen set back to the screen that opened it. */
    static void giveBack(Activity caller, Intent request, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger dragging a list's refresh layout up once the list is scrolled to its end: a load-more. */
    static void dragUp(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void agentListPagesAndItsFilterNarrowsTheQuery() {
        server.answer("agentInfo/queryAgentInfoList", "{\"code\":200,\"message\":\"成功\",\"count\":12,\"success\":true,\"data\":{\"list\":["
                + "{\"agentName\":\"华东一部\",\"agentNo\":\"A100\",\"mobilephone\":\"13900000001\",\"directChild\":true},"
                + "{\"agentName\":\"华东二部\",\"agentNo\":\"A101\",\"directChild\":false}]}}");
        homeEntry("代理管理");
        AgentListActivity list = TestBackend.follow(AgentListActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ListView rows = list.findViewById(R.id.lv_result);
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals("总计 12 名", ((TextView) list.findViewById(R.id.tv_tagtotal)).getText().toString());
        assertEquals("华东一部", rowText(rows, 0, R.id.tv_agentName));
        String body = server.requests("agentInfo/queryAgentInfoList").get(0).body;
        assertTrue(body, body.contains("\"hasChild\":\"OTHERALL\"") && body.contains("\"pageNo\":\"1\""));

        server.answer("agentInfo/queryAgentInfoList", TestBackend.ok("{\"list\":[{\"agentName\":\"华南一部\",\"agentNo\":\"A102\"}]}"));
        dragUp(rows);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        assertTrue(server.requests("agentInfo/queryAgentInfoList").get(1).body.contains("\"pageNo\":\"2\""));
        assertEquals("总计 12 名", ((TextView) list.findViewById(R.id.tv_tagtotal)).getText().toString());

        list.findViewById(R.id.lib_right_title).performClick();
        Intent request = TestBackend.next(AgentManagerAct.class);
        AgentManagerAct filter = org.robolectric.Robolectric.buildActivity(AgentManagerAct.class, request).setup().get();
        ((com.albeza.common.lib.view.LabelEditText) filter.findViewById(R.id.let_agentphone)).setEditContent("13900000001");
        ((android.widget.RadioButton) filter.findViewById(R.id.rb_unopened)).setChecked(true);
        filter.findViewById(R.id.btn_confirm).performClick();
        giveBack(list, request, filter);
        TestBackend.await(() -> server.requests("agentInfo/queryAgentInfoList").size() == 3);
        body = server.requests("agentInfo/queryAgentInfoList").get(2).body;
        assertTrue(body, body.contains("\"mobilephone\":\"13900000001\"") && body.contains("\"openFloor9Points\":\"0\"")
                && body.contains("\"pageNo\":\"1\""));
        TestBackend.await(() -> rows.getAdapter().getCount() == 1);
    }
}
