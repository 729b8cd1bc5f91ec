/*
 * Drives the transaction query opened from Home's grid against the server inherited from
 * StandInTest, checking what the summary and the order list show and which JSON bodies the app
 * sends. Each test registers its answers on the server before it opens a screen, because a path
 * with no answer gets a failure envelope. transQuery then waits until both the summary and the
 * first order page are on screen. Clicks run through Robolectric. Child activities opened for a
 * result are handed their result back with Ui.giveBack, so a filter takes effect only after its
 * activity is confirmed and given back.
 */
package com.albeza.albeza_v2.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.merchants.Ui;
import com.albeza.albeza_v2.ui.activity.AgentSubTeamsAct;
import com.albeza.albeza_v2.ui.activity.AgentTeamsAct;
import com.albeza.albeza_v2.ui.activity.TransOrderDetailAct;
import com.albeza.albeza_v2.ui.activity.TransQueryAct;
import com.albeza.albeza_v2.ui.activity.TransQueryFilterAct;
import com.albeza.common.lib.view.LabelEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.albeza.albeza_v2.ui.fragment.TransCollect2Fragment;
import com.albeza.albeza_v2.ui.fragment.TransDetailFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

/**
 * The transaction jobs from Home's 交易查询: the summary, the list with its super query, the
 * detail of one order.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionJobsTest extends StandInTest {
    /**
     * Product rows T1 and T2, where only T2 carries an entryTeam, and one agent row A10. The
     * clicks below at adapter position 4 (agent A10) and position 2 (entryTeam E2) show the order:
     * 0 product header, 1 T1, 2 T2, 3 agent header, 4 A10.
     */
    static final String SUMMARY = "{\"productGroup\":{\"totalCountOrder\":\"30\",\"totalSumOrderAmount\":\"12345.6\",\"groupList\":["
            + "{\"name\":\"标准产品\",\"sumOrderAmount\":\"10000\",\"countOrder\":\"20\",\"key\":\"T1\"},"
            + "{\"name\":\"扫码产品\",\"sumOrderAmount\":\"2345.6\",\"countOrder\":\"10\",\"key\":\"T2\",\"entryTeam\":\"E2\"}]},"
            + "\"agentGroup\":{\"totalCountOrder\":\"18\",\"totalSumOrderAmount\":\"8000\",\"groupList\":["
            + "{\"name\":\"一号代理\",\"sumOrderAmount\":\"8000\",\"countOrder\":\"18\",\"key\":\"A10\"}]}}";
    /**
     * Order amounts are sent in hundredths: 150000 is expected on screen as 1,500.00 and 200050 as
     * 2,000.50, while totalTransAmount 3500.5 is shown unscaled as 3500.50; O2 has an empty
     * merchant_name.
     */
    static final String ORDERS = "{\"totalTransAmount\":\"3500.5\",\"pageBean\":["
            + "{\"order_no\":\"O1\",\"merchant_name\":\"小王便利店\",\"trans_amount\":\"150000\",\"trans_time\":\"2024-05-01 10:00:00\",\"trans_type_zh\":\"消费\",\"trans_status\":\"SUCCESS\"},"
            + "{\"order_no\":\"O2\",\"merchant_name\":\"\",\"trans_amount\":\"200050\",\"trans_time\":\"2024-05-01 11:00:00\",\"trans_type_zh\":\"消费\",\"trans_status\":\"FAILED\"}]}";


    /** The transaction query as Home's 交易查询 opens it, the summary and the first page shown. */
    private TransQueryAct transQuery() {
        return transQuery(server);
    }

    /**
     * Public and static so it needs only a server. It waits for 一号代理 from the summary and for O2,
     * the last order of the first page, so both fragments have loaded before a test touches them,
     * then lets remaining work settle.
     */
    public static TransQueryAct transQuery(BackendStandIn server) {
        TransQueryAct query = transQuery(server, ORDERS);
        TestBackend.await(() -> Ui.texts(query).contains("一号代理") && Ui.texts(query).contains("O2"));
        TestBackend.settle();
        return query;
    }

    /** The transaction query opened from Home's 交易查询, with these orders to answer. */
    static TransQueryAct transQuery(BackendStandIn server, String orders) {
        // Registered before the click because the query asks for the summary and the first page as
        // it opens; an unanswered path would get the failure envelope instead.
        server.answer("order/groupSummaryTransOrder", TestBackend.ok(SUMMARY));
        server.answer("order/queryTransOrderForPage", TestBackend.ok(orders));
        MainActivity main = TestBackend.mainWindow();
        // Tab 0 of the main window holds the grid, and its cell at position 1 is the one that must
        // open TransQueryAct, since follow expects that activity next.
        GridView grid = TestBackend.<Fragment>tab(main, 0).getView().findViewById(R.id.gv_shop);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        return TestBackend.follow(TransQueryAct.class);
    }

    /**
     * Returns the first of the query's fragments that is an instance of the type, subclasses
     * included; with none it fails the test with an AssertionError naming the type.
     */
    public static <F extends Fragment> F fragment(TransQueryAct query, Class<F> type) {
        for (Fragment f : query.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }


    @Test
    public void summaryShowsBothGroupsAndARowOpensItsTransactions() {
        TransQueryAct query = transQuery();
        // The first summary request, sent on open, asks for the ALL scope.
        assertTrue(Ui.lastBody(server, "order/groupSummaryTransOrder").contains("\"queryScope\":\"ALL\""));
        List<String> shown = Ui.texts(fragment(query, TransCollect2Fragment.class).getView());
        // Product amounts get two decimals (12345.6 gives 12345.60元). The agent row keeps its raw
        // 8000元, while the agent group total becomes 8000.00元.
        assertEquals(Arrays.asList("产品汇总", "12345.60元", "共30笔", "标准产品", "10000.00元", "20笔", ">", "扫码产品", "2345.60元", "10笔", ">",
                "代理商汇总", "8000.00元", "共18笔", "一号代理", "8000元", "18笔", ">"), shown);

        RecyclerView rows = fragment(query, TransCollect2Fragment.class).getView().findViewById(R.id.listview);
        // Position 4 is the A10 agent row. Clicking it reloads page 1 of the list with agentNo A10
        // and moves the pager to page 1, the list.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        TestBackend.await(() -> Ui.lastBody(server, "order/queryTransOrderForPage/1/10").contains("\"agentNo\":\"A10\""));
        assertEquals(1, ((android.support.v4.view.ViewPager) query.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void theChosenScopeIsAskedForAgainOnRefreshAndATeamRowFiltersByItsEntryTeam() {
        TransQueryAct query = transQuery();
        // The title opens a scope popup; its item 1 switches the scope to OFFICAL, shown as 直营交易.
        query.findViewById(R.id.lib_title).performClick();
        Ui.pickPopup(1);
        TestBackend.await(() -> Ui.lastBody(server, "order/groupSummaryTransOrder").contains("\"queryScope\":\"OFFICAL\""));
        assertEquals("直营交易", ((TextView) query.findViewById(R.id.lib_title)).getText().toString());
        TransCollect2Fragment summary = fragment(query, TransCollect2Fragment.class);
        Ui.idle(1000);
        // A changed answer lets the test see that the refresh really redrew the rows, not just
        // that it asked again.
        server.answer("order/groupSummaryTransOrder", TestBackend.ok(SUMMARY.replace("扫码产品", "刷脸产品")));
        ((SmartRefreshLayout) summary.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Three requests in all: ALL on open, OFFICAL on the scope pick, and this refresh, which
        // must keep OFFICAL.
        TestBackend.await(() -> server.requests("order/groupSummaryTransOrder").size() == 3);
        assertTrue(Ui.lastBody(server, "order/groupSummaryTransOrder").contains("\"queryScope\":\"OFFICAL\""));

        TestBackend.await(() -> Ui.texts(summary.getView()).contains("刷脸产品"));
        RecyclerView rows = summary.getView().findViewById(R.id.listview);
        // Position 2 is the second product row, the one with entryTeam E2; its request must also
        // carry an empty teamId and transStatus SUCCESS.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestBackend.await(() -> Ui.lastBody(server, "order/queryTransOrderForPage/1/10").contains("\"entryTeam\":\"E2\""));
        String body = Ui.lastBody(server, "order/queryTransOrderForPage/1/10");
        assertTrue(body, body.contains("\"teamId\":\"\"") && body.contains("\"transStatus\":\"SUCCESS\""));
    }

    @Test
    public void listShowsOrdersPagesAndSendsTheSuperQuery() {
        TransQueryAct query = transQuery();
        TransDetailFragment list = fragment(query, TransDetailFragment.class);
        // 3500.50 is the unscaled total, and 1,500.00 and 2,000.50 are the two trans_amount values
        // divided by 100. SUCCESS and FAILED are shown as 交易成功 and 交易失败.
        assertTrue(Ui.texts(list.getView()).containsAll(Arrays.asList("3500.50", "小王便利店", "1,500.00", "交易成功", "O2", "2,000.50", "交易失败")));
        // Page 2 is requested at order/queryTransOrderForPage/2/10, so the server's prefix lookup
        // finds this answer for it, while page 1 keeps the ORDERS answer.
        server.answer("order/queryTransOrderForPage/2", TestBackend.ok("{\"pageBean\":[{\"order_no\":\"O3\",\"trans_amount\":\"100\"}]}"));
        Ui.pullUp(list.getView().findViewById(R.id.refreshLayout));
        TestBackend.await(() -> Ui.texts(list.getView()).contains("O3"));
        TestBackend.settle();
        Ui.idle(1000);
        ((SmartRefreshLayout) list.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // A pull-down refresh goes back to page 1, so O3 disappears. A count of one page-2 request
        // shows that the refresh did not ask for page 2 again.
        TestBackend.await(() -> !Ui.texts(list.getView()).contains("O3"));
        assertEquals(1, server.requests("order/queryTransOrderForPage/2/10").size());

        query.findViewById(R.id.lib_right_title).performClick();
        // Ui.open fills this with the intent that opened the filter; giveBack needs that intent to
        // deliver the filter's result to the query.
        Intent[] started = new Intent[1];
        TransQueryFilterAct filter = Ui.open(TransQueryFilterAct.class, started);
        LocalDate today = LocalDate.now();
        // A range of the last seven days, well inside the 180 days the filter accepts.
        pickDate(filter, R.id.input_1, today.minusDays(7));
        pickDate(filter, R.id.input_2, today);
        filter.findViewById(R.id.hiv_card_type).performClick();
        // Card-type choice 1 shows 借记卡 and is sent as cardType 1. State choice 2 shows 交易失败 and is
        // sent as FAILED. Type choice 2 shows 扫码 and is sent as payMethod 2.
        Ui.choose(filter, 1);
        filter.findViewById(R.id.hiv_trans_state).performClick();
        Ui.choose(filter, 2);
        filter.findViewById(R.id.hiv_trans_type).performClick();
        Ui.choose(filter, 2);
        ((EditText) filter.findViewById(R.id.tv_minTransAmount)).setText("10");
        ((LabelEditText) filter.findViewById(R.id.let_trade_phone)).setEditContent("13912345678");
        assertTrue(Ui.texts(filter).containsAll(Arrays.asList("借记卡", "交易失败", "扫码")));
        filter.findViewById(R.id.btn_confirm).performClick();
        Ui.giveBack(query, started[0], filter);
        // The test waits for cardType first because the list reloads only once the result has
        // reached the query.
        TestBackend.await(() -> Ui.lastBody(server, "order/queryTransOrderForPage/1/10").contains("\"cardType\":\"1\""));
        String body = Ui.lastBody(server, "order/queryTransOrderForPage/1/10");
        for (String sent : new String[]{"\"startCreateTime\":\"" + today.minusDays(7) + "\"", "\"endCreateTime\":\"" + today + "\"",
                "\"minTransAmount\":\"10\"", "\"mobileNo\":\"13912345678\"", "\"transStatus\":\"FAILED\"", "\"payMethod\":\"2\""}) {
            assertTrue(body, body.contains(sent));
        }
        // With a filter applied, the list shows its filter tip.
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.tv_filter_tip).getVisibility());
    }

    @Test
    public void anOrderOpensItsDetail() {
        // Registered before opening so that it is in place when the row is tapped; the request
        // goes to order/showOrderDetail/O1 and is matched by prefix.
        server.answer("order/showOrderDetail", TestBackend.ok("{\"order_no\":\"O1\",\"trans_time\":\"2024-05-01 10:00:00\","
                + "\"trans_type_zh\":\"消费\",\"service_name\":\"刷卡\",\"merchant_name\":\"小王便利店\",\"trans_amount\":150000,"
                + "\"merchant_rate\":\"0.6%\",\"merchant_fee\":900,\"offical_agent_profit\":\"120\",\"device_sn\":\"SN001\","
                + "\"account_no\":\"6222021234567890123\",\"card_type_zh\":\"借记卡\",\"card_kind\":\"IC卡\",\"crad_belong\":\"工商银行\"}"));
        TransQueryAct query = transQuery();
        RecyclerView rows = fragment(query, TransDetailFragment.class).getView().findViewById(R.id.listview);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TransOrderDetailAct detail = TestBackend.follow(TransOrderDetailAct.class);
        assertEquals(1, server.requests("order/showOrderDetail/O1").size());
        List<String> shown = Ui.texts(detail);
        // Amounts are in hundredths: trans_amount 150000 gives 1,500.00, merchant_fee 900 gives
        // 9.00 and offical_agent_profit 120 gives 1.20. merchant_rate 0.6% is shown as sent.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("订单编号", "O1", "小王便利店", "人民币", "1,500.00", "0.6%", "9.00",
                "1.20", "SN001", "借记卡", "IC卡", "工商银行")));
    }

    @Test
    public void datesOutsideTheLast180DaysAreRefusedAndAnEndBeforeTheStartIsSentAsPicked() {
        TransQueryAct query = transQuery();
        query.findViewById(R.id.lib_right_title).performClick();
        Intent[] started = new Intent[1];
        TransQueryFilterAct filter = Ui.open(TransQueryFilterAct.class, started);
        LocalDate today = LocalDate.now();
        // 181 days back is one day past the limit. The toast appears, the picker stays open and
        // the field stays empty, so the picker is dismissed by hand.
        Dialog picker = pickDate(filter, R.id.input_1, today.minusDays(181));
        assertEquals("交易时间仅支持查询近180天", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        assertEquals("", ((EditText) filter.findViewById(R.id.input_1)).getText().toString());
        picker.dismiss();
        pickDate(filter, R.id.input_1, today);
        // An end three days before the start is neither refused nor swapped; both dates go out as
        // picked.
        pickDate(filter, R.id.input_2, today.minusDays(3));
        filter.findViewById(R.id.btn_confirm).performClick();
        Ui.giveBack(query, started[0], filter);
        TestBackend.await(() -> Ui.lastBody(server, "order/queryTransOrderForPage/1/10").contains("\"startCreateTime\":\"" + today + "\""));
        assertTrue(Ui.lastBody(server, "order/queryTransOrderForPage/1/10").contains("\"endCreateTime\":\"" + today.minusDays(3) + "\""));
    }

    @Test
    public void anEmptyListShowsNoData() {
        // An empty pageBean must bring the 暂无数据 placeholder into the list.
        TransQueryAct query = transQuery(server, "{\"totalTransAmount\":\"0\",\"pageBean\":[]}");
        TransDetailFragment list = fragment(query, TransDetailFragment.class);
        TestBackend.await(() -> Ui.texts(list.getView()).contains("暂无数据"));
    }

    @Test
    public void theFilterSendsThePickedProductTeamAndSubTeam() {
        server.answer("merchant/listBusinessProduct", TestBackend.ok("[{\"bpId\":11,\"bpName\":\"标准产品\"},{\"bpId\":12,\"bpName\":\"扫码产品\"}]"));
        server.answer("merchantInfo/getAgentTeams", TestBackend.ok("[{\"team_id\":\"T1\",\"team_name\":\"华东组织\","
                + "\"team_entry\":[{\"team_entry_id\":\"E1\",\"team_entry_name\":\"上海子组织\",\"team_id\":\"T1\"}]}]"));
        TransQueryAct query = transQuery();
        query.findViewById(R.id.lib_right_title).performClick();
        Intent[] started = new Intent[1];
        TransQueryFilterAct filter = Ui.open(TransQueryFilterAct.class, started);
        filter.findViewById(R.id.hiv_bp).performClick();
        // The product list is fetched only when the row is clicked, so the choice waits for that
        // request. Choice 1 is 扫码产品, which is sent as bpId 12.
        TestBackend.await(() -> !server.requests("merchant/listBusinessProduct").isEmpty());
        Ui.choose(filter, 1);
        filter.findViewById(R.id.hiv_subteamId).performClick();
        // Asking for a sub-team before any team is picked gives the shownodata toast.
        assertEquals(filter.getString(R.string.shownodata), ShadowToast.getTextOfLatestToast());
        // The hiv_products row opens the team list; its single team T1 is picked and handed back
        // to the filter.
        filter.findViewById(R.id.hiv_products).performClick();
        Intent[] toTeams = new Intent[1];
        AgentTeamsAct teams = Ui.open(AgentTeamsAct.class, toTeams);
        ListView teamList = teams.findViewById(R.id.lv_content);
        TestBackend.await(() -> teamList.getAdapter().getCount() == 1);
        teamList.performItemClick(null, 0, 0);
        Ui.giveBack(filter, toTeams[0], teams);
        // Once T1 is chosen, the sub-team row opens the sub-team list, whose first entry is E1
        // from T1's team_entry.
        filter.findViewById(R.id.hiv_subteamId).performClick();
        Intent[] toSub = new Intent[1];
        AgentSubTeamsAct sub = Ui.open(AgentSubTeamsAct.class, toSub);
        ((ListView) sub.findViewById(R.id.lv_content)).performItemClick(null, 0, 0);
        Ui.giveBack(filter, toSub[0], sub);
        assertTrue(Ui.texts(filter).containsAll(Arrays.asList("扫码产品", "华东组织", "上海子组织")));
        filter.findViewById(R.id.btn_confirm).performClick();
        Ui.giveBack(query, started[0], filter);
        TestBackend.await(() -> Ui.lastBody(server, "order/queryTransOrderForPage/1/10").contains("\"bpId\":\"12\""));
        String body = Ui.lastBody(server, "order/queryTransOrderForPage/1/10");
        // The body carries the ids of the team and the sub-team, not their names.
        assertTrue(body, body.contains("\"teamId\":\"T1\"") && body.contains("\"entryTeam\":\"E1\""));
    }

    /** Opens the date picker of the field and confirms the date in it; gives the picker. */
    static Dialog pickDate(TransQueryFilterAct filter, int field, LocalDate date) {
        // Clicking the field opens a dialog, and the latest dialog is taken as its picker.
        filter.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 while LocalDate months count from 1, so May (5) is set as
        // 4.
        Ui.find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Every touchable Button labelled 确定 is clicked. The picker is returned even when the date
        // was refused and the picker stayed open.
        for (View button : picker.getWindow().getDecorView().getTouchables()) {
            if (button instanceof Button && "确定".contentEquals(((Button) button).getText())) button.performClick();
        }
        return picker;
    }
}
