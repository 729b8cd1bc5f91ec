/*
 * Exercises the merchant screens under Robolectric, each reached from the main window: the total
 * and today's summaries, the paged merchant list with its scope, type and sort filters, the
 * advanced query, the detail page with its product change and special-merchant application, and
 * the merchant picker used by the transaction filter. Each test registers JSON answers, opens the
 * screen by tapping its real entry point, waits for text to appear, then checks the request paths
 * and bodies the screens sent. Paged paths end in page number and page size, such as
 * listMerchantInfo/1/10, so a test can tell a first load, a reload and a later page apart.
 */
package com.albeza.albeza_v2.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.ui.activity.MerchantManagerAct;
import com.albeza.albeza_v2.ui.activity.EditReceivingmerchantEntryActivity;
import com.albeza.albeza_v2.transactions.TransactionJobsTest;
import com.albeza.albeza_v2.ui.activity.ListMerchantInfoAct;
import com.albeza.albeza_v2.ui.activity.MenchantdetailedAct;
import com.albeza.albeza_v2.ui.activity.MerchantSummaryAct;
import com.albeza.albeza_v2.ui.activity.SuperMerchantQueryAct;
import com.albeza.albeza_v2.ui.activity.TransQueryAct;
import com.albeza.albeza_v2.ui.activity.TransQueryFilterAct;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.ui.activity.MerchantTodaySummaryAct;
import com.albeza.common.lib.utils.DateUtils;
import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.ui.fragment.HomeFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The merchant jobs, each reached from the main window: the summaries, the list and its filters,
 * the advanced query, the detail and what it offers, and the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest extends StandInTest {
    /**
     * 25 merchants in two teams; only T1 has a sub-team, E1 with 12. Tapping T1 expands it, which
     * makes E1 the row at position 1.
     */
    static final String TEAMS = "{\"merchantTotal\":25,\"teamList\":[{\"teamId\":\"T1\",\"teamName\":\"华东组织\",\"merchantCount\":\"20\","
            + "\"teamEntryList\":[{\"teamEntryId\":\"E1\",\"teamEntryName\":\"上海子组织\",\"merchantCount\":\"12\"}]},"
            + "{\"teamId\":\"T2\",\"teamName\":\"华南组织\",\"merchantCount\":\"5\"}]}";
    /**
     * Two direct agents, shown by name with their counts in 户.
     */
    static final String AGENTS = "[{\"agentNo\":\"A10\",\"agentName\":\"一号代理\",\"merchantCount\":\"8\"},"
            + "{\"agentNo\":\"A11\",\"agentName\":\"二号代理\",\"merchantCount\":\"3\"}]";


    /**
     * Opens a fresh main window and returns its first tab, which holds the merchant entry points.
     */
    private HomeFragment home() {
        MainActivity main = TestBackend.mainWindow();
        return TestBackend.tab(main, 0);
    }

    @Test
    public void merchantSummaryShowsTheTotalTheTeamsAndPagesOfAgents() {
        server.answer("merchant/merchantSummary", TestBackend.ok(TEAMS));
        server.answer("merchant/countByDirectAgent", TestBackend.ok(AGENTS));
        // The home total-merchants figure opens the summary.
        home().getView().findViewById(R.id.stv_myBis_count).performClick();
        MerchantSummaryAct summary = TestBackend.follow(MerchantSummaryAct.class);
        TestBackend.await(() -> Ui.texts(summary).contains("累计商户数 25户"));
        RecyclerView teams = summary.findViewById(R.id.lv_merchantRecord);
        // Tapping T1 expands its sub-team row below it.
        teams.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.idle(0);
        List<String> shown = Ui.texts(summary);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("华东组织", "20户", "上海子组织", "12户", "华南组织")));

        Ui.idle(500);
        // Agents load after the teams. A pull-up then asks for agent page 2 of size 10.
        TestBackend.await(() -> Ui.texts(summary).contains("一号代理"));
        assertTrue(Ui.texts(summary).contains("8户"));
        Ui.pullUp(summary.findViewById(R.id.refreshLayout));
        TestBackend.await(() -> !server.requests("merchant/countByDirectAgent/2/10").isEmpty());

        // After expansion, position 1 is sub-team E1. Tapping it opens the list filtered by team
        // and sub-team with searchType QUERY.
        teams.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.follow(MerchantManagerAct.class);
        Ui.idle(500);
        TestBackend.await(() -> !server.requests("merchant/listMerchantInfo/1/10").isEmpty());
        String body = Ui.lastBody(server, "merchant/listMerchantInfo/1/10");
        assertTrue(body, body.contains("\"teamId\":\"T1\"") && body.contains("\"teamEntryId\":\"E1\"") && body.contains("\"searchType\":\"QUERY\""));
    }

    /**
     * The filter options the list asks for first: three scopes, two types, two sorts, one
     * recommendation source and one echoed field. The advanced query offers that field's options
     * 正常 and 注销.
     */
    static final String PARAMS = "{\"merchantTypes\":[{\"key\":\"ALL\"},{\"key\":\"OFFICAL\"},{\"key\":\"CHILDREN\"}],"
            + "\"searchTypes\":[{\"key\":\"ALL\",\"value\":\"全部\"},{\"key\":\"QUALITY\",\"value\":\"优质商户\"}],"
            + "\"sortTypes\":[{\"key\":\"DEFAULT_ORDER\",\"value\":\"默认排序\"},{\"key\":\"ALL_TRANS_DESC\",\"value\":\"累计交易量从高到低\"}],"
            + "\"recommendedSource\":[{\"key\":\"SCAN\",\"value\":\"扫码推广\"}],"
            + "\"merchantSearchEcho\":[{\"key\":\"merchantStatus\",\"value\":\"商户状态\",\"options\":[{\"key\":\"1\",\"value\":\"正常\"},{\"key\":\"0\",\"value\":\"注销\"}]}]}";
    /**
     * Two merchants. The second has an empty name and no amounts, and the list is expected to show
     * its bare number M002.
     */
    static final String MERCHANTS = "[{\"merchantNo\":\"M001\",\"merchantName\":\"小王便利店\",\"createTime\":\"2024-05-01\",\"currentTransMoney\":\"1200\",\"allTransMoney\":\"56000\"},"
            + "{\"merchantNo\":\"M002\",\"merchantName\":\"\",\"createTime\":\"2024-05-02\"}]";

    /**
     * Builds the whole response by hand so the count field can be set. The list shows that count
     * as 总计 n 户.
     */
    static String page(String list, int count) {
        return "{\"code\":200,\"message\":\"成功\",\"count\":" + count + ",\"success\":true,\"data\":" + list + "}";
    }

    /** The merchant list as Home's 商户管理 opens it, its first page shown. */
    private MerchantManagerAct merchantList() {
        // A count of 12 against two rows leaves further pages to load.
        MerchantManagerAct list = merchantList(page(MERCHANTS, 12));
        TestBackend.await(() -> Ui.texts(list).contains("小王便利店"));
        return list;
    }

    /** The merchant list opened from Home's 商户管理, its first page asked for. */
    private MerchantManagerAct merchantList(String answer) {
        // Filter options are answered before the list opens, since the list needs them for its
        // tags.
        server.answer("merchant/queryMerchantParams", TestBackend.ok(PARAMS));
        server.answer("merchant/listMerchantInfo", answer);
        GridView grid = home().getView().findViewById(R.id.gv_shop);
        // Grid entry 0 is 商户管理.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MerchantManagerAct list = TestBackend.follow(MerchantManagerAct.class);
        // Half a second of idling lets the first page request go out.
        Ui.idle(500);
        return list;
    }


    @Test
    public void todaysNewMerchantsShowTheirTeamsAgentsAndOpenTodaysList() {
        server.answer("merchant/merchantSummaryToday", TestBackend.ok(TEAMS));
        server.answer("merchant/countTodayByDirectAgent", TestBackend.ok(AGENTS));
        // Today's new-merchant figure opens the today summary, which uses the Today endpoints.
        home().getView().findViewById(R.id.stv_newBis_count).performClick();
        MerchantTodaySummaryAct today = TestBackend.follow(MerchantTodaySummaryAct.class);
        Ui.idle(500);
        TestBackend.await(() -> Ui.texts(today).containsAll(Arrays.asList("二号代理", "3户", "累计商户数 25户", "华南组织")));

        // The total here opens the list limited to merchants created today. startCreateTime is
        // today's date in yyyy-MM-dd.
        today.findViewById(R.id.tv_merchantTotal).performClick();
        TestBackend.follow(MerchantManagerAct.class);
        Ui.idle(500);
        TestBackend.await(() -> !server.requests("merchant/listMerchantInfo/1/10").isEmpty());
        String body = Ui.lastBody(server, "merchant/listMerchantInfo/1/10");
        assertTrue(body, body.contains("\"startCreateTime\":\"" + DateUtils.format(new Date(), "yyyy-MM-dd") + "\""));
        assertTrue(body, body.contains("\"searchType\":\"QUERY\""));
    }

    @Test
    public void merchantListPagesAndSendsTheChosenScopeTypeAndSort() {
        MerchantManagerAct list = merchantList();
        // The first page goes out with scope ALL and the default sort.
        String first = Ui.lastBody(server, "merchant/listMerchantInfo/1/10");
        assertTrue(first, first.contains("\"queryScope\":\"ALL\"") && first.contains("\"sortType\":\"DEFAULT_ORDER\""));
        List<String> shown = Ui.texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("总计 12 户", "商户编号：M001", "入网时间", "2024-05-01", "M002")));

        // Page 2 has its own answer; its row is appended after page 1's rows.
        server.answer("merchant/listMerchantInfo/2", page("[{\"merchantNo\":\"M003\",\"merchantName\":\"第三家\"}]", 12));
        Ui.pullUp(list.findViewById(R.id.refreshLayout));
        TestBackend.await(() -> Ui.texts(list).contains("第三家"));
        assertTrue(Ui.texts(list).contains("小王便利店"));

        // The title opens the scope popup, where item 1 is OFFICAL, shown as 直营商户.
        list.findViewById(R.id.lib_title).performClick();
        Ui.pickPopup(1);
        assertEquals("直营商户", ((TextView) list.findViewById(R.id.lib_title)).getText().toString());
        SuperTextView tags = list.findViewById(R.id.stv_filter_tag);
        ((View) tags.getCenterTextView().getParent()).performClick();
        // The centre tag is the sort, and item 1 is ALL_TRANS_DESC. Choosing it reloads page 1 and
        // switches the row figure to 累计交易量.
        Ui.pickPopup(1);
        Ui.idle(500);
        // allTransMoney 56000 is shown as ¥56,000.00.
        TestBackend.await(() -> Ui.texts(list).contains("\u00a556,000.00"));
        String sorted = Ui.lastBody(server, "merchant/listMerchantInfo/1/10");
        assertTrue(sorted, sorted.contains("\"queryScope\":\"OFFICAL\"") && sorted.contains("\"sortType\":\"ALL_TRANS_DESC\""));
        assertTrue(Ui.texts(list).contains("累计交易量"));
    }

    @Test
    public void theLastPageEndsTheListAndTheNextPullAsksForItAgain() {
        MerchantManagerAct list = merchantList();
        // An empty page 2.
        server.answer("merchant/listMerchantInfo/2", page("[]", 2));
        Ui.pullUp(list.findViewById(R.id.refreshLayout));
        // An empty page ends the list with 没有更多数据了.
        TestBackend.await(() -> Ui.texts(list).contains("没有更多数据了"));
        Ui.pullUp(list.findViewById(R.id.refreshLayout));
        // The page counter does not move past an empty page, so the next pull asks for page 2
        // again and page 3 is never asked.
        TestBackend.await(() -> server.requests("merchant/listMerchantInfo/2/10").size() == 2);
        assertTrue(server.requests("merchant/listMerchantInfo/3/10").isEmpty());
    }

    @Test
    public void anEmptyListShowsNoMerchants() {
        // A count of 0 with no rows gives 总计 0 户 and the empty state.
        MerchantManagerAct list = merchantList(page("[]", 0));
        TestBackend.await(() -> Ui.texts(list).contains("暂时没有商户"));
        assertTrue(Ui.texts(list).contains("总计 0 户"));
    }

    @Test
    public void qualityTypeFixesTheSortAndResetGoesBackToTheDefaults() {
        MerchantManagerAct list = merchantList();
        SuperTextView tags = list.findViewById(R.id.stv_filter_tag);
        ((View) tags.getLeftTextView().getParent()).performClick();
        // The left tag is the type, and item 1 is QUALITY. Choosing it forces the sort to
        // CUR_MONTH_TRANS_DESC.
        Ui.pickPopup(1);
        Ui.idle(500);
        TestBackend.await(() -> Ui.lastBody(server, "merchant/listMerchantInfo/1/10").contains("\"searchType\":\"QUALITY\""));
        assertTrue(Ui.lastBody(server, "merchant/listMerchantInfo/1/10").contains("\"sortType\":\"CUR_MONTH_TRANS_DESC\""));
        assertTrue(Ui.texts(list).containsAll(Arrays.asList("优质商户", "本月交易量从高到低")));
        ((View) tags.getCenterTextView().getParent()).performClick();
        // While QUALITY is chosen, the sort tag only toasts and opens no popup.
        assertEquals("优质商户项暂不支持选择", ShadowToast.getTextOfLatestToast());

        TextView reset = list.findViewById(R.id.tv_reset);
        // Reset shows once any filter differs from the defaults.
        assertEquals(View.VISIBLE, reset.getVisibility());
        reset.performClick();
        Ui.idle(500);
        TestBackend.await(() -> Ui.lastBody(server, "merchant/listMerchantInfo/1/10").contains("\"searchType\":\"ALL\""));
        // After reset the body holds exactly the three defaults, in this order, with nothing left
        // over from the earlier filters.
        assertEquals("{\"queryScope\":\"ALL\",\"searchType\":\"ALL\",\"sortType\":\"DEFAULT_ORDER\"}", Ui.lastBody(server, "merchant/listMerchantInfo/1/10"));
        assertEquals(View.GONE, reset.getVisibility());
        assertTrue(Ui.texts(list).containsAll(Arrays.asList("全部商户", "全部", "默认排序")));
    }

    @Test
    public void advancedQueryHandsItsCriteriaToTheList() {
        MerchantManagerAct list = merchantList();
        // The right title opens the advanced query for a result.
        list.findViewById(R.id.lib_right_title).performClick();
        Intent[] started = new Intent[1];
        SuperMerchantQueryAct query = Ui.open(SuperMerchantQueryAct.class, started);
        ((LabelEditText) query.findViewById(R.id.let_merchantname)).setEditContent("小王");
        query.findViewById(R.id.hiv_merchant_status).performClick();
        // Option 1 of the status list is 正常, whose key is 1.
        Ui.choose(query, 1);
        assertTrue(Ui.texts(query).contains("正常"));
        query.findViewById(R.id.btn_confirm).performClick();
        // Once the query's result reaches it, the list reloads page 1 with searchType QUERY and
        // the entered name and status, and shows reset.
        Ui.giveBack(list, started[0], query);
        Ui.idle(500);
        TestBackend.await(() -> Ui.lastBody(server, "merchant/listMerchantInfo/1/10").contains("\"searchType\":\"QUERY\""));
        String body = Ui.lastBody(server, "merchant/listMerchantInfo/1/10");
        assertTrue(body, body.contains("\"merchantName\":\"小王\"") && body.contains("\"merchantStatus\":\"1\""));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_reset).getVisibility());
    }

    /**
     * A direct merchant with the apply button on and acqMerStatus 1. Product 11 has a transaction
     * amount, product 12 has bpStatus 2, and the seven-day and half-year series feed the charts.
     */
    static final String DETAIL = "{\"directMerchant\":true,\"showApplyAcqMerButton\":true,\"acqMerStatus\":\"1\",\"openAgentUpdateBpSwitch\":true,"
            + "\"merchantInfo\":{\"merchantNo\":\"M001\",\"merchantName\":\"小王便利店\",\"mobilephone\":\"13912345678\"},"
            + "\"currentTransMoney\":\"1200\",\"allTransMoney\":\"56000\","
            + "\"bpDatas\":[{\"bpId\":\"11\",\"bpName\":\"标准产品\",\"bpStatus\":\"0\",\"transAmount\":\"3000\"},{\"bpId\":\"12\",\"bpName\":\"扫码产品\",\"bpStatus\":\"2\"}],"
            + "\"hardwares\":[{\"key\":\"SN001\",\"value\":\"SN001\",\"description\":\"已激活\"}],"
            + "\"sevenDayDatas\":[{\"key\":\"05-01\",\"value\":\"100\"},{\"key\":\"05-02\",\"value\":\"250\"}],"
            + "\"halfYearDatas\":[{\"key\":\"2024-04\",\"value\":\"90000\"},{\"key\":\"2024-05\",\"value\":\"30000\"}]}";

    /** The detail of the list's first merchant, as a tap on its row opens it. */
    private MenchantdetailedAct detail(String json) {
        // The detail answer is registered before the list opens. The row tap asks
        // getMerchantDetails/M001.
        server.answer("merchant/getMerchantDetails", TestBackend.ok(json));
        MerchantManagerAct list = merchantList();
        RecyclerView rows = list.findViewById(R.id.lv_merchantRecord);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        MenchantdetailedAct detail = TestBackend.follow(MenchantdetailedAct.class);
        // The number line appearing shows the detail has arrived.
        TestBackend.await(() -> Ui.texts(detail).contains("商户编号：M001"));
        return detail;
    }

    @Test
    public void merchantDetailShowsItsFiguresAndCopiesAndCallsTheMerchant() {
        MenchantdetailedAct detail = detail(DETAIL);
        assertEquals(1, server.requests("merchant/getMerchantDetails/M001").size());
        // The phone 13912345678 is masked as 139****5678 and amounts show as ¥ with two decimals.
        // Product 12, with bpStatus 2, reads 待平台审核 after two spaces, and the hardware line reads
        // key then description.
        List<String> shown = Ui.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小王便利店", "手机号码：139****5678",
                "\u00a51,200.00", "\u00a556,000.00", "标准产品", "交易量 \u00a53,000.00", "扫码产品  待平台审核", "SN001  已激活")));

        // Tapping the number copies M001 and toasts 已复制.
        detail.findViewById(R.id.stv_merchant_no).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("M001", clipboard.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // With CALL_PHONE granted, tapping the phone starts ACTION_CALL with the full, unmasked
        // number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.stv_merchant_phone).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());
    }

    @Test
    public void changingTheBusinessProductSendsTheChosenPair() {
        // Current product 11 can be replaced by 21.
        server.answer("merchant/listCanReplaceBpInfo", TestBackend.ok("[{\"bpId\":\"11\",\"bpName\":\"标准产品\","
                + "\"canReplaceBpList\":[{\"bpId\":\"21\",\"bpName\":\"优惠产品\"}]}]"));
        // Success with null data.
        server.answer("merchant/replaceBusinessProduct", TestBackend.ok("null"));
        MenchantdetailedAct detail = detail(DETAIL);
        detail.findViewById(R.id.btn_confirm).performClick();
        // Confirm loads the replaceable products for M001 and shows the dialog when there are
        // some.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, server.requests("merchant/listCanReplaceBpInfo/M001").size());
        dialog.findViewById(R.id.stv_update).performClick();
        // Item 0 in the replacement popup is 优惠产品.
        Ui.pickPopup(0);
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("标准产品", "优惠产品")));
        // Submit sends the merchant, the current product and the new product ids, then toasts
        // success.
        dialog.findViewById(R.id.submit).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("更改业务产品成功"));
        String body = server.requests("merchant/replaceBusinessProduct").get(0).body;
        assertTrue(body, body.contains("\"merchantNo\":\"M001\"") && body.contains("\"bpId\":\"11\"") && body.contains("\"newBpId\":\"21\""));
    }

    /**
     * Application data for the form: merchant fields, one file and one product. On the form,
     * province, city and district are joined with hyphens.
     */
    static final String ACQ = "{\"acqMerInfo\":{\"merchant_no\":\"M001\",\"merchant_type\":\"1\",\"merchant_name\":\"小王便利店\","
            + "\"acq_into_no\":\"ACQ1\",\"address\":\"人民路1号\",\"legal_person\":\"王小二\",\"province\":\"上海\",\"city\":\"上海市\",\"district\":\"黄浦区\"},"
            + "\"acqMerFileInfoList\":[{\"file_type\":\"1\",\"file_url\":\"http://127.0.0.1/1.png\"}],"
            + "\"productList\":[{\"bpId\":\"11\",\"bpName\":\"标准产品\",\"currBpId\":\"11\"}],\"specialIndustry\":\"0\"}";

    @Test
    public void applyingForASpecialMerchantOpensTheFormFilledFromTheServer() {
        server.answer("merchantInfo/initApplySpecialMer", TestBackend.ok(ACQ));
        MenchantdetailedAct detail = detail(DETAIL);
        TextView apply = detail.findViewById(R.id.lib_right_title);
        // showApplyAcqMerButton true shows the right title as 申请特约商户.
        assertEquals("申请特约商户", apply.getText().toString());
        apply.performClick();
        // The tap posts merchantNo and acqMerStatus to initApplySpecialMer/M001, then starts the
        // form with the flags checked below.
        TestBackend.await(() -> !server.requests("merchantInfo/initApplySpecialMer/M001").isEmpty());
        String body = server.requests("merchantInfo/initApplySpecialMer/M001").get(0).body;
        assertTrue(body, body.contains("\"merchantNo\":\"M001\"") && body.contains("\"acqMerStatus\":\"1\""));
        Intent form = TestBackend.next(EditReceivingmerchantEntryActivity.class);
        assertEquals("initApplySpecialMer", form.getStringExtra("intent_flag"));
        assertEquals("2", form.getStringExtra("merchantEntryFlag"));
        assertEquals("0", form.getStringExtra("specialIndustry"));
        // The form is built from the captured intent so its filling from extras can be checked.
        // For a new application the entry type stays editable.
        EditReceivingmerchantEntryActivity entry = Robolectric.buildActivity(EditReceivingmerchantEntryActivity.class, form).setup().get();
        assertTrue(Ui.texts(entry).containsAll(Arrays.asList("小王便利店", "人民路1号", "王小二", "上海-上海市-黄浦区")));
        assertTrue(entry.findViewById(R.id.hiv_entry_type).isEnabled());
    }

    @Test
    public void aRejectedApplicationIsFetchedAgainFromTheStatusTag() {
        server.answer("merchantInfo/getAcqMerInfoDetails", TestBackend.ok(ACQ));
        // No apply button, status 2, and an acq_into_no at the top level.
        MenchantdetailedAct detail = detail(DETAIL.replace("\"showApplyAcqMerButton\":true,\"acqMerStatus\":\"1\"",
                "\"showApplyAcqMerButton\":false,\"acqMerStatus\":\"2\",\"acq_into_no\":\"ACQ1\""));
        assertEquals(View.GONE, detail.findViewById(R.id.lib_right_title).getVisibility());
        // The status tag fetches the details by acq number and agent (ACQ1/A9), then opens the
        // form flagged SpecialMer_SHBTG with the entry type locked.
        detail.findViewById(R.id.iv_merchant_tag).performClick();
        Intent form = TestBackend.next(EditReceivingmerchantEntryActivity.class);
        assertEquals(1, server.requests("merchantInfo/getAcqMerInfoDetails/ACQ1/A9").size());
        assertEquals("SpecialMer_SHBTG", form.getStringExtra("intent_flag"));
        assertEquals("2", form.getStringExtra("acqMerStatus"));
        EditReceivingmerchantEntryActivity entry = Robolectric.buildActivity(EditReceivingmerchantEntryActivity.class, form).setup().get();
        assertTrue(Ui.texts(entry).contains("小王便利店"));
        assertFalse(entry.findViewById(R.id.hiv_entry_type).isEnabled());
    }

    @Test
    public void thePickedMerchantFiltersTheTransactions() {
        // Two matches for 小王; M009 has no phone.
        server.answer("merchant/wildcardMerList", TestBackend.ok("[{\"merchant_no\":\"M001\",\"merchant_name\":\"小王便利店\",\"mobilephone\":\"13912345678\"},"
                + "{\"merchant_no\":\"M009\",\"merchant_name\":\"小王水果店\"}]"));
        // Starts from the transaction query as TransactionJobsTest opens it.
        TransQueryAct transactions = TransactionJobsTest.transQuery(server);
        transactions.findViewById(R.id.lib_right_title).performClick();
        Intent[] toFilter = new Intent[1];
        TransQueryFilterAct filter = Ui.open(TransQueryFilterAct.class, toFilter);
        filter.findViewById(R.id.hiv_merchant_key).performClick();
        Intent[] toPicker = new Intent[1];
        ListMerchantInfoAct picker = Ui.open(ListMerchantInfoAct.class, toPicker);
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("小王");
        // Search posts the keyword as merchantKey.
        picker.findViewById(R.id.tv_search).performClick();
        TestBackend.await(() -> Ui.texts(picker).contains("M009"));
        assertTrue(server.requests("merchant/wildcardMerList").get(0).body.contains("\"merchantKey\":\"小王\""));
        // Rows show the number and phone two spaces apart, or just the number when there is no
        // phone, as for M009.
        assertTrue(Ui.texts(picker).containsAll(Arrays.asList("小王便利店", "M001  13912345678", "小王水果店")));
        RecyclerView found = picker.findViewById(R.id.lv_merchant);
        // Row 1 is M009. Picking it hands it back to the filter, which shows the name, and
        // confirming the filter makes the transactions' next first page send merchantKey M009.
        found.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.giveBack(filter, toPicker[0], picker);
        assertTrue(Ui.texts(filter).contains("小王水果店"));
        filter.findViewById(R.id.btn_confirm).performClick();
        Ui.giveBack(transactions, toFilter[0], filter);
        TestBackend.await(() -> Ui.lastBody(server, "order/queryTransOrderForPage/1/10").contains("\"merchantKey\":\"M009\""));
    }

    @Test
    public void thePickerAsksForAKeywordAndFindingNothingShowsSo() {
        server.answer("merchant/wildcardMerList", TestBackend.ok("[]"));
        // Opened on its own, not from the filter.
        ListMerchantInfoAct picker = Robolectric.buildActivity(ListMerchantInfoAct.class).setup().get();
        // An empty keyword only toasts; no request is sent.
        picker.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入商户名称、编号或手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("merchant/wildcardMerList").isEmpty());
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("无此店");
        picker.findViewById(R.id.tv_search).performClick();
        TestBackend.await(() -> !server.requests("merchant/wildcardMerList").isEmpty());
        // An empty answer shows 请输入关键字查询商户 as the empty state.
        assertTrue(Ui.texts(picker).contains("请输入关键字查询商户"));
        picker.findViewById(R.id.tv_allMerchant).performClick();
        // 全部商户 returns merchant_no as an empty string.
        assertEquals("", shadowOf(picker).getResultIntent().getStringExtra("merchant_no"));
    }

    @Test
    public void aFailedListShowsTheServersMessage() {
        // The first page fails with 500, and its message must reach a toast.
        merchantList(TestBackend.fail(500, "系统繁忙"));
        TestBackend.await(() -> ShadowToast.showedToast("系统繁忙"));
    }

    @Test
    public void aProductChangeNeedsAProductToChangeTo() {
        // With no replaceable products the dialog is not opened; confirm only toasts.
        server.answer("merchant/listCanReplaceBpInfo", TestBackend.ok("[]"));
        MenchantdetailedAct detail = detail(DETAIL);
        detail.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("暂无可更改业务产品"));
        // Two current products, where 32 has no replacement list.
        server.answer("merchant/listCanReplaceBpInfo", TestBackend.ok("[{\"bpId\":\"11\",\"bpName\":\"标准产品\","
                + "\"canReplaceBpList\":[{\"bpId\":\"21\",\"bpName\":\"优惠产品\"}]},{\"bpId\":\"32\",\"bpName\":\"扫码产品\"}]"));
        Ui.idle(1000);
        detail.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        SuperTextView update = ShadowDialog.getLatestDialog().findViewById(R.id.stv_update);
        update.performClick();
        Ui.pickPopup(0);
        // another current product drops the replacement chosen for the one before
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_current).performClick();
        // Item 1 is product 32, and choosing it puts the update row back to 请选择.
        Ui.pickPopup(1);
        assertEquals("请选择", update.getRightString());
        // Product 32 has nothing to change to, so the update row only toasts.
        update.performClick();
        assertEquals("暂无可更改业务产品", ShadowToast.getTextOfLatestToast());
        // Submitting without a replacement toasts and sends nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("请选择更改的业务产品", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("merchant/replaceBusinessProduct").isEmpty());
    }
}
