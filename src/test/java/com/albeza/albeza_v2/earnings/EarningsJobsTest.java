/*
 * Tests the My tab balances, the income overview and the withdraw flow against scripted answers,
 * and holds the static view helpers that AccountsAndCardsJobsTest imports. texts and viewWithText
 * walk a view tree depth first: one flattens visible texts for contains checks, the other finds a
 * view to click by its exact text. returnResult carries an activity result from a screen built
 * apart back to its caller. openWithdraw registers the answers a withdraw screen needs and waits
 * for the default card and amount, so each withdraw test starts with 900.00 available on card C1.
 */
package com.albeza.albeza_v2.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.ui.activity.IncomeAct;
import com.albeza.albeza_v2.ui.activity.WebViewAgreementAct;
import com.albeza.albeza_v2.ui.activity.WithDrawAct;
import com.albeza.albeza_v2.ui.fragment.MyFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.crypto.CryptoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Earnings and withdrawals from the My tab: balances, the income overview and the withdraw flow.
 * The helpers here serve {@link AccountsAndCardsJobsTest} too.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest extends StandInTest {
    /**
     * share_account 1000.00 is the value myTab waits for; adjust_account_isShow 1 with its content
     * makes the tab show the adjust label and amount.
     */
    private static final String BALANCE = "{\"accumulated_income\":\"8800\",\"month_income\":\"1200.5\",\"share_account\":\"1000.00\","
            + "\"activity_subsidy\":\"200.00\",\"adjust_account\":\"30.00\",\"adjust_account_content\":\"调账账户\",\"adjust_account_isShow\":\"1\"}";
    /**
     * available_balance 1000.00 less retain_amount 100 gives the 900.00 shown as withdrawable;
     * rate 0.5 with rate_type 0 gives the fee the first withdraw test checks.
     */
    private static final String PUB = "{\"available_balance\":\"1000.00\",\"rate_type\":\"0\",\"rate\":\"0.5\",\"capping\":\"20\","
            + "\"freeze_amount\":\"150\",\"pre_freeze_amount\":\"50\",\"pre_adjust_account\":\"30\",\"pre_adjust_account_isShow\":\"1\","
            + "\"retain_amount\":\"100\",\"default_status\":\"1\"}";
    /**
     * C1 has status 1 and is the card selected when the screen opens; C3 has account_type 1 and is
     * picked in the corporate test.
     */
    private static final String CARDS = "[{\"id\":\"C1\",\"account_type\":\"2\",\"account_name\":\"张三\",\"account_no\":\"6225****1234\","
            + "\"bank_code\":\"CMB\",\"bank_name\":\"招商银行\",\"status\":\"1\"},{\"id\":\"C3\",\"account_type\":\"1\",\"account_name\":\"甲公司\","
            + "\"account_no\":\"3100****9012\",\"bank_code\":\"BOC\",\"bank_name\":\"中国银行\",\"status\":\"0\"}]";

    @Before
    public void setUp() throws Exception {
        // Only the balance is shared; every other answer is registered by a test or by
        // openWithdraw.
        server.answer("profit/getProfitBalance", TestBackend.ok(BALANCE));
    }

    static String text(Activity a, int id) {
        // The id must be a TextView, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view, joined by "|". */
    static String texts(View root) {
        // Hidden subtrees, INVISIBLE or GONE, add nothing, so text on a hidden view never
        // satisfies a contains check.
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView ends the walk with its text and a |; EditText and Button are TextViews, so
        // their texts count too. Two TextViews showing A and B in one layout give A|B|.
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test in the loop condition makes a leaf that is not a TextView give an
        // empty string.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    /** The first view under root that shows this text. */
    static View viewWithText(View root, String text) {
        // Matches the whole text exactly and checks a view before its children; unlike texts,
        // hidden views are not skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Callers click the result straight away, so a text that is not found fails with a
        // NullPointerException.
        return null;
    }

    private MyFragment myTab() {
        MainActivity main = TestBackend.mainWindow();
        MyFragment my = TestBackend.tab(main, 3);
        // The tab is ready once tv_profit_account shows share_account from BALANCE.
        TestBackend.await(() -> "1000.00".equals(((TextView) my.getView().findViewById(R.id.tv_profit_account)).getText().toString()));
        return my;
    }

    /** Hands the result the callee set back to the caller that started it. */
    static void returnResult(Activity caller, Intent started, Activity callee) {
        // Robolectric delivers no result between activities built apart, so the callee's result
        // code and data go to the caller's onActivityResult by hand; call it after the callee has
        // set its result.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    private WithDrawAct openWithdraw() {
        server.answer("profit/getWithdrawFunctionSwitch", TestBackend.ok("{\"withdrawSwitch\":\"1\"}"));
        server.answer("profit/getProfitPubData", TestBackend.ok(PUB));
        server.answer("settleCard/getBankInfoList", TestBackend.ok("{\"bankInfoList\":[{\"bankCode\":\"CMB\",\"logo\":\"\"}]}"));
        server.answer("settleCard/getSettlementCardList", TestBackend.ok(CARDS));
        myTab().getView().findViewById(R.id.btn_profit_tx).performClick();
        WithDrawAct withdraw = TestBackend.follow(WithDrawAct.class);
        // tv_all_name starts with default card C1's bank, and tv_txmoney fills once the public
        // data has loaded.
        TestBackend.await(() -> text(withdraw, R.id.tv_all_name).startsWith("招商银行") && text(withdraw, R.id.tv_txmoney).length() > 0);
        return withdraw;
    }

    private static void typePassword(String digits) {
        // The password keyboard is the latest popup of the application; child 1 of its content is
        // the input, so this depends on the popup's child order.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup panel = (ViewGroup) popup.getContentView();
        ((EditText) panel.getChildAt(1)).setText(digits);
    }

    @Test
    public void withdrawSendsAmountCardAndPasswordThenSignsTheAgreement() {
        server.answer("profit/handlerCashPassword", TestBackend.ok("\"ok\""));
        server.answer("profit/withdrawDeposit", TestBackend.ok("{\"agreementName\":\"结算协议\",\"agreementUrl\":\"about:blank\",\"acqName\":\"收单甲\"}"));
        server.answer("profit/signAgreement", TestBackend.ok("\"提现申请已提交\""));
        WithDrawAct withdraw = openWithdraw();
        // 900.00 is available_balance 1000.00 less retain_amount 100.
        assertEquals("可提现金额:900.00元", text(withdraw, R.id.tv_txmoney));
        assertEquals("已冻结:150.00元", text(withdraw, R.id.tv_freezeAmount));
        assertEquals(",  预冻结:50.00元", text(withdraw, R.id.tv_preFreezeAmount));
        assertEquals(",  待调账:30.00元", text(withdraw, R.id.tv_AmountToBeAdjusted));
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("300");
        // 300 at rate 0.5 gives a fee of 1.50, 0.5 per hundred, and 300 − 1.50 = 298.50 arrives.
        assertEquals("提现手续费为1.50元,到账金额为298.50元", text(withdraw, R.id.tv_hint));
        withdraw.findViewById(R.id.btn_tx).performClick();
        // Six digits alone submit: nothing is pressed before the deposit request is awaited.
        typePassword("123456");
        TestBackend.await(() -> !server.requests("profit/withdrawDeposit").isEmpty());
        // Matched by equal text, so encrypt must give the same output for the same digits; the
        // password check and the deposit both carry it.
        String password = CryptoUtils.encrypt("123456");
        assertTrue(server.requests("profit/handlerCashPassword").get(0).body.contains(password));
        String body = server.requests("profit/withdrawDeposit").get(0).body;
        for (String part : new String[]{"\"cardId\":\"C1\"", "\"select_type\":\"1\"", "\"money\":\"300\"", password}) {
            assertTrue(body, body.contains(part));
        }
        // The deposit answer names an agreement, so a dialog with its title appears; waiting for
        // the title view avoids taking an earlier dialog.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.tv_agreement_title);
        assertEquals("我已阅读并同意《结算协议》", title.getText().toString());
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class)[0].onClick(title);
        // Clicking the span in the title opens the agreement page for a result.
        Intent opened = TestBackend.next(WebViewAgreementAct.class);
        WebViewAgreementAct agreement = Robolectric.buildActivity(WebViewAgreementAct.class, opened).setup().get();
        WebView web = agreement.findViewById(R.id.webview);
        // The shadow WebView runs no page load, so the finished callback is called by hand; then 6
        // s of looper time let delayed work run before btn_next is pressed.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        agreement.findViewById(R.id.btn_next).performClick();
        returnResult(withdraw, opened, agreement);
        // With the agreement box ticked, submit sends signAgreement with acqName taken from the
        // deposit answer.
        dialog.findViewById(R.id.bt_agreement).performClick();
        dialog.findViewById(R.id.submit).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("提现申请已提交"));
        assertTrue(server.requests("profit/signAgreement").get(0).body.contains("\"acqName\":\"收单甲\""));
    }

    /**
     * A corporate card is checked against the function switch before the password; a deposit
     * answered with no agreement to sign is done: its message shows and the screen closes.
     */
    @Test
    public void aCorporateCardWithdrawWithoutAgreementEndsTheScreen() {
        // A corporate card makes the screen ask this switch before showing the password keyboard.
        server.answer("profit/getFunctionSwitch", TestBackend.ok("true"));
        server.answer("profit/handlerCashPassword", TestBackend.ok("\"ok\""));
        // The data is null, so no agreement comes back; replace puts 提现成功 into the answer text,
        // the toast awaited below.
        server.answer("profit/withdrawDeposit", TestBackend.ok("null").replace("成功", "提现成功"));
        WithDrawAct withdraw = openWithdraw();
        // rl_tixian_back opens the card picker as a popup; after idling, row 1 of its list is C3.
        withdraw.findViewById(R.id.rl_tixian_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) picker.findViewById(R.id.listView)).getChildAt(1).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();
        // A picked card shows as bank name, then account name and number in brackets.
        assertEquals("中国银行(甲公司 3100****9012)", text(withdraw, R.id.tv_all_name));
        // The all button fills the amount with the whole 900.00 available.
        withdraw.findViewById(R.id.tv_tixian_all).performClick();
        assertEquals("900.00", text(withdraw, R.id.et_money));
        withdraw.findViewById(R.id.btn_tx).performClick();
        // The next popup, different from the picker, is the password keyboard, shown after the
        // switch answers.
        TestBackend.await(() -> !server.requests("profit/getFunctionSwitch").isEmpty()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView() != picker);
        typePassword("654321");
        TestBackend.await(() -> ShadowToast.showedToast("提现成功"));
        String body = server.requests("profit/withdrawDeposit").get(0).body;
        assertTrue(body, body.contains("\"money\":\"900.00\"") && body.contains("\"cardId\":\"C3\""));
        // The screen finishes only after a delay that follows the toast, so the looper is moved on
        // 600 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void aWithdrawOverTheAvailableAmountIsRefused() {
        WithDrawAct withdraw = openWithdraw();
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("900.01");
        // 900.01 is one cent over the 900.00 available; the check runs before the password popup,
        // so none opens.
        withdraw.findViewById(R.id.btn_tx).performClick();
        assertEquals("提现金额超过可提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void aLoneDecimalPointIsNoAmount() {
        WithDrawAct withdraw = openWithdraw();
        ((EditText) withdraw.findViewById(R.id.et_money)).setText(".");
        // A lone point counts as no amount: the hint shows zeros and pressing withdraw reports a
        // format error.
        assertEquals("提现手续费为0.00元,到账金额为0.00元", text(withdraw, R.id.tv_hint));
        withdraw.findViewById(R.id.btn_tx).performClick();
        assertEquals("提现金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theWithdrawSwitchAnsweredOffKeepsTheScreenClosed() {
        // A switch answered 0 shows its msg as the toast.
        server.answer("profit/getWithdrawFunctionSwitch", TestBackend.ok("{\"withdrawSwitch\":\"0\",\"msg\":\"提现功能维护中\"}"));
        myTab().getView().findViewById(R.id.btn_subsidy_tx).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("提现功能维护中"));
        // The subsidy button asks the switch on the A9 path exactly once and starts no activity.
        assertTrue(server.requests("profit/getWithdrawFunctionSwitch/A9").size() == 1);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myTabShowsTheBalances() {
        MyFragment my = myTab();
        android.view.View v = my.getView();
        assertEquals("200.00", ((TextView) v.findViewById(R.id.tv_activity_subsidy)).getText().toString());
        // The label is adjust_account_content with (元) appended.
        assertEquals("调账账户(元)", ((TextView) v.findViewById(R.id.tv_activity_adjust_label)).getText().toString());
        assertEquals("30.00", ((TextView) v.findViewById(R.id.tv_activity_adjust)).getText().toString());
        assertEquals("管理员", ((TextView) v.findViewById(R.id.tv_role)).getText().toString());
    }

    @Test
    public void incomeOverviewShowsDayTrendAndBalance() {
        server.answer("profit/getProfitDay", TestBackend.ok("{\"today_income\":\"128.5\"}"));
        server.answer("profit/getProfitTendency", TestBackend.ok("[{\"x\":\"12-13\",\"y\":\"99\"},{\"x\":\"12-14\",\"y\":\"128.5\"}]"));
        MyFragment my = myTab();
        my.getView().findViewById(R.id.ll_income_details).performClick();
        IncomeAct income = TestBackend.follow(IncomeAct.class);
        // Amounts are shown with two decimals: 128.5 as 128.50, 8800 as 8800.00.
        TestBackend.await(() -> "128.50".equals(text(income, R.id.tv_today_income)) && "8800.00".equals(text(income, R.id.tv_total))
                && !server.requests("profit/getProfitTendency").isEmpty());
        assertEquals("1200.50", text(income, R.id.tv_month_income));
        // The trend first loads with select_type 1; checking the half-year button reloads it with
        // select_type 2.
        assertTrue(server.requests("profit/getProfitTendency").get(0).body.contains("\"select_type\":\"1\""));
        ((RadioButton) income.findViewById(R.id.tv_nearlyhalfayear)).setChecked(true);
        TestBackend.await(() -> server.requests("profit/getProfitTendency").size() == 2);
        assertTrue(server.requests("profit/getProfitTendency").get(1).body.contains("\"select_type\":\"2\""));
    }
}
