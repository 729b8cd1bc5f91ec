/*
 * Drives the data tab of the main window and the monthly detail screen it opens, under Robolectric
 * against a scripted backend. Each scenario first registers canned JSON on server for the
 * endpoints an action will call, then builds or taps the screen and waits with TestBackend.await
 * until the answers have been drawn. The assertions read rendered texts, private chart fields and
 * the bodies of the requests sent. dashboard and monthlyDetail are the shared entry points, and
 * the static helpers read view trees, drive popups and pickers and advance the main looper for the
 * other test class.
 */
package com.albeza.albeza_v2.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.ui.activity.ListAgentInfoAct;
import com.albeza.albeza_v2.ui.activity.TransOrderDataDetailAct;
import com.albeza.albeza_v2.ui.fragment.DataFragment;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.DateUtils;
import com.allen.library.SuperTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/**
 * The data tab and the monthly transaction-data detail it opens. The static helpers
 * here are shared with {@link ThreeDataJobsTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest extends StandInTest {

    @Before
    public void setUp() throws Exception {
    }

    /** The dashboard as the data tab shows it, its three loads answered. */
    private DataFragment dashboard(MainActivity[] main) {
        // All three answers are registered before the window is built, because the tab fires these
        // loads as it appears.
        server.answer("order/monthSumTransAmount", TestBackend.ok("{\"sixMonthSumTransAmount\":5200000,\"currMonthSumTransAmount\":860000,"
                + "\"currentMonthMerchant\":{\"total\":12,\"rate\":\"10%\"},\"currentMonthAgent\":{\"total\":2,\"rate\":\"-5%\"},"
                + "\"allMerchant\":{\"total\":58,\"activeNumber\":40},\"allAgentCount\":9}"));
        // The trade trend's daily peak of 200000 is what makes its chart switch to 万元 later; the
        // merchant trend stays small.
        server.answer("data/viewDataTrend", TestBackend.ok("{\"newlyMerTrend\":" + trend("1", "2", "8")
                + ",\"transOrderTrend\":" + trend("200000", "35000", "7000") + ",\"newlyAgentTrend\":" + trend("0", "1", "3") + "}"));
        server.answer("data/queryMerchantEarlyWarning", TestBackend.ok("[{\"id\":\"W1\",\"warningType\":\"NO_TRAN\",\"warningTitle\":\"无交易商户\",\"waringCount\":2,\"warningUrl\":\"/w/1\"},"
                + "{\"id\":\"W2\",\"warningType\":\"TRAN_SLIDE\",\"warningTitle\":\"交易下滑商户\",\"waringCount\":5,\"warningUrl\":\"/w/2\"}]"));
        // The window goes out through the one-element array so that callers needing the activity,
        // such as the agent-picker test, can reach it while the fragment is returned.
        main[0] = TestBackend.mainWindow();
        DataFragment data = TestBackend.tab(main[0], 1);
        // The condition holds only while exactly one trend request has been made, so the wait also
        // pins that the first load ran once.
        TestBackend.await(() -> texts(data.getView()).contains("交易下滑商户") && texts(data.getView()).contains("58")
                && server.requests("data/viewDataTrend").size() == 1);
        // The chart's points arrive apart from the texts, so they are awaited on their own after
        // the timed steps have run.
        settle();
        awaitPoints(data.getView().findViewById(R.id.blc_view02));
        return data;
    }

    /**
     * Each trend gets two daily points (05-01 and 05-02) in sevenDayTrend and one monthly point
     * (04) in halfYearTrend, so a chart shows two points or one depending on the range.
     */
    private static String trend(String day1, String day2, String month) {
        return "{\"sevenDayTrend\":[{\"key\":\"05-01\",\"value\":\"" + day1 + "\"},{\"key\":\"05-02\",\"value\":\"" + day2 + "\"}],"
                + "\"halfYearTrend\":[{\"key\":\"04\",\"value\":\"" + month + "\"}]}";
    }

    @Test
    public void dataTabShowsMonthTotalsTrendChartsAndWarnings() throws Exception {
        View data = dashboard(new MainActivity[1]).getView();

        // The six-month total 5200000 is shown as it was given, with thousands grouping and two
        // decimals.
        assertEquals("¥5,200,000.00", text(data, R.id.tv_merchanttrading));
        assertEquals("本月交易量 ¥860,000.00", text(data, R.id.tradingofmonth));
        assertEquals("12", text(data, R.id.tv_addmencherofmonth));
        // Rates become two-decimal percentages; the agent rate "-5%" is expected as 5.00%, without
        // its sign.
        assertEquals("较上月   10.00%", text(data, R.id.tv_pre_month));
        assertEquals("较上月   5.00%", text(data, R.id.tv_pre_month_Agent));
        assertEquals("已激活 40户", text(data, R.id.tv_activated));
        assertEquals("9", text(data, R.id.tv_sumagent));
        // Each warning yields its title, an empty text and its count, in the order of the answer.
        assertEquals("[无交易商户][][2][交易下滑商户][][5]", texts(data.findViewById(R.id.view2)));
        // seven days first; a trade peak of 100000 or more is drawn in 万元
        BroLineChart trade = data.findViewById(R.id.blc_view02);
        // The daily values 200000 and 35000 are divided by 10000, giving 20 and 3.5.
        assertArrayEquals(new double[]{20, 3.5}, chart(trade, "values"), 0.001);
        assertEquals("交易量(万元)", chart(trade, "yLabel"));
        // The merchant chart's peak is 2, so its values 1 and 2 are kept unscaled.
        assertArrayEquals(new double[]{1, 2}, chart(data.findViewById(R.id.blc_view01), "values"), 0.001);
        // Checking the second button shows the half-year range, whose only point 7000 is under
        // 100000 and so stays in 元.
        RadioGroup range = data.findViewById(R.id.marklayout_group2);
        ((RadioButton) range.getChildAt(1)).setChecked(true);
        assertArrayEquals(new double[]{7000}, chart(trade, "values"), 0.001);
        assertEquals("交易量(元)", chart(trade, "yLabel"));
    }

    @Test
    public void scopeChosenOnTheTitleReloadsTheDashboard() {
        // These entries fill the scope drop-down; position 2 is CHILDREN, shown as 下级.
        server.answer("merchant/queryMerchantParams", TestBackend.ok("{\"merchantTypes\":[{\"key\":\"ALL\",\"value\":\"全部\"},"
                + "{\"key\":\"OFFICAL\",\"value\":\"直营\"},{\"key\":\"CHILDREN\",\"value\":\"下级\"}]}"));
        DataFragment data = dashboard(new MainActivity[1]);
        TitleBar title = data.getView().findViewById(R.id.titlebar);
        title.getTv_title().performClick();
        pickInPopup(2);
        // The reload is detected by a second trend request.
        TestBackend.await(() -> server.requests("data/viewDataTrend").size() == 2);

        assertEquals("下级", title.getTv_title().getText().toString());
        // Every one of the three loads must have repeated once, and its second request must carry
        // the new scope.
        for (String path : new String[]{"order/monthSumTransAmount", "data/viewDataTrend", "data/queryMerchantEarlyWarning"}) {
            TestBackend.await(() -> server.requests(path).size() == 2);
            assertTrue(path, server.requests(path).get(1).body.contains("\"queryScope\":\"CHILDREN\""));
        }
    }

    @Test
    public void agentPickedInTheFilterNarrowsTheDashboardUntilReset() {
        MainActivity[] main = new MainActivity[1];
        DataFragment data = dashboard(main);
        // Registered only now, just before the filter icon opens the picker that calls it; row 1
        // is A2.
        server.answer("agentInfo/listAgentInfo", TestBackend.ok("[{\"agentNo\":\"A1\",\"agentNode\":\"0-A9-A1\",\"agentName\":\"张三代理\"},"
                + "{\"agentNo\":\"A2\",\"agentNode\":\"0-A9-A2\",\"agentName\":\"李四代理\"}]"));
        ((TitleBar) data.getView().findViewById(R.id.titlebar)).findViewById(R.id.app_title_bar_right_image).performClick();
        pickAgent(main[0], 1);
        TestBackend.await(() -> server.requests("order/monthSumTransAmount").size() == 2);

        assertEquals("当前展示“李四代理”的数据", text(data.getView(), R.id.tv_tagMsg));
        // The reload narrows to the picked agent's number.
        assertTrue(server.requests("order/monthSumTransAmount").get(1).body.contains("\"agentNo\":\"A2\""));
        // Lets the reload's timed steps finish before reset is tapped.
        settle();
        data.getView().findViewById(R.id.tv_reset).performClick();
        TestBackend.await(() -> server.requests("order/monthSumTransAmount").size() == 3);
        assertEquals(View.GONE, data.getView().findViewById(R.id.ll_tag).getVisibility());
        // After reset, the third load sends agentNo A9 instead of A2 and the tag line is hidden.
        assertTrue(server.requests("order/monthSumTransAmount").get(2).body.contains("\"agentNo\":\"A9\""));
    }

    /** The detail screen as the trade volume on the data tab opens it. */
    private TransOrderDataDetailAct monthlyDetail() {
        // In this answer, totalSumOrderAmount 1234567 is expected as 12,345.67, that is, divided
        // by 100, while the string group amount 5000.5 is shown as 5,000.50.
        server.answer("order/transOrderDataDetail", TestBackend.ok("{\"monthData\":{\"teamGroup\":{\"totalCountOrder\":12,\"totalSumOrderAmount\":1234567,"
                + "\"groupList\":[{\"name\":\"直营\",\"countOrder\":5,\"sumOrderAmount\":\"5000.5\"}]},\"agentAddCount\":3,"
                + "\"merGroup\":{\"totalMerCount\":8,\"totalActiveMerCount\":6,\"groupList\":[{\"name\":\"直营\",\"countMer\":4,\"activeCountMer\":3}]}},"
                + "\"dailyData\":[{\"key\":\"2024-05-18\",\"description\":\"昨日数据\",\"value\":{\"teamGroup\":{\"totalCountOrder\":2,"
                + "\"totalSumOrderAmount\":30000,\"groupList\":[]},\"agentAddCount\":1,\"merGroup\":{\"totalMerCount\":1,\"totalActiveMerCount\":1,\"groupList\":[]}}}]}"));
        // Tapping the trade volume on a freshly loaded dashboard starts the detail screen.
        dashboard(new MainActivity[1]).getView().findViewById(R.id.tv_merchanttrading).performClick();
        TransOrderDataDetailAct detail = TestBackend.follow(TransOrderDataDetailAct.class);
        // The month totals are drawn once 总计 appears in the list.
        TestBackend.await(() -> texts(detail.findViewById(R.id.lv_result)).contains("总计"));
        return detail;
    }

    @Test
    public void tradeVolumeOpensTheMonthlyDetailWithItsTotalsAndDays() {
        TransOrderDataDetailAct detail = monthlyDetail();

        String body = server.requests("order/transOrderDataDetail").get(0).body;
        // The first load asks for the current month as yyyy-MM and for the ALL scope.
        assertTrue(body, body.contains("\"queryDate\":\"" + DateUtils.format(new Date(), "yyyy-MM") + "\"") && body.contains("\"queryScope\":\"ALL\""));
        assertEquals(DateUtils.format(new Date(), "yyyy年MM月"), ((SuperTextView) detail.findViewById(R.id.stv_date_head)).getLeftTextView().getText().toString());
        String month = texts(detail.findViewById(R.id.lv_result));
        assertTrue(month, month.contains("[总计 12,345.67 元(共12笔)][][][直营][5,000.50元(共5笔)]")
                && month.contains("[总计 8 户(激活6户)][][][直营][4户(激活3户)]") && month.contains("[总计 3 名]"));
        RecyclerView list = detail.findViewById(R.id.lv_result);
        // The daily entry sits at position 1, so it has to be scrolled into the layout before its
        // texts can be read.
        list.scrollToPosition(1);
        // A little fake time lets the list lay out the row it scrolled to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String day = texts(list);
        // The daily total 30000 is expected as 300.00 by the same division by 100.
        assertTrue(day, day.contains("[2024-05-18][][昨日数据]") && day.contains("[总计 300.00 元(共2笔)]"));
    }

    @Test
    public void monthPickerRefusesAFutureMonthAndReloadsAPastOne() {
        TransOrderDataDetailAct detail = monthlyDetail();
        detail.findViewById(R.id.stv_date_head).performClick();
        // find walks depth-first, so the first NumberPicker under the content view is taken to be
        // the year.
        NumberPicker year = find(detail.findViewById(android.R.id.content), NumberPicker.class);
        // One year ahead is always later than the current month, so the screen must refuse it with
        // a toast and send no request.
        year.setValue(year.getValue() + 1);
        click(detail, "确定");
        assertEquals("选择的月份不能大于当前月", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests("order/transOrderDataDetail").size());

        detail.findViewById(R.id.stv_date_head).performClick();
        year = find(detail.findViewById(android.R.id.content), NumberPicker.class);
        // One year back gives the same month last year, which must be accepted and sent as
        // yyyy-MM.
        year.setValue(year.getValue() - 1);
        click(detail, "确定");
        TestBackend.await(() -> server.requests("order/transOrderDataDetail").size() == 2);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.YEAR, -1);
        assertTrue(server.requests("order/transOrderDataDetail").get(1).body.contains("\"queryDate\":\"" + DateUtils.format(last.getTime(), "yyyy-MM") + "\""));
    }

    // ---------------------------------------------------------------- helpers (also for ThreeDataJobsTest)

    /** The visible texts of a view tree, each in brackets, in layout order. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view ends the walk for its whole subtree, so visible children of a hidden
        // parent are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass counts, and an empty text still gives "[]", which is why the
        // expected strings contain empty brackets.
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Lets the screen's timed steps run (a pull-down indicator ends a second after its loads). */
    static void settle() {
        // Two seconds of fake clock cover the one-second indicator delay with some margin, running
        // every task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String text(View root, int id) {
        // Throws if the id is missing or does not name a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What a chart was given to draw: its points ("values") or an axis label. */
    static <T> T chart(View chart, String field) throws ReflectiveOperationException {
        // The field name must match the chart's declared field exactly; the unchecked cast is only
        // checked where the caller assigns the result.
        java.lang.reflect.Field f = BroLineChart.class.getDeclaredField(field);
        f.setAccessible(true);
        @SuppressWarnings("unchecked") T value = (T) f.get(chart);
        return value;
    }

    /** Waits until the chart has been given its points (its answer comes apart from the others). */
    static void awaitPoints(View chart) {
        TestBackend.await(() -> {
            try {
                // An empty array means the chart has not been given its points yet.
                return ((double[]) chart(chart, "values")).length > 0;
            } catch (ReflectiveOperationException e) {
                // Rethrown unchecked because the wait condition cannot throw a checked exception.
                throw new AssertionError(e);
            }
        });
    }

    /** Taps a row of the drop-down list the screen opened last. */
    static void pickInPopup(int position) {
        // The popup is the one the application opened last, and the first ListView in its content
        // is used.
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // No row view is passed, and the id equals the position, so the listener sees only the
        // position.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the agent picker that the host asked for with a result, taps a row and hands its choice back. */
    static void pickAgent(Activity host, int row) {
        // The started-for-result intent is taken off Robolectric's queue, so a second call would
        // see the next one.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        // setup runs the picker through create, start and resume, which starts its agent-list
        // load.
        ListAgentInfoAct picker = Robolectric.buildActivity(ListAgentInfoAct.class, asked).setup().get();
        ListView agents = picker.findViewById(R.id.lv_agent);
        // Waits until the adapter holds more than row entries, so the tap below lands on a loaded
        // row.
        TestBackend.await(() -> agents.getAdapter().getCount() > row);
        agents.performItemClick(null, row, row);
        // Hands the picker's result code and intent back to the host as its activity result, and
        // idling the looper then lets the reload start.
        shadowOf(host).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <V extends View> V find(View root, Class<V> type) {
        // The root itself is checked before its children, so the search is pre-order and the first
        // match in layout order wins; null comes back when nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the visible text on the screen that reads exactly this. */
    static void click(Activity screen, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // This lookup matches any text that contains the label, ignoring case, so the exact
        // comparison below is still needed.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // isShown also rejects views inside a hidden parent.
            if (v.isShown() && label.contentEquals(((TextView) v).getText())) {
                v.performClick();
                // Idling lets the click's posted work run before the caller asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no exact, shown match exists.
        throw new AssertionError("no \"" + label + "\" shown");
    }
}
