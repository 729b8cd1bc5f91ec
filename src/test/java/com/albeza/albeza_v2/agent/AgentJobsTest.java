/*
 * Drives the agent features of the app end to end under Robolectric, starting each test from a
 * logged-in main window and tapping the grid entry or button a user would. Each test follows the
 * activities that get started, then checks what the screens show and the request bodies the
 * backend recorded. The helpers build on one another: homeEntry and gridEntry find a grid item by
 * its label, and openList, openDetail and openProfitSet reach ever deeper screens. When a screen
 * is started for a result, open and giveBack play the system's part. Backend replies are
 * registered per path before the screen that calls them opens, and the main looper is idled or
 * awaited after each action so that posted work lands before any assertion.
 */
package com.albeza.albeza_v2.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.ui.activity.AddAgentStep1Act;
import com.albeza.albeza_v2.ui.activity.AddAgentStep2Act;
import com.albeza.albeza_v2.ui.activity.AddAgentStep3Act;
import com.albeza.albeza_v2.ui.activity.AddAgentStep4Act;
import com.albeza.albeza_v2.ui.activity.AgentDetailInfoAct;
import com.albeza.albeza_v2.ui.activity.AgentListActivity;
import com.albeza.albeza_v2.ui.activity.AgentManagerAct;
import com.albeza.albeza_v2.ui.activity.AgentSubTeamsAct;
import com.albeza.albeza_v2.ui.activity.AgentTeamsAct;
import com.albeza.albeza_v2.ui.activity.DallotActivity;
import com.albeza.albeza_v2.ui.activity.DallotListActivity;
import com.albeza.albeza_v2.ui.activity.HappyReturnSettingAct;
import com.albeza.albeza_v2.ui.activity.ListAgentInfoAct;
import com.albeza.albeza_v2.ui.activity.NewTemplateActivity;
import com.albeza.albeza_v2.ui.activity.NewTemplateActivity2;
import com.albeza.albeza_v2.ui.activity.ProfitSetActivity;
import com.albeza.albeza_v2.ui.activity.SelectBankActivity;
import com.albeza.albeza_v2.ui.activity.ShowBillAct;
import com.albeza.albeza_v2.ui.activity.ThreeDataAct;
import com.albeza.albeza_v2.ui.activity.TransQueryAct;
import com.albeza.albeza_v2.ui.activity.TransQueryFilterAct;
import com.albeza.albeza_v2.ui.activity.UpdateProfitRecordAct;
import com.albeza.albeza_v2.ui.fragment.AgentBaseInfoFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;

import org.byteam.superadapter.SuperAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The agents' jobs, each reached from the main window as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest extends StandInTest {

    @Before
    public void setUp() throws Exception {
        // Some grid entries appear only after the public data has arrived, so every test gets this
        // reply. A test can register its own reply for this path afterwards, as the third-party
        // data test does to turn on its switch.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"right_share_activity\":true,\"openFloor9Points\":1}"));
    }

    /** Taps the Home grid entry with this label in a logged-in main window. */
    static void homeEntry(String label) {
        // Tab 0 is the home tab and gv_shop is its grid. The match is on the item's display name,
        // so renaming a label in the app breaks every caller of this helper.
        gridEntry(0, R.id.gv_shop, label);
    }

    /** Taps the entry with this label in the grid of a tab of a logged-in main window, once shown. */
    static void gridEntry(int tab, int grid, String label) {
        // The fragment is fetched once, before the wait. Its root view must already exist when
        // getView is called below, otherwise the grid lookup throws.
        Fragment fragment = TestBackend.tab(TestBackend.mainWindow(), tab);
        // some entries open only once the public data has come
        TestBackend.await(() -> UserManager.getInstance().getPubData() != null);
        AdapterView<?> entries = fragment.getView().findViewById(grid);
        // A one-element array, because the lambda can only capture effectively final locals; -1
        // means no match has been found yet.
        int[] at = {-1};
        // Polls until the adapter holds an item with the label. The loop never breaks, so if
        // several items match, the last index wins. Every item is cast to ShopInfo, so the grid's
        // adapter must hold only ShopInfo objects.
        TestBackend.await(() -> {
            for (int i = 0; i < entries.getAdapter().getCount(); i++) {
                if (label.equals(((ShopInfo) entries.getAdapter().getItem(i)).getName())) at[0] = i;
            }
            return at[0] >= 0;
        });
        // Position and id are both the index and the view is null, so the grid's click listener
        // must not read the clicked view.
        entries.performItemClick(null, at[0], at[0]);
    }

    /** The text of a view in row i of a list, bound by the list's own adapter. */
    static String rowText(ListView list, int i, int id) {
        // Asks the adapter to bind a fresh row with no convertView instead of reading a laid-out
        // child. This works even for rows that have not been laid out or are off screen. The cast
        // fails if the id does not belong to a TextView.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /** Hands the result the child screen set back to the screen that opened it. */
    static void giveBack(Activity caller, Intent request, Activity child) {
        // The child must already have called finish; a result is only delivered from a finishing
        // screen.
        assertTrue(child.isFinishing());
        // Lets a second of delayed main-thread work run first, so that a result set from a posted
        // or delayed callback is in place before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // receiveResult hands the child's result code and data to the caller's onActivityResult,
        // matched against the original request. That is why the intent captured from
        // TestBackend.next must be passed in here.
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs whatever the caller posted while it handled the result, such as a reload.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the app asked for with this intent, as the system would. */
    static <T extends Activity> T open(Class<T> screen, Intent request) {
        // setup drives create, start, post-create, resume and visible. The screen has therefore
        // laid out, and made its first requests, before it is returned.
        return Robolectric.buildActivity(screen, request).setup().get();
    }

    /** A finger dragging a list's refresh layout up once the list is scrolled to its end: a load-more. */
    static void dragUp(ListView list) {
        // Selecting the last row makes the list count as scrolled to its end. Without this, an
        // upward drag on the refresh layout would not be treated as a load-more.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The drag is sent to the list's direct parent, so these lists must sit directly inside
        // their refresh layout.
        TestBackend.dragUp((View) list.getParent());
    }

    @Test
    public void agentListPagesAndItsFilterNarrowsTheQuery() {
        // First page: count 12 drives the total label, but only two rows come back, which leaves
        // room for a second page.
        server.answer("agentInfo/queryAgentInfoList", "{\"code\":200,\"message\":\"成功\",\"count\":12,\"success\":true,\"data\":{\"list\":["
                + "{\"agentName\":\"华东一部\",\"agentNo\":\"A100\",\"mobilephone\":\"13900000001\",\"directChild\":true},"
                + "{\"agentName\":\"华东二部\",\"agentNo\":\"A101\",\"directChild\":false}]}}");
        AgentListActivity list = openList();
        ListView rows = list.findViewById(R.id.lv_result);
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        // The total is read from the reply's count field, not from the number of rows: 12 shown
        // against 2 rows.
        assertEquals("总计 12 名", ((TextView) list.findViewById(R.id.tv_tagtotal)).getText().toString());
        assertEquals("华东一部", rowText(rows, 0, R.id.tv_agentName));
        String body = server.requests("agentInfo/queryAgentInfoList").get(0).body;
        // The body is passed as the failure message so the whole request is printed. The first
        // load asks for page 1 with the default hasChild value.
        assertTrue(body, body.contains("\"hasChild\":\"OTHERALL\"") && body.contains("\"pageNo\":\"1\""));

        // This reply replaces the first one, so the load-more gets a single row that is appended
        // to the list: 2 + 1 = 3 rows.
        server.answer("agentInfo/queryAgentInfoList", TestBackend.ok("{\"list\":[{\"agentName\":\"华南一部\",\"agentNo\":\"A102\"}]}"));
        dragUp(rows);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        // The second recorded request, index 1, must ask for page 2.
        assertTrue(server.requests("agentInfo/queryAgentInfoList").get(1).body.contains("\"pageNo\":\"2\""));
        // The second reply has no count field, and the total label still shows 12.
        assertEquals("总计 12 名", ((TextView) list.findViewById(R.id.tv_tagtotal)).getText().toString());

        // The title bar's right button opens the filter for a result. TestBackend.next returns the
        // intent that was started, so the filter can be built from it and later answered.
        list.findViewById(R.id.lib_right_title).performClick();
        Intent request = TestBackend.next(AgentManagerAct.class);
        AgentManagerAct filter = open(AgentManagerAct.class, request);
        type(filter, R.id.let_agentphone, "13900000001");
        ((RadioButton) filter.findViewById(R.id.rb_unopened)).setChecked(true);
        filter.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the filter. giveBack delivers its choices to the list, which sends a
        // third request starting again from page 1.
        giveBack(list, request, filter);
        TestBackend.await(() -> server.requests("agentInfo/queryAgentInfoList").size() == 3);
        body = server.requests("agentInfo/queryAgentInfoList").get(2).body;
        assertTrue(body, body.contains("\"mobilephone\":\"13900000001\"") && body.contains("\"openFloor9Points\":\"0\"")
                && body.contains("\"pageNo\":\"1\""));
        // The third request still gets the one-row reply registered for the load-more. The count
        // drops to 1 rather than rising to 4, so a filtered load replaces the rows instead of
        // appending to them.
        TestBackend.await(() -> rows.getAdapter().getCount() == 1);
    }

    /**
     * Shared replies: one agent row for the list, and one share row. The share row's id 31 and
     * agentNo A100 reappear later in the profit-share request paths and bodies.
     */
    static final String LIST = TestBackend.ok("{\"list\":[{\"agentName\":\"华东一部\",\"agentNo\":\"A100\",\"parentId\":\"7\",\"directChild\":true}]}");
    static final String SHARES = TestBackend.ok("[{\"id\":31,\"agentNo\":\"A100\",\"bpName\":\"电签POS\",\"serviceName\":\"刷卡\","
            + "\"serviceType\":\"10002\",\"profitType\":\"1\",\"profitTypeZh\":\"成本分润\",\"costRate\":\"0.50\",\"shareProfitPercent\":80,"
            + "\"efficientDate\":\"2024-01-01\",\"costRateType\":\"5\",\"upCapping\":\"18\",\"merCapping\":\"25\"}]");

    /** Home, 代理管理: the agent list, its first load made. */
    static AgentListActivity openList() {
        homeEntry("代理管理");
        // follow returns the activity that the home tap started.
        AgentListActivity list = TestBackend.follow(AgentListActivity.class);
        // Lets the list's first load go out, with any delay it is posted with, before the screen
        // is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return list;
    }

    /** Home, 代理管理, the first agent of the list: its detail screen. */
    AgentDetailInfoAct openDetail() {
        // Registered before the list opens, so the first load returns exactly one agent. The
        // detail is built from that row, and its agentNo A100 is what the tab requests carry.
        server.answer("agentInfo/queryAgentInfoList", LIST);
        AgentListActivity list = openList();
        ListView rows = list.findViewById(R.id.lv_result);
        TestBackend.await(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        return TestBackend.follow(AgentDetailInfoAct.class);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F tab(AgentDetailInfoAct detail, int i) {
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Switching without a smooth scroll, then idling, lets the pager create the page's
        // fragment and start its load.
        pager.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The returned fragment's view is used afterwards. This relies on the adapter's getItem
        // handing back the instance the pager attached, not a new one.
        return (F) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The list of tab i of the detail, once it holds n rows. */
    static ListView tabList(AgentDetailInfoAct detail, int i, int n) {
        ListView rows = ((Fragment) tab(detail, i)).getView().findViewById(R.id.lv_result);
        TestBackend.await(() -> rows.getAdapter().getCount() == n);
        return rows;
    }

    /** The text of a view in the last of the n rows of tab i of the detail. */
    static String tabRow(AgentDetailInfoAct detail, int i, int n, int id) {
        // Row n - 1 is the last row. For the product tab with n = 2, this reads the second
        // product.
        return rowText(tabList(detail, i, n), n - 1, id);
    }

    @Test
    public void agentDetailShowsItsFiveTabs() {
        // The base tab turns status "2" and accountType "1" into the words asserted below.
        server.answer("agentInfo/queryAgentInfoByNo", TestBackend.ok("{\"agentName\":\"华东一部\",\"linkName\":\"张三\",\"status\":\"2\","
                + "\"accountType\":\"1\",\"bankName\":\"工商银行\",\"cnapsNo\":\"102290000000\"}"));
        server.answer("agentInfo/getAgentProductList", TestBackend.ok("[{\"bpId\":\"BP1\",\"bpName\":\"电签POS\"},{\"bpId\":\"BP2\",\"bpName\":\"扫码\"}]"));
        server.answer("agentInfo/getAgentShareApiList", SHARES);
        server.answer("agentInfo/getAgentRateList", TestBackend.ok("[{\"bpName\":\"电签POS\",\"serviceName\":\"刷卡\",\"rate\":\"0.60\"}]"));
        server.answer("agentInfo/getAgentQuotaList", TestBackend.ok("[{\"serviceName\":\"刷卡\",\"dayQuota\":\"50000\"}]"));
        AgentDetailInfoAct detail = openDetail();
        assertEquals("华东一部", ((TextView) detail.findViewById(R.id.lib_title)).getText().toString());

        AgentBaseInfoFragment base = tab(detail, 0);
        // The wait is on the status field because the base tab fills its fields only after the
        // detail reply arrives. The next two asserts rely on that same reply.
        TestBackend.await(() -> "冻结".equals(((SuperTextView) base.getView().findViewById(R.id.stv_status)).getRightString()));
        assertEquals("张三", ((SuperTextView) base.getView().findViewById(R.id.stv_contact)).getRightString());
        assertEquals("对公", ((SuperTextView) base.getView().findViewById(R.id.stv_accounttype)).getRightString());
        // Each tabRow call switches the pager to that tab and waits for its row count: 2 products,
        // then 1 share, 1 rate and 1 quota.
        assertEquals("扫码", tabRow(detail, 1, 2, R.id.tv_bpName));
        // The share tab shows shareProfitPercent 80 from SHARES with a percent sign: "80%".
        assertEquals("80%", tabRow(detail, 2, 1, R.id.tv_shareProfitPercent));
        assertEquals("0.60", tabRow(detail, 3, 1, R.id.tv_rate));
        assertEquals("50000", tabRow(detail, 4, 1, R.id.tv_dayQuota));
        // Exactly one quota request was sent, and its path ends with the tapped row's agent
        // number, A100.
        assertEquals(1, server.requests("agentInfo/getAgentQuotaList/A100").size());
    }

    /** The picker the screen shows, its first wheel turned on by the given steps, then "确定". */
    static void pick(Activity screen, int steps) {
        // The picker is searched only inside the activity's own window. This finds pickers added
        // to that window's view tree, not ones shown in a separate dialog window.
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), found);
        NumberPicker first = null;
        for (View v : found) {
            // Keeps the first NumberPicker in pre-order, depth-first order. If none exists, first
            // stays null and the next line throws.
            if (v instanceof NumberPicker && first == null) first = (NumberPicker) v;
        }
        // A step of 0 leaves the wheel where it is and just confirms the current value.
        // NumberPicker itself wraps or clamps values that fall outside its range.
        first.setValue(first.getValue() + steps);
        for (View v : found) {
            // Every view whose text equals the confirm label gets clicked, so a tree with two such
            // views gets two clicks.
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) v.performClick();
        }
    }

    /**
     * Pre-order collection: each parent is added before its children, and the root comes first.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The detail's share tab, its first row's 修改分润: the profit-share screen. */
    ProfitSetActivity openProfitSet() {
        // Registered here as well, so tests that reach this screen without the detail test's setup
        // still get the share row with id 31.
        server.answer("agentInfo/getAgentShareApiList", SHARES);
        AgentDetailInfoAct detail = openDetail();
        ListView shares = tabList(detail, 2, 1);
        // The modify button is taken from a freshly bound row. Its click works only because the
        // adapter wires the listener in getView.
        shares.getAdapter().getView(0, null, shares).findViewById(R.id.stv_modify).performClick();
        return TestBackend.follow(ProfitSetActivity.class);
    }

    @Test
    public void profitShareChangeSendsTheForm() {
        server.answer("agentInfo/updateAgentShare", TestBackend.ok("\"修改成功\""));
        ProfitSetActivity set = openProfitSet();
        // The service name and the cost unit come from the share row the screen was opened with.
        assertEquals("刷卡", ((SuperTextView) set.findViewById(R.id.tv_servicename)).getRightString());
        assertEquals("%", ((TextView) set.findViewById(R.id.tv_tipcost)).getText().toString());
        // The capping row is visible for this share row; that is why let_poundage can be filled
        // below.
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_max_poundage).getVisibility());
        type(set, R.id.let_cost, "0.45");
        type(set, R.id.let_separate, "85");
        type(set, R.id.let_poundage, "20");
        set.findViewById(R.id.tv_availabilitydate).performClick();
        // Turns the first wheel one step, so the chosen time is later than the default. The text
        // then shown is read back and must appear unchanged in the request.
        pick(set, 1);
        String date = ((SuperTextView) set.findViewById(R.id.tv_availabilitydate)).getRightString();
        set.findViewById(R.id.btn_confirm).performClick();
        // The screen finishes once the update reply has been handled, and the reply's message is
        // shown as a toast.
        TestBackend.await(set::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String body = server.requests("agentInfo/updateAgentShare").get(0).body;
        // Each pair is either a typed field or a value carried over from the share row. Id 31
        // becomes shareId, serviceType and profitType are sent as strings, and let_poundage is
        // sent as costCapping.
        for (String pair : new String[]{"\"shareId\":\"31\"", "\"agentNo\":\"A100\"", "\"cost\":\"0.45\"", "\"shareProfitPercent\":\"85\"",
                "\"costCapping\":\"20\"", "\"efficientDate\":\"" + date + "\"", "\"serviceType\":\"10002\"", "\"profitType\":\"1\""}) {
            assertTrue(body, body.contains(pair));
        }
    }

    @Test
    public void profitShareChangeHistoryPages() {
        // Only one history row comes back, so the first page is short.
        server.answer("agentInfo/selectAgentShare", TestBackend.ok("{\"list\":[{\"createTime\":\"2024-02-01\",\"cost\":\"0.50\",\"shareProfitPercent\":\"80\"}]}"));
        ProfitSetActivity set = openProfitSet();
        set.findViewById(R.id.lib_right_title).performClick();
        UpdateProfitRecordAct records = TestBackend.follow(UpdateProfitRecordAct.class);
        ListView rows = records.findViewById(R.id.lv_result);
        TestBackend.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("0.50", rowText(rows, 0, R.id.tv_cost));
        // The history path is share id / page / page size, so the first page is 31/1/10.
        assertEquals(1, server.requests("agentInfo/selectAgentShare/31/1/10").size());
        // The second page comes back empty.
        server.answer("agentInfo/selectAgentShare", TestBackend.ok("{\"list\":[]}"));
        dragUp(rows);
        // The first drag asks for page 2.
        TestBackend.await(() -> server.requests("agentInfo/selectAgentShare/31/2/10").size() == 1);
        // Lets the empty reply be handled completely before the next drag.
        TestBackend.settle();
        dragUp(rows);
        // A second drag asks for page 2 again, so an empty page does not advance the page number.
        TestBackend.await(() -> server.requests("agentInfo/selectAgentShare/31/2/10").size() == 2);
        // The single row from page 1 is still all the data the adapter holds.
        assertEquals(1, ((SuperAdapter<?>) rows.getAdapter()).getData().size());
    }

    /**
     * Sets a labelled field through the view's own setter. The id must belong to a LabelEditText,
     * or the cast throws.
     */
    static void type(Activity screen, int id, String text) {
        ((LabelEditText) screen.findViewById(id)).setEditContent(text);
    }

    /** Home, 代理管理, 拓展下级: step 1 of a new agent, its form filled in. */
    AddAgentStep1Act openStep1() {
        AgentListActivity list = openList();
        // The list's add button starts step 1.
        list.findViewById(R.id.btn_toseupachild).performClick();
        AddAgentStep1Act step1 = TestBackend.follow(AddAgentStep1Act.class);
        type(step1, R.id.let_agent_name, "新城代理");
        type(step1, R.id.let_sale_name, "李四");
        type(step1, R.id.let_phone, "13912345678");
        type(step1, R.id.let_address, "人民路1号");
        step1.findViewById(R.id.stv_agent_address).performClick();
        // Confirms the address picker at its current values, with zero steps.
        pick(step1, 0);
        return step1;
    }

    @Test
    public void addingAnAgentCarriesEachStepToTheInsert() {
        // Every reply that the four steps and the cashback screen need is registered up front,
        // because the flow moves through them without pausing between screens.
        server.answer("merchantInfo/checkSettleAccountNo", TestBackend.ok("{\"bankName\":\"工商银行\"}"));
        server.answer("merchantInfo/getBankAndCnap", TestBackend.ok("{\"status\":true,\"objectMap\":[{\"bank_name\":\"工商银行人民路支行\",\"cnaps_no\":\"102100000001\"}]}"));
        server.answer("merchantInfo/baseInfoCheck", TestBackend.ok("{\"status\":true,\"msg\":\"校验通过\"}"));
        server.answer("merchantInfo/getBpId", TestBackend.ok("[{\"bp_id\":\"BP1\",\"bp_name\":\"电签POS\"},{\"bp_id\":\"BP2\",\"bp_name\":\"扫码\"}]"));
        // One service. Its bpName and serviceTypeName reappear joined, as asserted at the end, in
        // the insert body.
        server.answer("agentInfo/getAgentServices", TestBackend.ok("[{\"serviceId\":\"S1\",\"serviceType\":\"10000\",\"serviceTypeName\":\"提现\",\"bpName\":\"电签POS\",\"rateType\":\"6\"}]"));
        server.answer("agentInfo/selectHappyBack", TestBackend.ok("[{\"activityTypeNo\":\"H1\",\"activityTypeName\":\"欢乐返99\",\"transAmount\":\"99\"}]"));
        server.answer("agentInfo/insertAgent", TestBackend.ok("{\"status\":true,\"msg\":\"新增成功\"}"));
        AddAgentStep1Act step1 = openStep1();
        // Step 1 validates its fields and starts step 2.
        step1.findViewById(R.id.btn_confirm).performClick();

        AddAgentStep2Act step2 = TestBackend.follow(AddAgentStep2Act.class);
        type(step2, R.id.let_open_name, "新城代理");
        type(step2, R.id.let_id_number, "11010519491231002X");
        type(step2, R.id.let_open_number, "6222021234567894");
        step2.findViewById(R.id.hiv_open_area).performClick();
        pick(step2, 0);
        // The bank field is filled from the checkSettleAccountNo reply after the card number and
        // area are entered, hence the wait.
        TestBackend.await(() -> "工商银行".equals(((LabelEditText) step2.findViewById(R.id.let_open_bank)).getEditContent()));
        step2.findViewById(R.id.hiv_branch_name).performClick();
        // The branch picker is started for a result; its list comes from the getBankAndCnap reply.
        Intent branches = TestBackend.next(SelectBankActivity.class);
        SelectBankActivity bank = open(SelectBankActivity.class, branches);
        ListView banks = bank.findViewById(R.id.lv_select_branch);
        // Unlike the other item clicks in this test, a real row view is passed here, so a listener
        // that reads the clicked view gets one.
        banks.performItemClick(banks.getAdapter().getView(0, null, banks), 0, 0);
        giveBack(step2, branches, bank);
        step2.findViewById(R.id.btn_confirm).performClick();
        // Confirming step 2 sends the base info check, and the id number must be in its body. Step
        // 3 opens after the check's reply.
        TestBackend.await(() -> !server.requests("merchantInfo/baseInfoCheck").isEmpty());
        assertTrue(server.requests("merchantInfo/baseInfoCheck").get(0).body.contains("\"id_card_no\":\"11010519491231002X\""));

        AddAgentStep3Act step3 = TestBackend.follow(AddAgentStep3Act.class);
        ListView products = step3.findViewById(R.id.lv_add_agent);
        TestBackend.await(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2);
        // Picks the second product, index 1. The insert must name that bp id and must not name the
        // first one.
        products.performItemClick(null, 1, 1);
        step3.findViewById(R.id.btn_confirm).performClick();

        AddAgentStep4Act step4 = TestBackend.follow(AddAgentStep4Act.class);
        Button next = step4.findViewById(R.id.btn_confirm);
        ListView services = step4.findViewById(R.id.lv_add_agent);
        // Waits for the service adapter and for the button to show "下一步"; the click below depends
        // on that label already being set.
        TestBackend.await(() -> services.getAdapter() != null && "下一步".equals(next.getText().toString()));
        // Row views from getView are fresh, yet the values typed into them reach the insert body.
        // The assertions below show that the rows write edits back to their items.
        View row = services.getAdapter().getView(0, null, services);
        ((EditText) row.findViewById(R.id.et_profit)).setText("3");
        ((EditText) row.findViewById(R.id.et_costCapping)).setText("20");
        next.performClick();

        HappyReturnSettingAct happy = TestBackend.follow(HappyReturnSettingAct.class);
        ListView cashbacks = happy.findViewById(R.id.listView);
        row = cashbacks.getAdapter().getView(0, null, cashbacks);
        ((EditText) row.findViewById(R.id.et_cashBackAmount)).setText("50");
        ((EditText) row.findViewById(R.id.et_taxRate)).setText("6");
        ((EditText) row.findViewById(R.id.et_repeatRegisterAmount)).setText("10");
        ((EditText) row.findViewById(R.id.et_repeatRegisterRatio)).setText("20");
        happy.findViewById(R.id.btn_confirm).performClick();
        // Confirming the cashback screen sends the insert and finishes the screen.
        TestBackend.await(happy::isFinishing);

        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // After the insert, the app starts the main window again.
        TestBackend.next(MainActivity.class);
        String body = server.requests("agentInfo/insertAgent").get(0).body;
        // The nested lists travel inside the insert body as escaped JSON strings, so quoted values
        // are matched with escaped quotes.
        for (String part : new String[]{"新城代理", "13912345678", "人民路1号", "11010519491231002X", "6222021234567894", "102100000001",
                "工商银行人民路支行", "\\\"BP2\\\"", "电签POS(提现)", "\\\"cost\\\":\\\"3\\\"", "\\\"costCapping\\\":\\\"20.00\\\"", "\\\"cashBackAmount\\\":\\\"50\\\""}) {
            assertTrue(part + " in " + body, body.contains(part));
        }
        // Only the chosen product goes into the insert.
        assertTrue(body, !body.contains("BP1"));
    }

    @Test
    public void addAgentStepsRejectAnEmptyNameABadPhoneAndABadIdNumber() {
        AddAgentStep1Act step1 = openStep1();
        type(step1, R.id.let_agent_name, "");
        // click idles after the tap so that the next tap is not swallowed by the debounce.
        click(step1, R.id.btn_confirm);
        assertEquals("请输入代理商名称", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.let_agent_name, "新城代理");
        // A number starting with 2 fails the phone check, and step 2 does not open.
        type(step1, R.id.let_phone, "23912345678");
        click(step1, R.id.btn_confirm);
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.let_phone, "13912345678");
        click(step1, R.id.btn_confirm);

        AddAgentStep2Act step2 = TestBackend.follow(AddAgentStep2Act.class);
        type(step2, R.id.let_open_name, "新城代理");
        // This differs from the accepted number in the flow test only in its last character, and
        // the check rejects it.
        type(step2, R.id.let_id_number, "110105194912310021");
        click(step2, R.id.btn_confirm);
        assertEquals("请填写有效的身份证号", ShadowToast.getTextOfLatestToast());
        // The check runs locally before anything is sent, so neither a request nor step 3 follows.
        assertTrue(server.requests("merchantInfo/baseInfoCheck").isEmpty());
        assertNull(shadowOf(step2).getNextStartedActivity());
    }

    /** A click, then the time the tap's debouncing needs to let the next one through. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs the delayed work that re-enables the control for the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profitShareChangeKeepsToTheBoundsOfItsForm() {
        ProfitSetActivity set = openProfitSet();
        // Works on the inner EditText so that append goes through its input filters, as typed keys
        // would.
        EditText share = ((LabelEditText) set.findViewById(R.id.let_separate)).getEditText();
        share.append("85.55");
        // A third decimal is refused, so the text stays at two decimals.
        share.append("5");
        assertEquals("85.55", share.getText().toString());
        type(set, R.id.let_cost, "0.45");
        click(set, R.id.btn_confirm);
        // Cost and share are set, so the empty capping field is the first check that fails.
        assertEquals("封顶手续费不能为空", ShadowToast.getTextOfLatestToast());
        type(set, R.id.let_poundage, "20");
        set.findViewById(R.id.tv_availabilitydate).performClick();
        // Confirming the picker without moving it picks a time the screen rejects as too near. It
        // shows a toast and leaves the date empty.
        pick(set, 0);
        assertEquals("生效时间必须大于5分钟", ShadowToast.getTextOfLatestToast());
        click(set, R.id.btn_confirm);
        // With the date still empty, confirming stops at the date check, and no update request is
        // ever sent.
        assertEquals("生效日期不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("agentInfo/updateAgentShare").isEmpty());
    }

    /**
     * Posters point at resources bundled with the app, so showing them needs no network. The
     * package segment must match the one R belongs to.
     */
    static final String POSTER = "android.resource://com.albeza.albeza_v2_yunsbhb/mipmap/";

    @Test
    public void recruitingShowsThePostersAndSavesAndSharesTheCurrentOne() {
        // Saving a poster writes to external storage, so both storage permissions are granted
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server.answer("agentInfo/selectPoster", TestBackend.ok("[{\"imgUrl\":\"" + POSTER + "pg_tzdl\"},{\"imgUrl\":\"" + POSTER + "pg_dlgl\"}]"));
        homeEntry("拓展代理");
        ShowBillAct bills = TestBackend.follow(ShowBillAct.class);
        RecyclerView cards = bills.findViewById(R.id.recyclerView);
        // Waits until the adapter is set and at least one card has been laid out.
        TestBackend.await(() -> cards.getAdapter() != null && cards.getChildCount() > 0);
        assertEquals(2, cards.getAdapter().getItemCount());

        bills.findViewById(R.id.lib_right_title).performClick();
        // The toast text after its five-character prefix "保存成功:" is the saved file's path, and
        // that file must not be empty.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("保存成功:"));
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(5)).length() > 0);

        bills.findViewById(R.id.btn_share).performClick();
        // The share button shows a popup, and its share_wx entry is tapped. In this environment
        // the share does not complete, and the screen reports failure.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_wx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agentPickerReturnsTheChosenAgentToTheDataTab() {
        // The first agent carries a node and the second has none; the data tab is expected to show
        // the first agent's name.
        server.answer("agentInfo/listAgentInfo", TestBackend.ok("[{\"agentNo\":\"A100\",\"agentNode\":\"0-7-100\",\"agentName\":\"华东一部\"},{\"agentNo\":\"A101\",\"agentName\":\"华东二部\"}]"));
        MainActivity main = TestBackend.mainWindow();
        Fragment data = TestBackend.tab(main, 1);
        // The data tab's title image opens the agent picker for a result.
        data.getView().findViewById(R.id.app_title_bar_right_image).performClick();
        Intent request = TestBackend.next(ListAgentInfoAct.class);
        ListAgentInfoAct picker = open(ListAgentInfoAct.class, request);
        ListView agents = picker.findViewById(R.id.lv_agent);
        TestBackend.await(() -> agents.getAdapter().getCount() == 2);
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("华东");
        picker.findViewById(R.id.tv_search).performClick();
        // The search sends a second request to the same page 1, size 20 path, with the keyword in
        // its body.
        TestBackend.await(() -> server.requests("agentInfo/listAgentInfo/1/20").size() == 2);
        assertTrue(server.requests("agentInfo/listAgentInfo/1/20").get(1).body.contains("\"keyword\":\"华东\""));
        // The same reply comes back, so the list still has two rows and the second row is
        // unchanged.
        assertEquals("华东二部", rowText(agents, 1, R.id.tv_agentName));
        agents.performItemClick(null, 0, 0);
        giveBack(main, request, picker);
        // After the result is handed back, the data tab's banner names the chosen agent.
        assertEquals("当前展示“华东一部”的数据", ((TextView) data.getView().findViewById(R.id.tv_tagMsg)).getText().toString());
    }

    @Test
    public void teamPickersReturnTheTeamAndItsSubTeamToTheTransactionFilter() {
        // Only team two has a sub-team, which is what the second picker lists.
        server.answer("merchantInfo/getAgentTeams", TestBackend.ok("[{\"team_id\":\"1\",\"team_name\":\"团队一\"},{\"team_id\":\"2\",\"team_name\":\"团队二\","
                + "\"team_entry\":[{\"team_entry_id\":\"21\",\"team_entry_name\":\"进件团队二一\",\"team_id\":\"2\"}]}]"));
        homeEntry("交易查询");
        TransQueryAct query = TestBackend.follow(TransQueryAct.class);
        query.findViewById(R.id.lib_right_title).performClick();
        TransQueryFilterAct filter = TestBackend.follow(TransQueryFilterAct.class);
        filter.findViewById(R.id.hiv_products).performClick();
        Intent request = TestBackend.next(AgentTeamsAct.class);
        AgentTeamsAct teams = open(AgentTeamsAct.class, request);
        ListView rows = teams.findViewById(R.id.lv_content);
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals(1, server.requests("merchantInfo/getAgentTeams/7").size());
        // Picks team two, index 1, so its sub-team is available next.
        rows.performItemClick(null, 1, 1);
        giveBack(filter, request, teams);
        assertEquals("团队二", ((HorizontalItemView) filter.findViewById(R.id.hiv_products)).getRightText());

        filter.findViewById(R.id.hiv_subteamId).performClick();
        request = TestBackend.next(AgentSubTeamsAct.class);
        AgentSubTeamsAct subTeams = open(AgentSubTeamsAct.class, request);
        ListView subRows = subTeams.findViewById(R.id.lv_content);
        // The sub-team picker lists the entries of the team chosen before.
        assertEquals("进件团队二一", rowText(subRows, 0, R.id.tv_name));
        subRows.performItemClick(null, 0, 0);
        giveBack(filter, request, subTeams);
        assertEquals("进件团队二一", ((HorizontalItemView) filter.findViewById(R.id.hiv_subteamId)).getRightText());
    }

    @Test
    public void profitTemplateScreensShowTheirGroups() {
        MainActivity main = TestBackend.mainWindow();
        // Reaches the template screens by their route paths rather than through a grid entry.
        ARouter.getInstance().build("/agent/NewTemplateActivity").navigation(main);
        NewTemplateActivity first = TestBackend.follow(NewTemplateActivity.class);
        RecyclerView groups = first.findViewById(R.id.lv_templetList);
        // No backend reply is registered for these screens; the counts below are what they show
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, groups.getAdapter().getItemCount());
        View head = groups.getChildAt(0);
        // Tapping the first group's header expands it, and it then shows four children.
        head.findViewById(R.id.ll_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewGroup) groups.getChildAt(0).findViewById(R.id.ll_children)).getChildCount());

        ARouter.getInstance().build("/agent/NewTemplateActivity2").navigation(main);
        NewTemplateActivity2 second = TestBackend.follow(NewTemplateActivity2.class);
        RecyclerView list = second.findViewById(R.id.lv_templetList);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        // Only children that are attached are read, so texts of rows not yet laid out are missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            collectTexts(list.getChildAt(i), shown);
        }
        assertTrue(shown.toString(), shown.contains("盛POS/超级盛POS产品设置(不代理可不选不设置)1") && shown.contains("盛钱包成长版Ⅱ4（0.60%+3元/笔）"));
    }

    /**
     * Only views currently shown are read, so collapsed or gone views are skipped.
     */
    private static void collectTexts(View v, List<String> out) {
        List<View> all = new ArrayList<>();
        collect(v, all);
        for (View view : all) {
            if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        }
    }

    /** In the agent picker the caller opened: the first agent of its first page, handed back. */
    static void pickFirstAgent(Activity caller) {
        // The caller must already have started the picker; next returns that request so the result
        // can be routed back.
        Intent request = TestBackend.next(ListAgentInfoAct.class);
        ListAgentInfoAct picker = open(ListAgentInfoAct.class, request);
        ListView agents = picker.findViewById(R.id.lv_agent);
        // Waits for the first page; an empty page would leave nothing to pick.
        TestBackend.await(() -> agents.getAdapter().getCount() > 0);
        agents.performItemClick(null, 0, 0);
        giveBack(caller, request, picker);
    }

    /** The work-order query sends an agent picked there by its node, as the code intends. */
    @Test
    public void agentPickedForWorkOrdersIsQueriedByItsNode() {
        server.answer("agentInfo/listAgentInfo", TestBackend.ok("[{\"agentNo\":\"A100\",\"agentNode\":\"0-7-100\",\"agentName\":\"华东一部\"}]"));
        gridEntry(2, R.id.gv_app, "调单管理");
        DallotActivity dallot = TestBackend.follow(DallotActivity.class);
        // The agent field's button opens the picker for a result.
        dallot.findViewById(R.id.tv_select_agent).performClick();
        pickFirstAgent(dallot);
        assertEquals("华东一部", ((TextView) dallot.findViewById(R.id.et_agent_input)).getText().toString());
        dallot.findViewById(R.id.btn_confirm).performClick();
        // Confirming starts the list screen with a serialized query object, and that object must
        // carry the picked agent's node.
        SelectBySyskeyInfo query = (SelectBySyskeyInfo) TestBackend.next(DallotListActivity.class).getSerializableExtra("selectBySyskeyInfo");
        assertEquals("0-7-100", query.getAgent_node());
    }

    /** From the third-party data screen the picker searches that data's agents instead. */
    @Test
    public void agentPickerSearchesThirdPartyAgentsForThirdPartyData() {
        // Replaces the setUp reply so that the third-party data entry appears in the grid.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"threeDataEntrySwitch\":\"1\"}"));
        server.answer("threeData/getChildrenAgent", TestBackend.ok("[{\"agentNo\":\"A300\",\"agentName\":\"三方一部\"}]"));
        gridEntry(2, R.id.gv_app, "三方数据");
        ThreeDataAct three = TestBackend.follow(ThreeDataAct.class);
        three.findViewById(R.id.lib_right_title).performClick();
        pickFirstAgent(three);
        // The picker opened from here sends no listAgentInfo request at all. It asks the
        // third-party endpoint instead, with the same page and size.
        assertTrue(server.requests("agentInfo/listAgentInfo/1/20").isEmpty());
        assertEquals(1, server.requests("threeData/getChildrenAgent/1/20").size());
        // The chosen third-party agent's name appears in the screen's banner.
        assertEquals("当前展示“三方一部”的数据", ((TextView) three.findViewById(R.id.tv_tagMsg)).getText().toString());
    }
}
