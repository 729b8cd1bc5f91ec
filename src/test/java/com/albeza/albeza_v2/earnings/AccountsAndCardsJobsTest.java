/*
 * Drives the account screens end to end against scripted answers: statements and their filter, an
 * account record opened by route, withdrawal records with paging and a status filter, settle cards
 * (set default, unbind, bind a personal or a corporate card) and super-push income. Each test
 * registers answers on server, acts on real views, then checks both the texts shown and the
 * request bodies server recorded. A screen opened for a result is built apart from the Intent its
 * caller started, so every such step goes: click, TestBackend.next, build, act, returnResult. A
 * test that answers a path again replaces the answer setUp gave it.
 */
package com.albeza.albeza_v2.earnings;

import static com.albeza.albeza_v2.earnings.EarningsJobsTest.returnResult;
import static com.albeza.albeza_v2.earnings.EarningsJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.ui.activity.AccDetailFilterAct;
import com.albeza.albeza_v2.ui.activity.AccountDetailAct;
import com.albeza.albeza_v2.ui.activity.AccountRecordAct;
import com.albeza.albeza_v2.ui.activity.BindNewSettleCardAct;
import com.albeza.albeza_v2.ui.activity.CjtInComeActivity;
import com.albeza.albeza_v2.ui.activity.CommonSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.IncomeAct;
import com.albeza.albeza_v2.ui.activity.MySettleCardAct;
import com.albeza.albeza_v2.ui.activity.SelectBankActivity;
import com.albeza.albeza_v2.ui.activity.WithDrawAct;
import com.albeza.albeza_v2.ui.activity.WithdrawRecordAct;
import com.albeza.albeza_v2.ui.activity.WithdrawRecordScreenAct;
import com.albeza.albeza_v2.ui.fragment.MyFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

/**
 * Statements, withdrawal records, settle cards and super-push income.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsAndCardsJobsTest extends StandInTest {

    /**
     * Answers every test shares: the public data whose agent_safe_phone the SMS request must
     * carry, the balance the My tab loads, one bank logo entry and two settle cards.
     */
    @Before
    public void setUp() throws Exception {
        server.answer("publicData/getPublicData", TestBackend.ok("{\"agent_safe_phone\":\"13900139000\",\"is_safe_password\":false}"));
        server.answer("profit/getProfitBalance", TestBackend.ok("{\"share_account\":\"1000.00\"}"));
        server.answer("settleCard/getBankInfoList", TestBackend.ok("{\"bankInfoList\":[{\"bankCode\":\"CMB\",\"logo\":\"\"}]}"));
        // C1 is personal (account_type 2) and default (status 1); C2 is corporate (account_type 1)
        // and not default, so it is the one a set-default click can change.
        server.answer("settleCard/getSettlementCardList", TestBackend.ok("[{\"id\":\"C1\",\"account_type\":\"2\",\"account_name\":\"张三\","
                + "\"account_no\":\"6225000011112222\",\"bank_code\":\"CMB\",\"bank_name\":\"招商银行\",\"status\":\"1\"},{\"id\":\"C2\",\"account_type\":\"1\","
                + "\"account_name\":\"甲公司\",\"account_no\":\"3100000099990000\",\"bank_code\":\"BOC\",\"bank_name\":\"中国银行\",\"status\":\"0\"}]"));
    }

    /**
     * Opens the main window on tab index 3 and waits until both the balance and the public data
     * have been requested, so clicks on the tab act after its first loads; returns the fragment's
     * root view.
     */
    private View myTab() {
        MainActivity main = TestBackend.mainWindow();
        MyFragment my = TestBackend.tab(main, 3);
        TestBackend.await(() -> !server.requests("profit/getProfitBalance").isEmpty() && !server.requests("publicData/getPublicData").isEmpty());
        return my.getView();
    }

    /**
     * Reads 0 while no adapter is attached, so an await condition can poll a list that has not
     * loaded yet without a NullPointerException.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The statement screen asks for each account when it opens, so two getProfitDetail requests
     * must be seen before its first page is checked.
     */
    @Test
    public void statementsShowBothAccountsAndFollowTheFilter() {
        // The second detail has no create_time, and both rows must still be listed, giving 2
        // items.
        server.answer("profit/getProfitDetail", TestBackend.ok("{\"income\":\"1520.00\",\"outcome\":\"500.00\",\"detail_list\":["
                + "{\"type_name\":\"交易分润\",\"create_time\":\"2023-12-14\",\"amount\":\"+128.50\"},{\"type_name\":\"提现\",\"amount\":\"-500.00\"}]}"));
        myTab().findViewById(R.id.ll_income_details).performClick();
        IncomeAct income = TestBackend.follow(IncomeAct.class);
        income.findViewById(R.id.lib_right_title).performClick();
        AccountDetailAct detail = TestBackend.follow(AccountDetailAct.class);
        TestBackend.await(() -> server.requests("profit/getProfitDetail").size() == 2);
        View page = detail.getSupportFragmentManager().getFragments().get(0).getView();
        // The income figure is shown with the 元 unit after it.
        TestBackend.await(() -> texts(page).contains("1520.00元"));
        assertTrue(texts(page), texts(page).contains("交易分润") && texts(page).contains("-500.00"));
        assertEquals(2, count(page.findViewById(R.id.listview)));

        detail.findViewById(R.id.lib_right_title).performClick();
        // The filter screen is opened for a result, so it is built from the Intent the statement
        // screen started.
        Intent toFilter = TestBackend.next(AccDetailFilterAct.class);
        AccDetailFilterAct filter = Robolectric.buildActivity(AccDetailFilterAct.class, toFilter).setup().get();
        filter.findViewById(R.id.hiv_type).performClick();
        Intent toSelect = TestBackend.next(CommonSelectViewActivity.class);
        CommonSelectViewActivity select = Robolectric.buildActivity(CommonSelectViewActivity.class, toSelect).setup().get();
        ((ViewGroup) select.findViewById(R.id.layout_content)).getChildAt(2).performClick();
        // Child 2 of the option list was the type chosen; the filter gets it back through its own
        // onActivityResult before the month button and confirm are pressed.
        returnResult(filter, toSelect, select);
        ((RadioButton) filter.findViewById(R.id.rbtn_month)).setChecked(true);
        filter.findViewById(R.id.btn_confirm).performClick();
        returnResult(detail, toFilter, filter);
        // The filter reloads both accounts, taking the count from 2 to 4; index 2 is the first
        // request sent after the filter.
        TestBackend.await(() -> server.requests("profit/getProfitDetail").size() == 4);
        String body = server.requests("profit/getProfitDetail").get(2).body;
        // With the month button checked, date_start is the first day of the current month;
        // LocalDate.now().withDayOfMonth(1) gives that day in ISO form, whatever today is.
        assertTrue(body, body.contains("\"select_type\":\"2\"") && body.contains("\"date_start\":\"" + LocalDate.now().withDayOfMonth(1) + "\""));
    }

    @Test
    public void accountRecordByItsRouteShowsTheSubsidyStatement() {
        server.answer("profit/getProfitDetail", TestBackend.ok("{\"income\":\"80.00\",\"outcome\":\"0.00\",\"detail_list\":[{\"type_name\":\"激活返现\",\"amount\":\"+80.00\"}]}"));
        MainActivity main = TestBackend.mainWindow();
        // The record screen is reached by its route, not a click; the profit_type extra set here
        // must reach the request body.
        ARouter.getInstance().build("/myaccount/AccountRecordAct").withString("profit_type", "2").navigation(main);
        AccountRecordAct record = TestBackend.follow(AccountRecordAct.class);
        // The | that texts appends after every text means the row's type text is exactly this, not
        // a longer string.
        TestBackend.await(() -> texts(record.findViewById(R.id.layout_fragment)).contains("激活返现|"));
        assertTrue(lastBody("profit/getProfitDetail").contains("\"profit_type\":\"2\""));
    }

    @Test
    public void withdrawRecordsPageAndFilterByStatus() {
        // The switch and public data answers let the withdraw screen open, since the records are
        // reached from it.
        server.answer("profit/getWithdrawFunctionSwitch", TestBackend.ok("{\"withdrawSwitch\":\"1\"}"));
        server.answer("profit/getProfitPubData", TestBackend.ok("{\"available_balance\":\"10\",\"retain_amount\":\"0\",\"freeze_amount\":\"0\",\"pre_freeze_amount\":\"0\",\"pre_adjust_account\":\"0\"}"));
        // Page 1 answers two records and page 2 one; the second record has no account_no or
        // bank_code.
        server.answer("settleCard/queryWithdrawRecordList/1", TestBackend.ok("{\"list\":[{\"bank_code\":\"CMB\",\"bank_name\":\"招商银行\",\"account_no\":\"6225000011112222\","
                + "\"money\":\"500\",\"settle_status\":\"1\",\"create_time\":\"2023-12-13\"},{\"bank_name\":\"中国银行\",\"money\":\"80\",\"settle_status\":\"3\"}]}"));
        server.answer("settleCard/queryWithdrawRecordList/2", TestBackend.ok("{\"list\":[{\"bank_name\":\"中国银行\",\"money\":\"1\",\"settle_status\":\"2\"}]}"));
        myTab().findViewById(R.id.btn_profit_tx).performClick();
        WithDrawAct withdraw = TestBackend.follow(WithDrawAct.class);
        withdraw.findViewById(R.id.lib_right_title).performClick();
        WithdrawRecordAct records = TestBackend.follow(WithdrawRecordAct.class);
        RecyclerView list = records.findViewById(R.id.listView);
        TestBackend.await(() -> count(list) == 2);
        String shown = texts(list);
        // The card number keeps its first and last four digits: 6225000011112222 shows as
        // 6225********2222 after the bank name; money 500 shows as 500.00元 and settle_status 3 as
        // the failure text.
        assertTrue(shown, shown.contains("招商银行(6225********2222)") && shown.contains("500.00元") && shown.contains("提现失败"));
        // Pulling up loads page 2, whose one record takes the list from 2 to 3.
        TestBackend.dragUp(records.findViewById(R.id.refreshLayout));
        TestBackend.await(() -> count(list) == 3);

        records.findViewById(R.id.lib_right_title).performClick();
        Intent toScreen = TestBackend.next(WithdrawRecordScreenAct.class);
        WithdrawRecordScreenAct screen = Robolectric.buildActivity(WithdrawRecordScreenAct.class, toScreen).setup().get();
        // The failed button maps to settleStatus 3, the same code the list shows as failed.
        screen.findViewById(R.id.rbtn_failed).performClick();
        screen.findViewById(R.id.btn_confirm).performClick();
        returnResult(records, toScreen, screen);
        // The first-page request path carries page 1 and size 10; the second such request is the
        // reload made after the filter.
        TestBackend.await(() -> server.requests("settleCard/queryWithdrawRecordList/1/10").size() == 2);
        assertTrue(lastBody("settleCard/queryWithdrawRecordList/1/10").contains("\"settleStatus\":\"3\""));
    }

    /** Without the bank list (its request failed) the records still load, with no bank logos. */
    @Test
    public void withdrawRecordsLoadWhenTheBankListFails() {
        // The bank list answers an HTTP 500 error in place of the setUp answer.
        server.answer("settleCard/getBankInfoList", TestBackend.fail(500, "银行列表暂不可用"));
        server.answer("settleCard/queryWithdrawRecordList/1", TestBackend.ok("{\"list\":[{\"bank_code\":\"CMB\",\"bank_name\":\"招商银行\",\"money\":\"500\",\"settle_status\":\"1\"}]}"));
        MainActivity main = TestBackend.mainWindow();
        ARouter.getInstance().build("/my/WithdrawRecordAct").navigation(main);
        WithdrawRecordAct records = TestBackend.follow(WithdrawRecordAct.class);
        RecyclerView list = records.findViewById(R.id.listView);
        TestBackend.await(() -> count(list) == 1);
        // settle_status 1 shows the success text, directly after the amount.
        assertTrue(texts(list), texts(list).contains("500.00元|提现成功"));
    }

    @Test
    public void settleCardsListSetDefaultAndUnbind() {
        // A bare string answer is shown as the toast.
        server.answer("settleCard/defaultSettleCard", TestBackend.ok("\"已设为默认\""));
        server.answer("settleCard/removeSettleCard", TestBackend.ok("{\"code\":200,\"message\":\"解绑成功\"}"));
        myTab().findViewById(R.id.hiv_mySettleCard).performClick();
        MySettleCardAct cards = TestBackend.follow(MySettleCardAct.class);
        RecyclerView list = cards.findViewById(R.id.listView);
        TestBackend.await(() -> count(list) == 2);
        String shown = texts(list);
        // C2's account_type 1 shows as the corporate label and C1's status 1 as the default mark.
        assertTrue(shown, shown.contains("对公账户") && shown.contains("6225********2222") && shown.contains("默认"));
        // Row 1 is C2, the card that is not yet default; after its toast the list is fetched a
        // second time.
        list.getChildAt(1).findViewById(R.id.ll_card).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("已设为默认"));
        assertTrue(lastBody("settleCard/defaultSettleCard").contains("\"cardId\":\"C2\""));
        TestBackend.await(() -> server.requests("settleCard/getSettlementCardList").size() == 2);

        // the last card unbound: the reload answers no cards and the list empties
        server.answer("settleCard/getSettlementCardList", TestBackend.ok("[]"));
        // Row 0 is C1; unbinding waits for the dialog's confirm button, found by its text.
        list.getChildAt(0).findViewById(R.id.tv_unbind).performClick();
        EarningsJobsTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestBackend.await(() -> ShadowToast.showedToast("解绑成功"));
        assertTrue(lastBody("settleCard/removeSettleCard").contains("\"cardId\":\"C1\""));
        // The third list fetch is the reload after unbinding, and the empty answer leaves 0 items.
        TestBackend.await(() -> server.requests("settleCard/getSettlementCardList").size() == 3 && count(list) == 0);
    }

    /** The card list the bind screen was opened from, and the intent that opened it. */
    private MySettleCardAct cardList;
    /**
     * Both are set by openBindCard; JUnit makes a fresh instance per test, so they never carry
     * over between tests.
     */
    private Intent toBind;

    /**
     * Answers canSaveSettleCard, opens the card list from the My tab and presses its add button,
     * then builds the bind screen from the Intent the list started, keeping both for a later
     * returnResult.
     */
    private BindNewSettleCardAct openBindCard() {
        server.answer("settleCard/canSaveSettleCard", TestBackend.ok("\"可以添加\""));
        myTab().findViewById(R.id.hiv_mySettleCard).performClick();
        cardList = TestBackend.follow(MySettleCardAct.class);
        cardList.findViewById(R.id.lib_right_title).performClick();
        toBind = TestBackend.next(BindNewSettleCardAct.class);
        return Robolectric.buildActivity(BindNewSettleCardAct.class, toBind).setup().get();
    }

    /**
     * The id must belong to a LabelEditText, or the cast fails.
     */
    private static void type(BindNewSettleCardAct bind, int id, String text) {
        ((LabelEditText) bind.findViewById(id)).setEditContent(text);
    }

    @Test
    public void bindANewSettleCardSendsTheForm() {
        // checkSettleAccountNo names the bank for the card number; getBankAndCnap gives one branch
        // with its interbank number, which item 0 picks.
        server.answer("merchantInfo/checkSettleAccountNo", TestBackend.ok("{\"bankName\":\"招商银行\"}"));
        server.answer("merchantInfo/getBankAndCnap", TestBackend.ok("{\"status\":true,\"objectMap\":[{\"bank_name\":\"招商银行北京分行\",\"cnaps_no\":\"308100005019\"}]}"));
        server.answer("setting/sendSmsValidateCode", TestBackend.ok("\"验证码已发送\""));
        server.answer("settleCard/saveAgentSettleCard", TestBackend.ok("\"绑定成功\""));
        BindNewSettleCardAct bind = openBindCard();
        type(bind, R.id.let_name, "张三");
        type(bind, R.id.let_id_number, "11010519491231002X");
        type(bind, R.id.let_card_no, "6225000011112220");
        // Asking for the bank checks the typed card number, and the answer's bankName becomes the
        // right text of hiv_open_bank.
        bind.findViewById(R.id.hiv_open_bank).performClick();
        TestBackend.await(() -> "招商银行".equals(((HorizontalItemView) bind.findViewById(R.id.hiv_open_bank)).getRightText()));
        type(bind, R.id.let_open_phone, "13700137000");
        bind.findViewById(R.id.hiv_open_area).performClick();
        // Confirming the area picker unchanged gives 北京: the branch lookup sends city_name 北京 and
        // the saved form accountProvince 北京市.
        EarningsJobsTest.viewWithText(bind.findViewById(android.R.id.content), "确定").performClick();
        // Clicking the branch field looks up branches of the chosen bank in the chosen city and
        // opens the branch picker for a result.
        bind.findViewById(R.id.let_open_zh).performClick();
        Intent toBranch = TestBackend.next(SelectBankActivity.class);
        assertTrue(lastBody("merchantInfo/getBankAndCnap").contains("\"city_name\":\"北京\""));
        SelectBankActivity branch = Robolectric.buildActivity(SelectBankActivity.class, toBranch).setup().get();
        shadowOf((ListView) branch.findViewById(R.id.lv_select_branch)).performItemClick(0);
        returnResult(bind, toBranch, branch);
        type(bind, R.id.let_imagecode, "a1b2");
        bind.findViewById(R.id.tv_getsmscode).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("验证码已发送"));
        String sms = lastBody("setting/sendSmsValidateCode");
        // mobileNo is the agent_safe_phone from the setUp public data, not the opening phone typed
        // into the form.
        assertTrue(sms, sms.contains("\"captcha\":\"a1b2\"") && sms.contains("\"mobileNo\":\"13900139000\"") && sms.contains("SAVE_SETTLE_CARD"));
        type(bind, R.id.let_smsCode, "123456");
        bind.findViewById(R.id.btn_confirm).performClick();
        // The bind screen finishes once the save is answered, so this wait marks the save as done.
        TestBackend.await(() -> bind.isFinishing());
        String body = lastBody("settleCard/saveAgentSettleCard");
        // accountType 2 is the personal type the form starts with; subBank and cnapsNo come from
        // the picked branch, bankName from the bank check.
        for (String part : new String[]{"\"accountType\":\"2\"", "\"accountName\":\"张三\"", "\"accountNo\":\"6225000011112220\"", "\"bankName\":\"招商银行\"",
                "\"subBank\":\"招商银行北京分行\"", "\"cnapsNo\":\"308100005019\"", "\"accountProvince\":\"北京市\"", "\"mobilephone\":\"13700137000\"", "\"verifyCode\":\"123456\""}) {
            assertTrue(body, body.contains(part));
        }
        // Passing the bind result to the card list makes it fetch the cards a second time.
        returnResult(cardList, toBind, bind);
        TestBackend.await(() -> server.requests("settleCard/getSettlementCardList").size() == 2);
    }

    @Test
    public void aCorporateCardIsBoundWithItsTypedInterbankNumber() {
        server.answer("setting/sendSmsValidateCode", TestBackend.ok("\"验证码已发送\""));
        server.answer("settleCard/saveAgentSettleCard", TestBackend.ok("\"绑定成功\""));
        BindNewSettleCardAct bind = openBindCard();
        // Choosing 对公 in the type dialog switches the form to a corporate card, where bank, branch
        // and interbank number are typed, so no lookup answer is needed.
        bind.findViewById(R.id.hiv_account_type).performClick();
        EarningsJobsTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "对公").performClick();
        type(bind, R.id.let_name, "甲贸易公司");
        type(bind, R.id.let_card_no, "3100000099990001");
        type(bind, R.id.let_open_bank_public, "中国银行");
        bind.findViewById(R.id.hiv_open_area).performClick();
        EarningsJobsTest.viewWithText(bind.findViewById(android.R.id.content), "确定").performClick();
        ((EditText) bind.findViewById(R.id.let_open_zh)).setText("中国银行北京分行");
        // The typed interbank number is what goes out as cnapsNo, with the typed branch as
        // subBank.
        type(bind, R.id.let_interbank_number, "104100000004");
        type(bind, R.id.let_imagecode, "a1b2");
        bind.findViewById(R.id.tv_getsmscode).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("验证码已发送"));
        type(bind, R.id.let_smsCode, "123456");
        bind.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(() -> bind.isFinishing());
        String body = lastBody("settleCard/saveAgentSettleCard");
        // accountType 1 is the corporate type chosen in the dialog.
        assertTrue(body, body.contains("\"accountType\":\"1\"") && body.contains("\"subBank\":\"中国银行北京分行\"") && body.contains("\"cnapsNo\":\"104100000004\""));
    }

    @Test
    public void aCardNumberTheValidatorRejectsAsksNoBank() {
        BindNewSettleCardAct bind = openBindCard();
        // Differs from the number accepted in the bind test only in its last digit; the validator
        // refuses it and the bank click shows the empty-number toast.
        type(bind, R.id.let_card_no, "6225000011112223");
        bind.findViewById(R.id.hiv_open_bank).performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.let_open_zh).performClick();
        // Neither the bank check nor the branch lookup is sent for a refused number.
        assertTrue(server.requests("merchantInfo/checkSettleAccountNo/6225000011112223").isEmpty());
        assertTrue(server.requests("merchantInfo/getBankAndCnap").isEmpty());
    }

    @Test
    public void superPushIncomeShowsBothRecordListsAndTheirTotals() {
        // The totals are JSON numbers here; they show as 12.0 and 356.5, not with two fixed
        // decimals.
        server.answer("superPush/getOldSuperPushList", TestBackend.ok("{\"today_income\":12,\"accumulated_income\":356.5,\"list\":["
                + "{\"merchant_no\":\"M1001\",\"merchant_name\":\"好运便利店\",\"mobile_phone\":\"138****0001\",\"account_status_zh\":\"已到账\",\"prizes_amount\":10}]}"));
        MainActivity main = TestBackend.mainWindow();
        ARouter.getInstance().build("/my/CjtInComeActivity").navigation(main);
        CjtInComeActivity cjt = TestBackend.follow(CjtInComeActivity.class);
        // Moving the main looper on 600 ms runs work the screen posts with a delay before the
        // totals are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestBackend.await(() -> "356.5".equals(EarningsJobsTest.text(cjt, R.id.tv_grandtotal)));
        assertEquals("12.0", EarningsJobsTest.text(cjt, R.id.tv_todayincome));
        ViewPager pager = cjt.findViewById(R.id.viewpager);
        assertTrue(texts(pager), texts(pager).contains("好运便利店|+10"));
        // The second tab is shown without animation, and its list loads only then, hence the
        // second looper advance.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestBackend.await(() -> texts(pager).contains("138****0001"));
        // The first request came from tab 0 and the last from tab 1; joining both bodies checks
        // that select_type 1 and 2 were each sent.
        String bodies = lastBody("superPush/getOldSuperPushList") + server.requests("superPush/getOldSuperPushList").get(0).body;
        assertTrue(bodies, bodies.contains("\"select_type\":\"1\"") && bodies.contains("\"select_type\":\"2\""));
    }
}
