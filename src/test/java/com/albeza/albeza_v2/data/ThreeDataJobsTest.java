/*
 * Drives the third-party data screens through Robolectric as a user would, with each test first
 * setting the server's answers for the paths it needs, then checking what the screens show and
 * what request bodies or queries reached the server. Most tests start from dashboard(), which
 * opens the App tab's first tile and waits until the figures, the team list and the trade chart
 * have all loaded. The detail tests click through from there, while the collection summary and the
 * agent census are opened by route after logging in. Paging is driven by pullUp, which sends a
 * real touch drag to the refresh layout.
 */
package com.albeza.albeza_v2.data;

import static com.albeza.albeza_v2.data.DataJobsTest.chart;
import static com.albeza.albeza_v2.data.DataJobsTest.pickAgent;
import static com.albeza.albeza_v2.data.DataJobsTest.pickInPopup;
import static com.albeza.albeza_v2.data.DataJobsTest.settle;
import static com.albeza.albeza_v2.data.DataJobsTest.text;
import static com.albeza.albeza_v2.data.DataJobsTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.ui.activity.ThreeDataAct;
import com.albeza.albeza_v2.ui.activity.ThreeDataCollectAct;
import com.albeza.albeza_v2.ui.activity.ThreeDataDetailAct;
import com.albeza.albeza_v2.ui.activity.ThreeDatasAgentCensusAct;
import com.albeza.albeza_v2.ui.activity.ThreeDatasDetailAct;
import com.albeza.albeza_v2.ui.fragment.AppFragment;
import com.albeza.albeza_v2.ui.fragment.DayThreeDatasDetailFragment;
import com.albeza.albeza_v2.ui.fragment.MonthThreeDatasDetailFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Third-party data: the dashboard from the App tab, its day and month detail, the
 * collection summary and its monthly detail and the agent census, the last two by
 * their routes since nothing links them.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDataJobsTest extends StandInTest {
    /**
     * Two teams, so a team picked in the popup can be told apart by its id in later request
     * bodies.
     */
    private static final String TEAMS = "[{\"teamId\":\"T1\",\"teamName\":\"一队\"},{\"teamId\":\"T2\",\"teamName\":\"二队\"}]";

    @Before
    public void setUp() throws Exception {
        // Answered for every test, because dashboard() does not return until the team list has
        // been requested.
        server.answer("threeData/teamSelectList", TestBackend.ok(TEAMS));
    }

    /** 三方数据 on the App tab, shown when the public data's switch is on. */
    private ThreeDataAct dashboard() {
        // Answered before the main window opens, since the App grid is built from this answer.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"threeDataEntrySwitch\":\"1\"}"));
        // currentMonthTradeCount 88 is what dashboard() waits for, and currentMonthTradeSum
        // 12345678 is later checked in its scaled form.
        server.answer("threeData/threeDataHome", TestBackend.ok("{\"yesterdayTradeSum\":\"1234.5\",\"yesterdayAddMerchantNum\":\"3\",\"totalAgentNum\":\"9\","
                + "\"totalMerchantNum\":\"58\",\"currentMonthTradeSum\":\"12345678\",\"currentMonthTradeCount\":\"88\","
                + "\"currentMonthAddMerchantNum\":\"7\",\"currentMonthAddAgentNum\":\"2\"}"));
        // The seven-day trade values 200000 and 50000 are later expected on the chart as 20 and 5,
        // that is, divided by 10000.
        server.answer("threeData/trend", TestBackend.ok("{\"transOrderTrend\":{\"sevenDayTrend\":[{\"key\":\"05-01\",\"value\":\"200000\"},"
                + "{\"key\":\"05-02\",\"value\":\"50000\"}],\"halfYearTrend\":[{\"key\":\"04\",\"value\":\"900\"}]},"
                + "\"newlyMerTrend\":{\"sevenDayTrend\":[{\"key\":\"05-01\",\"value\":\"4\"}],\"halfYearTrend\":[]},"
                + "\"newlyAgentTrend\":{\"sevenDayTrend\":[{\"key\":\"05-01\",\"value\":\"1\"}],\"halfYearTrend\":[]}}"));
        MainActivity main = TestBackend.mainWindow();
        // Tab index 2 is the App tab that holds the gv_app grid.
        AppFragment app = TestBackend.tab(main, 2);
        GridView grid = app.getView().findViewById(R.id.gv_app);
        // Clicking position 0 below is only right once the first tile is 三方数据, so the test waits
        // for that text.
        TestBackend.await(() -> texts(grid).startsWith("[三方数据]"));
        grid.performItemClick(null, 0, 0);
        ThreeDataAct act = TestBackend.follow(ThreeDataAct.class);
        // Both conditions are needed: the 88 shows that the home figures were answered, and the
        // team list is requested separately and may come later.
        TestBackend.await(() -> text(act.findViewById(R.id.view1), R.id.tv_trans_count).equals("88")
                && !server.requests("threeData/teamSelectList").isEmpty());
        TestBackend.settle();
        // The chart draws its points after the data arrives, so the test waits for them, then
        // settles again so later clicks meet no pending work.
        DataJobsTest.awaitPoints(act.findViewById(R.id.layout_trans_trend).findViewById(R.id.blc_trend));
        settle();
        return act;
    }

    @Test
    public void appTabOpensTheThirdPartyDashboardWithItsFiguresAndTrends() throws Exception {
        ThreeDataAct act = dashboard();

        // 1234.5 is shown with two decimals after the currency sign and two spaces.
        assertEquals("¥  1234.50", text(act.getWindow().getDecorView(), R.id.tv_yesterday_trans));
        assertEquals("58", text(act.getWindow().getDecorView(), R.id.tv_all_merchant));
        // 10,000,000 or more is shown in 万元
        assertEquals("交易量(万元)", text(act.getWindow().getDecorView(), R.id.tv_tagTransMsg));
        // 12345678 / 10000 = 1234.5678, shown rounded to 1234.57.
        assertEquals("1234.57", text(act.getWindow().getDecorView(), R.id.tv_trans));
        View trade = act.findViewById(R.id.layout_trans_trend).findViewById(R.id.blc_trend);
        // 200000 / 10000 = 20 and 50000 / 10000 = 5, compared within 0.001.
        assertArrayEquals(new double[]{20, 5}, chart(trade, "values"), 0.001);
        assertEquals("交易量(万元)", chart(trade, "yLabel"));
        // The new-merchant trend keeps its count unscaled: 4 stays 4.
        assertArrayEquals(new double[]{4}, chart(act.findViewById(R.id.layout_newMerchant_trend).findViewById(R.id.blc_trend), "values"), 0.001);
        String body = server.requests("threeData/threeDataHome").get(0).body;
        // With no team or agent chosen, the first home request still sends both keys, each empty.
        assertTrue(body, body.contains("\"agentNo\":\"\"") && body.contains("\"teamId\":\"\""));
    }

    @Test
    public void teamAndAgentChosenNarrowTheThirdPartyDashboard() {
        ThreeDataAct act = dashboard();
        // The title opens the team popup, and popup row 2 is the second team, T2.
        act.findViewById(R.id.lib_title).performClick();
        pickInPopup(2);
        // Choosing a team reloads the dashboard, so a second trend request marks that the new
        // answer was asked for.
        TestBackend.await(() -> server.requests("threeData/trend").size() == 2);
        assertEquals("二队", text(act.getWindow().getDecorView(), R.id.lib_title));
        assertTrue(server.requests("threeData/threeDataHome").get(1).body.contains("\"teamId\":\"T2\""));
        settle();

        // Answered before the right title is tapped, because the tap asks for the child agents.
        server.answer("threeData/getChildrenAgent", TestBackend.ok("[{\"agentNo\":\"A1\",\"agentName\":\"张三代理\"}]"));
        act.findViewById(R.id.lib_right_title).performClick();
        pickAgent(act, 0);
        // Choosing an agent reloads the dashboard a third time.
        TestBackend.await(() -> server.requests("threeData/trend").size() == 3);
        assertEquals("当前展示“张三代理”的数据", text(act.getWindow().getDecorView(), R.id.tv_tagMsg));
        String body = server.requests("threeData/trend").get(2).body;
        // The agent narrows the data without dropping the team chosen before it.
        assertTrue(body, body.contains("\"agentNo\":\"A1\"") && body.contains("\"teamId\":\"T2\""));
        // The agent list is asked for once, as page 1 of size 20, which is carried in the path.
        assertEquals(1, server.requests("threeData/getChildrenAgent/1/20").size());
    }

    @Test
    public void dayDetailPagesThroughTheListAndAsksAgainForAnEmptyPage() {
        // Pages 1 and 2 hold one day each, and page 3 is empty, to test where paging stops.
        server.answer("threeDataDetail/1", TestBackend.ok("[{\"timeStr\":\"2024-05-02\",\"transAmount\":\"200.00\",\"newMerchantNum\":\"2\",\"activatedMerchantNum\":\"1\"}]"));
        server.answer("threeDataDetail/2", TestBackend.ok("[{\"timeStr\":\"2024-05-01\",\"transAmount\":\"100.00\",\"newMerchantNum\":\"1\",\"activatedMerchantNum\":\"0\"}]"));
        server.answer("threeDataDetail/3", TestBackend.ok("[]"));
        dashboard().findViewById(R.id.view1).performClick();
        ThreeDatasDetailAct detail = TestBackend.follow(ThreeDatasDetailAct.class);
        // The detail screen's fragments are read by position: 0 is the day list and 1 is the month
        // list.
        DayThreeDatasDetailFragment day = (DayThreeDatasDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        ListView rows = day.getView().findViewById(R.id.lv_incomelist);
        TestBackend.await(() -> texts(rows).contains("[2024-05-02][200.00][2][1]"));
        View month = ((MonthThreeDatasDetailFragment) detail.getSupportFragmentManager().getFragments().get(1)).getView();
        // The month list asks for the same page-1 path, so it shows the same single row.
        TestBackend.await(() -> texts(month.findViewById(R.id.lv_incomelist)).equals("[2024-05-02][200.00][2][1]"));
        // Both page-1 requests go to the same path with page size 10; only their timeUnit tells
        // them apart.
        String units = server.requests("threeDataDetail/1/10").get(0).body + server.requests("threeDataDetail/1/10").get(1).body;
        assertTrue(units, units.contains("\"timeUnit\":\"day\"") && units.contains("\"timeUnit\":\"month\""));

        pullUp(day.getView().findViewById(R.id.refreshLayout));
        // Page 2 is appended below page 1, not put in its place.
        TestBackend.await(() -> texts(rows).contains("[2024-05-02][200.00][2][1][2024-05-01][100.00][1][0]"));
        pullUp(day.getView().findViewById(R.id.refreshLayout));
        // The empty page 3 leaves the list showing 暂无数据.
        TestBackend.await(() -> texts(rows).contains("[暂无数据]"));
        pullUp(day.getView().findViewById(R.id.refreshLayout));
        // A further pull asks for page 3 again instead of moving on, so an empty page never
        // advances the page number, as the next assertion shows.
        TestBackend.await(() -> server.requests("threeDataDetail/3/10").size() == 2);
        assertTrue(server.requests("threeDataDetail/4/10").isEmpty());
    }

    @Test
    public void aDayDetailPageThatFailedIsAskedForAgain() {
        server.answer("threeDataDetail/1", TestBackend.ok("[{\"timeStr\":\"2024-05-02\",\"transAmount\":\"200.00\",\"newMerchantNum\":\"2\",\"activatedMerchantNum\":\"1\"}]"));
        // Page 2 fails with status 500 and a message the screen is expected to show as a toast.
        server.answer("threeDataDetail/2", TestBackend.fail(500, "系统繁忙"));
        dashboard().findViewById(R.id.view1).performClick();
        ThreeDatasDetailAct detail = TestBackend.follow(ThreeDatasDetailAct.class);
        DayThreeDatasDetailFragment day = (DayThreeDatasDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        ListView rows = day.getView().findViewById(R.id.lv_incomelist);
        TestBackend.await(() -> texts(rows).contains("[2024-05-02][200.00][2][1]"));
        pullUp(day.getView().findViewById(R.id.refreshLayout));
        TestBackend.await(() -> ShadowToast.showedToast("系统繁忙"));
        // The same page 2 is answered properly before the next pull, so the retry can succeed.
        server.answer("threeDataDetail/2", TestBackend.ok("[{\"timeStr\":\"2024-05-01\",\"transAmount\":\"100.00\",\"newMerchantNum\":\"1\",\"activatedMerchantNum\":\"0\"}]"));
        pullUp(day.getView().findViewById(R.id.refreshLayout));
        TestBackend.await(() -> texts(rows).contains("[2024-05-02][200.00][2][1][2024-05-01][100.00][1][0]"));
        // The retried page 2 was the last one asked for, so the failure did not move the page
        // number past 2.
        assertTrue(server.requests("threeDataDetail/3/10").isEmpty());
    }

    /** A drag up over the list, as a user asks for the next page. */
    private static void pullUp(View layout) {
        // All three events share this down time, so the layout sees them as one gesture.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The drag ends 200 px above where it began, with the events 10 ms apart.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    @Test
    public void collectionSummaryOpensItsMonthlyDetail() {
        // transSum 12345678 is expected as 1,234.57: divided by 10000, rounded to two decimals and
        // grouped.
        server.answer("threeData/collectQuery", TestBackend.ok("{\"transSum\":\"12345678\",\"merchantSum\":\"58\",\"activatedMerchantSum\":\"40\","
                + "\"terminalSum\":\"70\",\"lastUpdateTime\":\"2024-05-01\"}"));
        server.answer("threeData/detail", TestBackend.ok("{\"transSum\":\"1000\",\"merchantSum\":\"5\",\"activatedMerchantSum\":\"4\",\"terminalSum\":\"6\","
                + "\"details\":[{\"dateStr\":\"2024-05-01\",\"transSum\":\"100\",\"merchantSum\":\"1\",\"activatedMerchantSum\":\"1\",\"terminalSum\":\"2\"}]}"));
        // The route opens the screen directly, not through the main window, so the logged-in state
        // is set here first.
        TestBackend.loggedIn();
        ARouter.getInstance().build("/app/ThreeDataCollectAct").navigation();
        ThreeDataCollectAct collect = TestBackend.follow(ThreeDataCollectAct.class);
        TestBackend.await(() -> texts(collect.getWindow().getDecorView()).contains("[累计交易量（万元）][1,234.57][商户数(户)][58][已激活(户)][40]"));
        // The regex removes the current agent's parameter whatever its spelling (agentNo,
        // curAgentNo, agent_no and the like, followed by =A9&), and what is left must be the empty
        // agentNo and teamId.
        assertEquals("agentNo=&teamId=", server.requests("threeData/collectQuery").get(0).query.replaceAll("(cur)?[Aa]gent_?[Nn]o=A9&", ""));

        collect.findViewById(R.id.tv_merchantSum).performClick();
        ThreeDataDetailAct detail = TestBackend.follow(ThreeDataDetailAct.class);
        // The detail header formats 1000 as 1,000.00元 and adds units to the counts, while the
        // row's own figures are shown as sent.
        TestBackend.await(() -> texts(detail.findViewById(R.id.listview)).contains("[交易总量][1,000.00元][商户总数][5户][已激活4][2024-05-01][100][1][1]"));
        String query = server.requests("threeData/detail").get(0).query;
        // The detail is asked for the current month as yyyyMM, 10 rows a page.
        assertTrue(query, query.contains("pageSize=10") && query.contains("yearMonth=" + com.albeza.common.lib.utils.DateUtils.formatNow("yyyyMM")));
    }

    @Test
    public void agentCensusListsAgentsInTheChosenOrder() {
        // The second agent has no agentName, and the list is expected to show its agentNo A2 in
        // that place.
        server.answer("threeData/agentCensus", TestBackend.ok("[{\"agentNo\":\"A1\",\"agentName\":\"张三代理\",\"transAmount\":\"300.00\",\"newMerchantNum\":\"2\",\"activatedMerchantNum\":\"1\"},"
                + "{\"agentNo\":\"A2\",\"transAmount\":\"100.00\",\"newMerchantNum\":\"5\",\"activatedMerchantNum\":\"4\"}]"));
        TestBackend.loggedIn();
        ARouter.getInstance().build("/app/ThreeDatasAgentCensusAct").navigation();
        ThreeDatasAgentCensusAct census = TestBackend.follow(ThreeDatasAgentCensusAct.class);
        TestBackend.await(() -> texts(census.findViewById(R.id.lv_incomelist)).contains("[张三代理][300.00][2][1][A2][100.00][5][4]"));
        // The first load uses order type 0.
        assertTrue(server.requests("threeData/agentCensus").get(0).body.contains("\"orderByType\":\"0\""));

        census.findViewById(R.id.stv_day).performClick();
        // Popup row 1 changes the order, which reloads the census with order type 1 and relabels
        // the button.
        pickInPopup(1);
        TestBackend.await(() -> server.requests("threeData/agentCensus").size() == 2);
        assertTrue(server.requests("threeData/agentCensus").get(1).body.contains("\"orderByType\":\"1\""));
        assertTrue(texts(census.findViewById(R.id.stv_day)).contains("[按新增商户排序]"));
    }
}
