/*
 * Runs each device job the way a user reaches it from the home grid's 机具管理, against server answers
 * that each test sets, and checks both the screens and the bodies sent to the server. devices()
 * opens the screen and waits for its two tabs, 可下发 and 全部, which share one list path and differ by
 * select_type. Screens that return a result are opened and finished inside result(), which hands
 * their result back to the caller. Because the screens post delayed work, await() advances the
 * main looper's clock while it polls, and tap() runs the looper after a click so the next click is
 * taken.
 */
package com.albeza.albeza_v2.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.cache.CodeIdHelper;
import com.albeza.albeza_v2.ui.activity.ApplyforDetailedInfoActivity;
import com.albeza.albeza_v2.ui.activity.ApplyforDevicesActivity;
import com.albeza.albeza_v2.ui.activity.CommonSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.DeviceDetailsAct;
import com.albeza.albeza_v2.ui.activity.DevicesManageAct;
import com.albeza.albeza_v2.ui.activity.DevicesManageFilterAct;
import com.albeza.albeza_v2.ui.activity.FlowRecordAct;
import com.albeza.albeza_v2.ui.activity.FlowRecordFilterAct;
import com.albeza.albeza_v2.ui.activity.HandleApplyForActivity;
import com.albeza.albeza_v2.ui.activity.ListAgentInfoAct;
import com.albeza.albeza_v2.ui.activity.SelectedDevicesAct;
import com.albeza.albeza_v2.ui.fragment.AppFragment;
import com.albeza.albeza_v2.ui.fragment.DevAllFragment;
import com.albeza.albeza_v2.ui.fragment.DevKxfFragment;
import com.albeza.albeza_v2.ui.fragment.DevSendFragment;
import com.albeza.albeza_v2.ui.fragment.HomeFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Devices (机具): each job reached from the home grid's 机具管理 as a user reaches it, run against
 * the backend stand-in with the test's own answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DevicesJobsTest extends StandInTest {
    /**
     * Both device tabs load from this path: 可下发 sends select_type 1 and 全部 sends select_type 2.
     */
    private static final String LIST = "machinemanage/getAllByCondition";

    @Before
    public void setUp() throws Exception {
        // Three devices in all, so each tab is expected to count 3 once devices() returns, and
        // each tab has sent one request.
        server.answer(LIST, page(3, "SN001", "SN002", "SN003"));
    }

    /** A page of devices; a device whose SN ends in 3 is bound to a merchant. */
    static String page(int total, String... sns) {
        // Rows are joined by commas, with none before the first.
        StringBuilder rows = new StringBuilder();
        for (String sn : sns) {
            // A device whose SN ends in 3 gets open_status 2 and merchant_no M1, the others 1 and
            // empty. So in the default page only SN003, at position 2, is bound.
            rows.append(rows.length() == 0 ? "" : ",").append("{\"SN\":\"").append(sn).append("\",\"PSAM_NO\":\"P-").append(sn)
                    .append("\",\"terminal_id\":\"T-").append(sn).append("\",\"open_status\":\"").append(sn.endsWith("3") ? 2 : 1)
                    .append("\",\"model\":\"MP70\",\"START_TIME\":\"2024-01-02\",\"create_time\":\"2024-01-01\",\"agent_no\":\"A9\",")
                    .append("\"agent_name\":\"演示代理商\",\"merchant_name\":\"\",\"merchant_no\":\"").append(sn.endsWith("3") ? "M1" : "").append("\"}");
        }
        // count is the server's total and can differ from the rows sent, as in page(3, "SN001",
        // "SN004"), which sends two rows of a three-device total.
        return "{\"code\":200,\"message\":\"成功\",\"count\":" + total + ",\"success\":true,\"data\":[" + rows + "]}";
    }

    /** Waits for the condition, letting the screens' delayed posts (auto refresh, 1 s) run meanwhile. */
    static void await(BooleanSupplier condition) {
        TestBackend.await(() -> {
            // Each poll moves the clock 100 ms and runs what falls due, so a one-second post needs
            // about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Override
    protected String lastBody(String path) {
        // Overrides the parent's lookup so it waits for the request first, since many requests are
        // sent only after a delayed post.
        await(() -> !server.requests(path).isEmpty());
        return server.requests(path).get(server.requests(path).size() - 1).body;
    }

    /** The devices screen as a user opens it: the home grid's 机具管理, its two lists loaded (3 devices). */
    private DevicesManageAct devices() {
        MainActivity main = TestBackend.mainWindow();
        HomeFragment home = TestBackend.tab(main, 0);
        GridView grid = home.getView().findViewById(R.id.gv_shop);
        // Every tile named 机具管理 is clicked; the loop does not stop at the first match.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("机具管理".equals(((ShopInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, i);
            }
        }
        DevicesManageAct act = TestBackend.follow(DevicesManageAct.class);
        // both lists answered: each tab counts the server's total
        await(() -> shown(act.findViewById(R.id.tab_layout)).equals("可下发（3） 全部（3）"));
        return act;
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity act, Class<F> type) {
        // Returns the first fragment of the type, and fails the test when the activity holds none.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + type);
    }

    static View row(Fragment f, int position) {
        // The lists use the listview id in every device fragment.
        return row((RecyclerView) f.getView().findViewById(R.id.listview), position);
    }

    static View row(RecyclerView list, int position) {
        // A holder exists only once its row is laid out and bound; the 2000dp tall screen in
        // @Config gives the lists room to bind the rows these tests reach.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A swipe up on the list: the refresh layout asks its listener for the next page. */
    static void pullUp(View layout) {
        // Two seconds of queued delayed work are run before the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        float x = layout.getWidth() / 2f;
        // The drag starts 20 px above the bottom and moves 300 px up, with a down time of 0 and
        // the events 10 ms apart.
        float y = layout.getHeight() - 20f;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, x, y - 300, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /** A tap, then the main looper runs: ButterKnife takes no second tap until its post has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shown(View root) {
        // Gives the text of the whole view tree as one string, which is how the tab titles are
        // compared, separated by a space.
        return org.robolectric.shadows.ShadowView.innerText(root);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the screen the app asked for, lets the test act on it, and hands its result back. */
    static <T extends Activity> void result(Activity caller, Class<T> screen, java.util.function.Consumer<T> act) {
        // Takes the intent the app started for this screen and builds the screen from it, so the
        // screen sees the same extras.
        Intent started = TestBackend.next(screen);
        T opened = Robolectric.buildActivity(screen, started).setup().get();
        act.accept(opened);
        // The test's actions on the screen must have finished it, or no result would have been
        // set.
        assertTrue(opened.isFinishing());
        // The screen's result code and data are delivered to the caller as if the screen had
        // returned, and the looper then runs the caller's handling.
        shadowOf(caller).receiveResult(started, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The agent picker (its first page answered) returns the agent chosen in it to the caller. */
    private void pickAgent(Activity caller) {
        // One agent whose number A10 and node 0-1-10 are later looked for in the bodies.
        server.answer("agentInfo/listAgentInfo", TestBackend.ok("[{\"agentNo\":\"A10\",\"agentName\":\"下级甲\",\"agentNode\":\"0-1-10\"}]"));
        result(caller, ListAgentInfoAct.class, picker -> {
            ListView agents = picker.findViewById(R.id.lv_agent);
            // Waits for the first page to arrive, because row 0 can only be clicked once it
            // exists.
            await(() -> agents.getAdapter().getCount() == 1);
            agents.performItemClick(null, 0, 0);
        });
    }

    @Test
    public void distributableDevicesAreHandedToTheAgentChosenInThePicker() {
        // The distribution succeeds for both devices, with no failed SNs.
        server.answer("machinemanage/manageTerminal", TestBackend.ok("{\"success_count\":2,\"fail_count\":0,\"sn_array\":[]}"));
        DevicesManageAct act = devices();
        DevKxfFragment kxf = fragment(act, DevKxfFragment.class);
        // Page numbers are sent as strings, starting at 1.
        assertTrue(server.requests(LIST).stream().anyMatch(r -> r.body.contains("\"select_type\":\"1\"") && r.body.contains("\"pageNo\":\"1\"")));
        assertEquals("T-SN002", text(row(kxf, 1), R.id.tv_item_terminal_id));
        row(kxf, 0).findViewById(R.id.cb_item_check).performClick();
        row(kxf, 1).findViewById(R.id.cb_item_check).performClick();
        // The checked count follows each checkbox click.
        assertEquals("已选2台", text(kxf.getView(), R.id.tv_check_number));
        kxf.getView().findViewById(R.id.btn_dev_xf).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog counts the devices it is about to hand over.
        assertEquals("2", text(dialog.getWindow().getDecorView(), R.id.tv_dev_count));
        dialog.findViewById(R.id.tv_receiver).performClick();
        // The agent picker is opened from the dialog but returns its result to the activity, which
        // fills the dialog's receiver.
        pickAgent(act);
        assertEquals("下级甲", text(dialog.getWindow().getDecorView(), R.id.tv_receiver));
        dialog.findViewById(R.id.confirm).performClick();
        String body = lastBody("machinemanage/manageTerminal");
        // The SNs are joined with a comma in no fixed order, so both orders are accepted.
        assertTrue(body, body.contains("\"receive_agent_no\":\"A10\"") && body.contains("\"receive_agent_node\":\"0-1-10\"")
                && body.contains("\"select_type\":\"1\"") && (body.contains("\"sn_array_str\":\"SN001,SN002\"") || body.contains("\"sn_array_str\":\"SN002,SN001\"")));
        await(() -> !dialog.isShowing());
        // After the dialog closes, the selection is cleared.
        assertEquals("已选0台", text(kxf.getView(), R.id.tv_check_number));
    }

    /** The review screen reads the selection from the SQLite store; a device checked twice is kept once. */
    @Test
    public void selectionSurvivesPagingAndTheReviewScreen() {
        DevicesManageAct act = devices();
        DevKxfFragment kxf = fragment(act, DevKxfFragment.class);
        row(kxf, 0).findViewById(R.id.cb_item_check).performClick();
        // Page 2 repeats SN001 and adds SN004, so rows 3 and 4 hold SN001 a second time and SN004.
        server.answer(LIST, page(3, "SN001", "SN004"));
        pullUp(kxf.getView().findViewById(R.id.refreshLayout));
        await(() -> lastBody(LIST).contains("\"pageNo\":\"2\""));
        row(kxf, 3).findViewById(R.id.cb_item_check).performClick();
        row(kxf, 4).findViewById(R.id.cb_item_check).performClick();
        // Checking SN001 again adds nothing, so three clicks select two devices.
        assertEquals("已选2台", text(kxf.getView(), R.id.tv_check_number));
        kxf.getView().findViewById(R.id.tv_check_number).performClick();
        result(act, SelectedDevicesAct.class, review -> {
            RecyclerView list = review.findViewById(R.id.listview);
            // The review list is filled from the store after setup, so the looper runs before
            // counting.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("SN004", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_item_sn));
            // Deleting SN004 in the review removes it from the stored selection.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_delete).performClick();
            review.findViewById(R.id.iv_back).performClick();
        });
        // Back on the list, the count and the checkboxes are read again from the store, so SN004
        // is no longer checked while SN001 is.
        assertEquals("已选1台", text(kxf.getView(), R.id.tv_check_number));
        assertTrue(((CheckBox) row(kxf, 0).findViewById(R.id.cb_item_check)).isChecked());
        assertFalse(((CheckBox) row(kxf, 4).findViewById(R.id.cb_item_check)).isChecked());
    }

    @Test
    public void clearingTheReviewEmptiesTheStoredSelection() {
        DevicesManageAct act = devices();
        DevKxfFragment kxf = fragment(act, DevKxfFragment.class);
        row(kxf, 0).findViewById(R.id.cb_item_check).performClick();
        row(kxf, 1).findViewById(R.id.cb_item_check).performClick();
        // The arrow opens the same review screen as the count does.
        kxf.getView().findViewById(R.id.tv_check_right_arrow).performClick();
        result(act, SelectedDevicesAct.class, review -> {
            RecyclerView list = review.findViewById(R.id.listview);
            assertEquals(2, list.getAdapter().getItemCount());
            review.findViewById(R.id.lib_right_title).performClick();
            // Clearing asks for confirmation first; the positive button empties both the list and
            // the store.
            ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_positive).performClick();
            assertEquals(0, list.getAdapter().getItemCount());
            // The store is read directly to show that the selection is gone there too, not only
            // from the list.
            assertTrue(CodeIdHelper.getInstance(review, "").getDeviceMap(0, "").isEmpty());
            review.findViewById(R.id.iv_back).performClick();
        });
        assertEquals("已选0台", text(kxf.getView(), R.id.tv_check_number));
        assertFalse(((CheckBox) row(kxf, 0).findViewById(R.id.cb_item_check)).isChecked());
    }

    /** The SN range popup needs both ends; select-all asks for every device and counts the server's total. */
    @Test
    public void snRangeFilterAndSelectAll() {
        DevicesManageAct act = devices();
        DevKxfFragment kxf = fragment(act, DevKxfFragment.class);
        act.findViewById(R.id.lib_right_title).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((LabelEditText) popup.findViewById(R.id.let_sn_min)).setEditContent("SN001");
        popup.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入结束机具SN号", ShadowToast.getTextOfLatestToast());
        // Still the two loads from devices(): a refused filter sends nothing.
        assertEquals(2, server.requests(LIST).size());
        ((LabelEditText) popup.findViewById(R.id.let_sn_max)).setEditContent("SN002");
        server.answer(LIST, page(2, "SN001", "SN002"));
        popup.findViewById(R.id.btn_confirm).performClick();
        // The accepted range reloads the list from page 1.
        await(() -> server.requests(LIST).size() == 3);
        String body = lastBody(LIST);
        assertTrue(body, body.contains("\"sn_min\":\"SN001\"") && body.contains("\"sn_max\":\"SN002\"") && body.contains("\"pageNo\":\"1\""));
        // The tab count follows the new total of 2.
        await(() -> shown(act.findViewById(R.id.tab_layout)).contains("可下发（2）"));
        kxf.getView().findViewById(R.id.cb_dev_check).performClick();
        await(() -> server.requests(LIST).size() == 4);
        // Select-all asks the server again with is_all 1, and the checked count is then the
        // server's total.
        assertTrue(lastBody(LIST).contains("\"is_all\":\"1\""));
        await(() -> "已选2台".equals(text(kxf.getView(), R.id.tv_check_number)));
        assertTrue(((CheckBox) row(kxf, 1).findViewById(R.id.cb_item_check)).isChecked());
    }

    private DevAllFragment allTab(DevicesManageAct act) {
        ((ViewGroup) act.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(act, DevAllFragment.class);
    }

    private static void pick(Activity screen, int row, int item) {
        screen.findViewById(row).performClick();
        // The selection screen shows its choices as children of layout_content, and item is the
        // child index clicked.
        result(screen, CommonSelectViewActivity.class, select ->
                ((ViewGroup) select.findViewById(R.id.layout_content)).getChildAt(item).performClick());
    }

    /** The filter screen sends its choices to the 全部 list, and shows them again when reopened. */
    @Test
    public void allDevicesAreFilteredOnTheFilterScreen() {
        // Two activity types, so the choice at index 1 can be checked by its number H2.
        server.answer("machinemanage/getActivityTypes", TestBackend.ok("[{\"activity_type_no\":\"H1\",\"activity_type_name\":\"激活返现\"},"
                + "{\"activity_type_no\":\"H2\",\"activity_type_name\":\"达标奖励\"}]"));
        DevicesManageAct act = devices();
        allTab(act);
        assertEquals("全部机具", text(act.getWindow().getDecorView(), R.id.lib_title));
        act.findViewById(R.id.lib_right_title).performClick();
        result(act, DevicesManageFilterAct.class, filter -> {
            ((LabelEditText) filter.findViewById(R.id.let_sn_min)).setEditContent("SN001");
            ((LabelEditText) filter.findViewById(R.id.let_sn_max)).setEditContent("SN009");
            ((LabelEditText) filter.findViewById(R.id.let_merName)).setEditContent("M1");
            // State choice 2 is sent as open_status 2 and shown as 已使用 when the screen is
            // reopened.
            pick(filter, R.id.hiv_device_state, 2);
            pick(filter, R.id.hiv_hlf_subtypes, 1);
            assertEquals("达标奖励", ((HorizontalItemView) filter.findViewById(R.id.hiv_hlf_subtypes)).getRightText());
            filter.findViewById(R.id.hiv_agentName).performClick();
            // The agent picker returns to the filter screen, not to the device list.
            pickAgent(filter);
            filter.findViewById(R.id.btn_confirm).performClick();
        });
        // The filtered reload is the third list request, after the two made by devices().
        await(() -> server.requests(LIST).size() == 3);
        String body = lastBody(LIST);
        // The filter fields go out under the server's names: the agent as agentname_no and the
        // merchant name as mername_no.
        assertTrue(body, body.contains("\"select_type\":\"2\"") && body.contains("\"sn_min\":\"SN001\"") && body.contains("\"sn_max\":\"SN009\"")
                && body.contains("\"open_status\":\"2\"") && body.contains("\"activity_type_no\":\"H2\"")
                && body.contains("\"agentname_no\":\"A10\"") && body.contains("\"mername_no\":\"M1\""));
        act.findViewById(R.id.lib_right_title).performClick();
        // The screen is reopened as a new activity and still shows the earlier choices, so they
        // are kept outside that screen.
        DevicesManageFilterAct again = TestBackend.follow(DevicesManageFilterAct.class);
        assertEquals("SN009", ((LabelEditText) again.findViewById(R.id.let_sn_max)).getEditContent());
        assertEquals("已使用", ((HorizontalItemView) again.findViewById(R.id.hiv_device_state)).getRightText());
        assertEquals("下级甲", ((HorizontalItemView) again.findViewById(R.id.hiv_agentName)).getRightText());
    }

    @Test
    public void titleChoosesBetweenAllAndOwnDevices() {
        DevicesManageAct act = devices();
        allTab(act);
        act.findViewById(R.id.lib_title).performClick();
        ListView scopes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_data);
        // Popup row 1 switches the title to 我的机具 and reloads the list with title_type 2.
        scopes.performItemClick(null, 1, 1);
        assertEquals("我的机具", text(act.getWindow().getDecorView(), R.id.lib_title));
        await(() -> server.requests(LIST).size() == 3);
        assertTrue(lastBody(LIST).contains("\"title_type\":\"2\""));
    }

    @Test
    public void checkedDevicesAreTakenBackAndTheResultListsTheFailures() {
        // One SN succeeds and one fails, and the failure carries its own message for the result
        // dialog.
        server.answer("machinemanage/manageTerminal", TestBackend.ok("{\"success_count\":1,\"fail_count\":1,"
                + "\"sn_array\":[{\"sn\":\"SN002\",\"msg\":\"已激活不可回收\"}]}"));
        DevAllFragment all = allTab(devices());
        // The recovery button switches the tab to take-back mode; tap() runs the looper so the
        // next clicks are taken.
        tap(all.getView().findViewById(R.id.btn_recovery));
        row(all, 0).findViewById(R.id.cb_item_check).performClick();
        row(all, 1).findViewById(R.id.cb_item_check).performClick();
        assertEquals("已选2台", text(all.getView(), R.id.tv_check_number));
        // In take-back mode the same button sends the request directly, with no dialog and no
        // receiving agent.
        all.getView().findViewById(R.id.btn_dev_xf).performClick();
        String body = lastBody("machinemanage/manageTerminal");
        assertTrue(body, body.contains("\"select_type\":\"2\"") && body.contains("\"receive_agent_no\":\"\"")
                && (body.contains("\"sn_array_str\":\"SN001,SN002\"") || body.contains("\"sn_array_str\":\"SN002,SN001\"")));
        // The result dialog appears only after the answer, so the test waits for its fail-count
        // view.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_fail_count) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("1", text(dialog, R.id.tv_success_count));
        assertEquals("1", text(dialog, R.id.tv_fail_count));
        assertTrue(shown(dialog), shown(dialog).contains("SN002") && shown(dialog).contains("已激活不可回收"));
        // The selection is cleared after a take-back just as after a distribution.
        assertEquals("已选0台", text(all.getView(), R.id.tv_check_number));
    }

    @Test
    public void takingBackNothingIsRefused() {
        DevAllFragment all = allTab(devices());
        tap(all.getView().findViewById(R.id.btn_recovery));
        all.getView().findViewById(R.id.btn_dev_xf).performClick();
        assertEquals("请选择需要回收的机具", ShadowToast.getTextOfLatestToast());
        // One second of delayed work is run so a late request would have been sent before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.requests("machinemanage/manageTerminal").isEmpty());
    }

    @Test
    public void aBoundDeviceIsReleasedAfterConfirming() {
        server.answer("machinemanage/terminalRelease", TestBackend.ok("\"解绑成功，机具可重新分配\""));
        DevAllFragment all = allTab(devices());
        // SN001 has no merchant, so its unbind button is hidden; SN003 in row 2 is bound.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_item_unbind).getVisibility());
        row(all, 2).findViewById(R.id.tv_item_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_positive).performClick();
        // The regex removes any agent field carrying the current agent, and what remains must be
        // the SN alone.
        assertEquals("{\"sn\":\"SN003\"}", lastBody("machinemanage/terminalRelease").replaceAll(",?\"(agentNo|curAgentNo|agent_no)\":\"A9\",?", ""));
        await(() -> ShadowToast.showedToast("解绑成功，机具可重新分配"));
        // A release reloads the list, which makes the third list request.
        await(() -> server.requests(LIST).size() == 3);
    }

    @Test
    public void aRowOpensTheDeviceDetailWhoseSnCanBeCopied() {
        DevicesManageAct act = devices();
        row(fragment(act, DevKxfFragment.class), 0).performClick();
        DeviceDetailsAct detail = TestBackend.follow(DeviceDetailsAct.class);
        assertEquals("SN001", ((LeftRightText) detail.findViewById(R.id.lrt_device_sn)).getRighText());
        // SN001 has open_status 1, shown here as 已分配.
        assertEquals("已分配", ((LeftRightText) detail.findViewById(R.id.lrt_device_state)).getRighText());
        assertEquals("P-SN001", ((LeftRightText) detail.findViewById(R.id.lrt_psam)).getRighText());
        assertEquals("演示代理商", ((LeftRightText) detail.findViewById(R.id.lrt_agent_name)).getRighText());
        // Copying puts the SN on the system clipboard and confirms with a toast.
        detail.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SN001", clip.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    private static final String FLOWS = "machinemanage/getSnSendAndRecInfo";
    private static final String FLOW_SNS = "machinemanage/getSnSendAndRecDetail";

    private FlowRecordAct flowRecords() throws ReflectiveOperationException {
        // count 5 with only two rows: the total line shows the count, not the rows.
        server.answer(FLOWS, "{\"code\":200,\"message\":\"成功\",\"count\":5,\"success\":true,\"data\":["
                + "{\"id\":\"F1\",\"create_time\":\"2024-03-01 10:00:00\",\"agent_name\":\"下级甲\",\"sn_count\":\"3\"},"
                + "{\"id\":\"F2\",\"create_time\":\"2024-03-02 11:00:00\",\"agent_name\":\"下级乙\",\"sn_count\":\"2\"}]}");
        // The centre icon in the device screen's title bar opens the movement records.
        devices().findViewById(R.id.lib_right_center_icon).performClick();
        FlowRecordAct flows = TestBackend.follow(FlowRecordAct.class);
        // The first tab asks as soon as it opens, so later tests can read its body.
        await(() -> !server.requests(FLOWS).isEmpty());
        return flows;
    }

    /** 入库 and 出库 list their records; a record opens its SNs a page at a time, and an SN is copied. */
    @Test
    public void movementRecordsListTheirSns() throws Exception {
        // count 12 with two SNs, so the dialog's header shows the total while a further page is
        // still there to fetch.
        server.answer(FLOW_SNS, "{\"code\":200,\"message\":\"成功\",\"count\":12,\"success\":true,\"data\":[\"SN001\",\"SN002\"]}");
        FlowRecordAct flows = flowRecords();
        DevSendFragment in = fragment(flows, DevSendFragment.class);
        // The 入库 tab asks with oper_type 1.
        assertTrue(lastBody(FLOWS).contains("\"oper_type\":\"1\""));
        await(() -> "总计5台，成功5台".equals(text(in.getView(), R.id.tv_total)));
        assertEquals("下级乙", text(row(in, 1), R.id.tv_item_agent));
        row(in, 0).performClick();
        String body = lastBody(FLOW_SNS);
        // A record's SNs are asked for by its id, starting at page 1.
        assertTrue(body, body.contains("\"id\":\"F1\"") && body.contains("\"pageNo\":\"1\""));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_count) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("入库12台", text(dialog.getWindow().getDecorView(), R.id.tv_count));
        RecyclerView sns = dialog.findViewById(R.id.listview);
        server.answer(FLOW_SNS, "{\"code\":200,\"message\":\"成功\",\"count\":12,\"success\":true,\"data\":[\"SN011\"]}");
        // The pull goes to the dialog's own refresh layout, which pages through the record's SNs.
        pullUp(dialog.findViewById(R.id.refreshLayout));
        await(() -> server.requests(FLOW_SNS).size() == 2);
        assertTrue(lastBody(FLOW_SNS).contains("\"pageNo\":\"2\""));
        // Page 2's single SN is appended, making 3 rows.
        await(() -> sns.getAdapter().getItemCount() == 3);
        // Tapping an SN copies it, here the second one, SN002.
        sns.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("SN002", ((ClipboardManager) flows.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        ((ViewGroup) flows.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        await(() -> server.requests(FLOWS).size() == 2);
        // Switching to 出库 asks again with oper_type 2.
        assertTrue(lastBody(FLOWS).contains("\"oper_type\":\"2\""));
    }

    /** Chooses the date the picker opens on: its 确定. */
    private static void chooseDate(Activity screen, int field) {
        screen.findViewById(field).performClick();
        java.util.ArrayList<View> ok = new java.util.ArrayList<>();
        // Several views may read 确定, and the last one found is taken as the picker's button.
        screen.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(ok.size() - 1).performClick();
    }

    /** Both dates or none: the range widens to whole days and goes to both tabs. */
    @Test
    public void movementRecordsAreFilteredByDate() throws Exception {
        FlowRecordAct flows = flowRecords();
        flows.findViewById(R.id.lib_right_title).performClick();
        // The picker opens on today's date, so the expected range is built from it.
        String today = DateUtils.format(new java.util.Date(), "yyyy-MM-dd");
        result(flows, FlowRecordFilterAct.class, filter -> {
            chooseDate(filter, R.id.input_1);
            assertEquals(today, text(filter.getWindow().getDecorView(), R.id.input_1));
            filter.findViewById(R.id.btn_confirm).performClick();
            // A start date alone is refused.
            assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
            chooseDate(filter, R.id.input_2);
            filter.findViewById(R.id.btn_confirm).performClick();
        });
        // The initial load plus one reload for each tab makes three requests.
        await(() -> server.requests(FLOWS).size() == 3);
        for (BackendStandIn.Request request : server.requests(FLOWS).subList(1, 3)) {
            // Each date is widened to the whole day, from 00:00:00 to 23:59:59.
            assertTrue(request.body, request.body.contains("\"date_start\":\"" + today + " 00:00:00\"")
                    && request.body.contains("\"date_end\":\"" + today + " 23:59:59\""));
        }
        // One of the two reloads comes from the 出库 tab, so the filter reaches both tabs.
        assertTrue(server.requests(FLOWS).stream().anyMatch(r -> r.body.contains("\"oper_type\":\"2\"")));
    }

    /**
     * The full path the count request is recorded under, used to count how often it is asked for.
     */
    private static final String COUNT = "terminalApplyRecord/countTerminalApplyRecord/13800138000";

    /** The pending count marks the App tab; a request is opened from its list and handled with an SN. */
    @Test
    public void terminalRequestsAreListedAndHandled() {
        server.answer("publicData/getPublicData", TestBackend.ok("{\"survey_show_flag\":\"0\"}"));
        // The pending count is the data value 2, which later appears on the tile and marks the
        // tab.
        server.answer("terminalApplyRecord/countTerminalApplyRecord", "{\"code\":200,\"message\":\"成功\",\"count\":2,\"success\":true,\"data\":\"2\"}");
        // Record 11 waits for handling and has no SN, while record 12 is already handled with an
        // SN.
        server.answer("terminalApplyRecord/getTerminalApplyRecord", TestBackend.ok("{\"list\":[{\"id\":11,\"need_operation\":\"Y\","
                + "\"create_time\":\"2024-03-01 09:00:00\",\"merchant_name\":\"张三便利店\",\"merchant_no\":\"M100\",\"bp_name\":\"MP70\","
                + "\"agent_name_parent\":\"下级甲\",\"agent_no_parent\":\"A10\",\"agent_name_one\":\"演示代理商\",\"agent_no_one\":\"A9\","
                + "\"mobilephone\":\"13900139000\",\"address\":\"北京市\",\"status\":2,\"remark\":\"\",\"sn\":\"\"},"
                + "{\"id\":12,\"need_operation\":\"N\",\"merchant_name\":\"李四餐馆\",\"status\":1,\"sn\":\"SN009\"}]}"));
        server.answer("terminalApplyRecord/updateModifyTerminalApplyRecord", TestBackend.ok("\"处理成功\""));
        MainActivity main = TestBackend.mainWindow();
        // The App tab is the third child of the tab layout, and the mark is the second child
        // inside it.
        ViewGroup appTab = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(2)).getChildAt(0);
        // The mark appears only once the count has been answered.
        await(() -> appTab.getChildAt(1).getVisibility() == View.VISIBLE);

        GridView grid = TestBackend.<AppFragment>tab(main, 2).getView().findViewById(R.id.gv_app);
        // The tile at position 1 carries the pending count.
        ShopInfo tile = (ShopInfo) grid.getAdapter().getItem(1);
        assertEquals("机具申请", tile.getName());
        assertEquals(2, tile.getCountNumber());
        grid.performItemClick(null, 1, 1);
        ApplyforDevicesActivity requests = TestBackend.follow(ApplyforDevicesActivity.class);
        // Page 1 of the records is asked for three times before the screen is read.
        await(() -> server.requests().stream().filter(r -> r.path.equals("terminalApplyRecord/getTerminalApplyRecord/1/10")).count() == 3);
        // The records are asked for under the logged-in agent's number.
        assertTrue(lastBody("terminalApplyRecord/getTerminalApplyRecord/1/10").contains("\"user_id\":\"A9\""));
        // The first pager page is read from the adapter, which holds the fragment.
        Fragment pending = ((FragmentPagerAdapter) ((ViewPager) requests.findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        RecyclerView list = pending.getView().findViewById(R.id.lv_deviceRecord);
        // Record 11's status 2 is shown as 待一级处理, and record 12's status 1 as 已处理.
        assertEquals("待一级处理", text(row(list, 0), R.id.tv_apply_state));
        assertEquals("已处理", text(row(list, 1), R.id.tv_apply_state));
        row(list, 0).performClick();

        ApplyforDetailedInfoActivity detail = TestBackend.follow(ApplyforDetailedInfoActivity.class);
        assertEquals("张三便利店", ((LeftRightText) detail.findViewById(R.id.lrv_agentName)).getRighText());
        assertEquals("否", ((LeftRightText) detail.findViewById(R.id.lrv_handleForce)).getRighText());
        detail.findViewById(R.id.btn_immediate).performClick();
        HandleApplyForActivity handle = TestBackend.follow(HandleApplyForActivity.class);
        LabelEditText sn = handle.findViewById(R.id.let_sno);
        // The SN field is shown for this record, and handling is refused while it is empty.
        assertEquals(View.VISIBLE, sn.getVisibility());
        handle.findViewById(R.id.btn_handle).performClick();
        assertEquals("SN号不能为空,请重新输入！", ShadowToast.getTextOfLatestToast());
        sn.setEditContent("SN001");
        ((EditText) handle.findViewById(R.id.et_handlecontent)).setText("已寄出");
        handle.findViewById(R.id.btn_handle).performClick();
        String body = lastBody("terminalApplyRecord/updateModifyTerminalApplyRecord");
        // The body carries the record id 11, status 1, the remark typed, the SN given and the
        // merchant number taken from the record.
        assertTrue(body, body.contains("\"user_id\":\"7\"") && body.contains("\"record_id\":\"11\"") && body.contains("\"record_status\":\"1\"")
                && body.contains("\"record_remark\":\"已寄出\"") && body.contains("\"ter_sn\":\"SN001\"") && body.contains("\"merchant_no\":\"M100\""));
        await(() -> ShadowToast.showedToast("处理成功"));
        // back on the App tab, the public data and with it the pending count are asked for again
        int counts = server.requests(COUNT).size();
        // Returning from the requests screen, even cancelled, makes the main window ask for the
        // public data and the count again.
        shadowOf(main).receiveResult(requests.getIntent(), Activity.RESULT_CANCELED, null);
        await(() -> server.requests(COUNT).size() > counts);
    }
}
