/*
 * Tests the activation code screens end to end, each starting from the main window. The server
 * gets its answers in setUp: a general-code summary, a first list page of three codes and a second
 * page of two under a count of 5, a success count for each batch operation, and two sub-agents.
 * Helpers reach screens as a user does: from the Home grid's 激活码 entry to the general code, its
 * manage button and the two tab fragments. They act on rows by laying the RecyclerView out by
 * hand. Requests are matched by path prefix because list and divide calls carry path parameters,
 * and result screens are handed back through returned.
 */
package com.albeza.albeza_v2.actcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.ui.activity.ActCodeDetailsActivity;
import com.albeza.albeza_v2.ui.activity.ActCodeLowerActivity;
import com.albeza.albeza_v2.ui.activity.ActCodeManageActivity;
import com.albeza.albeza_v2.ui.activity.ActCodeScreenActivity;
import com.albeza.albeza_v2.ui.activity.ListAgentInfoAct;
import com.albeza.albeza_v2.ui.fragment.ActCodeAllFragment;
import com.albeza.albeza_v2.ui.fragment.ActCodeUnusedFragment;
import com.albeza.albeza_v2.ui.fragment.HomeFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;

/**
 * Activation codes: the general code and its QR, the management tabs (unused and all codes) with
 * their filters, adding to and removing from the general code, assigning to a sub-agent, taking
 * codes back and one code's detail; each reached from the Home tab's "激活码" entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ActCodeJobsTest extends StandInTest {
    /**
     * The image answer sends this string as its data, and the QR drawn on screen comes from it.
     */
    private static final String QR = "iVBORw0KGgoAAAANSUhEUgAAAFQAAABUCAAAAAA5AE8dAAAAxUlEQVR42u2ZQQ7DIAwE+f+n3R4j6jUD6QmvL5FAHiSIdo0Zo4j4xs44iibQSOI5PoPm+TnP0N+NJ6Aqz9Aaqg7F0P8dlJo3dGBBWUGPVKoBlHjXPPbKTS+HxkbQnO7QbH8z0VAiovIN5eKgzDBd0NDYuTggYTY0FJwaW3pQTaEKSI0vXawxlJhYBlZf5KaXQ8nPfFJwdIfSxgwp1AxlF96yYKA2YOiyGaMKDEN5Y2bVBDN0HAlKJeKG7r2pVBex42bXvdAPq9bT1XmfVckAAAAASUVORK5CYII=";
    private static final String IMAGE = "activationCode/getActCodePosteraliImgBase64";
    private static final String LIST = "activationCode/listNfcActivationCode";

    @Before
    public void setUp() throws Exception {
        // openNfcActCodeFlag "1" makes Home show the 激活码 entry.
        // homeOffersNoCodesWhenThePublicSwitchIsOff answers "0" instead.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"openNfcActCodeFlag\":\"1\"}"));
        server.answer(IMAGE, TestBackend.ok("\"" + QR + "\""));
        server.answer("activationCode/summaryParentCode", TestBackend.ok(
                "{\"qrCodeUrl\":\"https://act.example.com/p/A9\",\"total\":\"30\",\"used\":\"12\",\"noUsed\":\"18\"}"));
        // The first page has three rows under a count of 5, so the lists expect more rows and ask
        // for a second page.
        server.answer(LIST, page(5, row("100001", "1", "演示代理商", "3", "是", "", ""),
                row("100002", "1", "演示代理商", "3", "否", "", ""), row("100003", "1", "下级代理甲", "7", "否", "", "")));
        // Answers the second page, whose request path the tests see as LIST/2/10.
        server.answer(LIST + "/2", page(5, row("100004", "2", "下级代理甲", "7", "是", "西城面馆", "2024-05-06 10:20:00"),
                row("100005", "0", "下级代理乙", "7", "否", "", "")));
        // Result dialogs show succCount as successes and the rest of the codes sent as failures.
        // Examples: 2 codes sent with succCount 1 gives 成功1个，失败1个; 5 sent gives 成功1个，失败4个.
        server.answer("activationCode/assignParentCode", TestBackend.ok("{\"succCount\":1}"));
        server.answer("activationCode/recoveryParentCode", TestBackend.ok("{\"succCount\":1}"));
        server.answer("activationCode/recoveryNfcActivation", TestBackend.ok("{\"succCount\":1}"));
        server.answer("activationCode/divideNfcActivationCodeTo", TestBackend.ok("{\"succCount\":2}"));
        server.answer("agentInfo/listAgentInfo", TestBackend.ok("[{\"agentNo\":\"A901\",\"agentName\":\"下级代理甲\"},"
                + "{\"agentNo\":\"A902\",\"agentName\":\"下级代理乙\"}]"));
    }

    /** The general code as a user opens it: the Home tab's "激活码" entry, shown by the public data's switch. */
    private ActCodeDetailsActivity general() {
        // mainWindow logs in and settles. The grid entry is then awaited, because it appears only
        // once the public data answer has been applied.
        MainActivity main = TestBackend.mainWindow();
        HomeFragment home = TestBackend.tab(main, 0);
        GridView grid = home.getView().findViewById(R.id.gv_shop);
        TestBackend.await(() -> position(grid, "激活码") >= 0);
        int at = position(grid, "激活码");
        // No view is passed, and the position doubles as the item id.
        grid.performItemClick(null, at, at);
        return TestBackend.follow(ActCodeDetailsActivity.class);
    }

    private static int position(GridView grid, String name) {
        // A grid without an adapter yet counts as not found, so an await on this keeps polling.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((ShopInfo) grid.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    private static String right(Activity screen, int id) {
        return ((LeftRightText) screen.findViewById(id)).getRighText();
    }

    /** The requests to the path and to the paths below it (path parameters). */
    private List<BackendStandIn.Request> calls(String path) {
        // Adding "/" to both sides matches the path itself and any path below it, such as
        // LIST/2/10. It does not match a longer name that merely starts with the same characters.
        return server.requests().stream().filter(r -> (r.path + "/").startsWith(path + "/")).collect(Collectors.toList());
    }

    @Override
    protected String lastBody(String path) {
        TestBackend.await(() -> !calls(path).isEmpty());
        return calls(path).get(calls(path).size() - 1).body;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(String id, String status, String agent, String parentId, String inPublic, String merchant, String time) {
        // merchantNo is M0001 only for a row that has a merchant name, so used rows carry a
        // merchant number and unused rows do not.
        return "{\"id\":\"" + id + "\",\"status\":\"" + status + "\",\"agentName\":\"" + agent + "\",\"parentId\":\"" + parentId
                + "\",\"publicFlag\":\"" + inPublic + "\",\"unifiedMerchantName\":\"" + merchant + "\",\"unifiedMerchantNo\":\""
                + (merchant.isEmpty() ? "" : "M0001") + "\",\"activateTime\":\"" + time + "\"}";
    }

    /** A page of codes out of count, two of them in the general code and three that can be taken back. */
    private static String page(int count, String... rows) {
        // Written out instead of through TestBackend.ok so the caller sets count, which the tabs
        // show as 未分配（5） and 全部（5）. With all codes selected, the dialogs take their "can remove"
        // figure from canRecoveryParentCodeCount 2 and their "can take back" figure from
        // canRecoveryNfcActivationCount 3.
        return "{\"code\":200,\"message\":\"成功\",\"count\":" + count + ",\"success\":true,\"data\":{\"pageData\":["
                + String.join(",", rows) + "],\"canRecoveryParentCode\":true,\"canRecoveryParentCodeCount\":2,"
                + "\"canRecoveryNfcActivationCount\":3}}";
    }

    /** Code management as a user opens it: the general code's "管理", both tabs' first pages shown. */
    private ActCodeManageActivity manage() {
        general().findViewById(R.id.btn_manage).performClick();
        ActCodeManageActivity manage = TestBackend.follow(ActCodeManageActivity.class);
        // Both tabs load their first page. Waiting for both adapters keeps a late answer from
        // arriving in the middle of the test.
        TestBackend.await(() -> list(unused(manage)).getAdapter().getItemCount() > 0 && list(all(manage)).getAdapter().getItemCount() > 0);
        // Advances the looper clock by one second so that work the tabs posted with a delay runs
        // before the test acts.
        idleFor(1);
        return manage;
    }

    private static ActCodeUnusedFragment unused(Activity manage) {
        return tabFragment(manage, ActCodeUnusedFragment.class);
    }

    private static ActCodeAllFragment all(Activity manage) {
        return tabFragment(manage, ActCodeAllFragment.class);
    }

    private static <F extends Fragment> F tabFragment(Activity manage, Class<F> type) {
        // Found by type among the manager's fragments, so tab order does not matter. Fails when no
        // fragment of that type exists.
        for (Fragment f : ((ActCodeManageActivity) manage).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.listview);
    }

    /** The row at the position as the list shows it (laid out on demand). */
    private static View rowView(Fragment tab, int position) {
        RecyclerView list = list(tab);
        // The list has no size under the test, so it is measured and laid out at 480 by 4000
        // pixels. That is tall enough for the rows used here to get view holders;
        // findViewHolderForAdapterPosition gives null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Fragment tab, int position, int id) {
        return ((TextView) rowView(tab, position).findViewById(id)).getText().toString();
    }

    /** Taps the row, which opens the code's detail. */
    private static ActCodeDetailsActivity detail(Fragment tab, int position) {
        rowView(tab, position).performClick();
        return TestBackend.follow(ActCodeDetailsActivity.class);
    }

    /** Ticks the row's check box as a user taps it. */
    private static void tick(Fragment tab, int... positions) {
        for (int position : positions) {
            // The check box is clicked rather than the row, because clicking the row opens the
            // detail screen.
            rowView(tab, position).findViewById(R.id.cb_item_check).performClick();
        }
    }

    private static void click(Fragment tab, int id) {
        tab.getView().findViewById(id).performClick();
        idle();
    }

    private static String dialogText() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_message);
        // Returns an empty string when the latest dialog has no message view, so an await on the
        // text keeps polling instead of failing.
        return message == null ? "" : message.getText().toString();
    }

    private static void confirm() {
        // A dialog must already have been shown, because getLatestDialog is null otherwise.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_positive).performClick();
        idle();
    }

    /** Hands the screen's result back to the screen that asked for it. */
    private static void returned(Activity caller, Activity screen) {
        // Robolectric does not deliver results between activities built by hand. The screen's
        // result code and intent are passed to the caller, matched through the screen's own
        // intent.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Taps the agent field and picks the row of the agent picker it opens. */
    private static void pickAgent(Activity caller, int field, int row) {
        caller.findViewById(field).performClick();
        ListAgentInfoAct picker = TestBackend.follow(ListAgentInfoAct.class);
        ListView agents = picker.findViewById(R.id.lv_agent);
        // setUp answers with two agents, so row 0 is A901 and row 1 is A902.
        TestBackend.await(() -> agents.getAdapter().getCount() == 2);
        agents.performItemClick(null, row, row);
        returned(caller, picker);
    }

    /** Scrolls the tab's list to its end and drags it further up, which asks for the next page. */
    private static void nextPage(Fragment tab) {
        // Scrolls to the last row first, because dragUp only asks for a page once the list cannot
        // scroll any further.
        list(tab).scrollToPosition(list(tab).getAdapter().getItemCount() - 1);
        idle();
        TestBackend.dragUp(tab.getView().findViewById(R.id.refreshLayout));
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits for a further request to the path and gives its body. */
    private String nextBody(String path, int before) {
        // before is the count of calls taken before the action, so an earlier request to the same
        // path is not mistaken for the new one.
        TestBackend.await(() -> calls(path).size() > before);
        return lastBody(path);
    }

    @Test
    public void generalCodeShowsItsCountsAndQrAndCopiesItsLink() {
        server.answer("activationCode/summaryParentCode", TestBackend.ok(
                "{\"qrCodeUrl\":\"https://act.example.com/p/A9\",\"total\":\"30\",\"used\":\"12\",\"noUsed\":\"18\"}"));
        ActCodeDetailsActivity act = general();
        ImageView qr = act.findViewById(R.id.iv_code);
        TestBackend.await(() -> qr.getDrawable() != null);
        assertEquals("通用激活码", ((android.widget.TextView) act.findViewById(R.id.lib_title)).getText().toString());
        assertEquals("30", right(act, R.id.lrt_includeNum));
        assertEquals("12", right(act, R.id.lrt_usedNum));
        assertEquals("18", right(act, R.id.lrt_unusedNum));
        // source "1" asks for the general code's image. A single code's detail sends source "0"
        // together with its codeId.
        assertTrue(lastBody(IMAGE).contains("\"source\":\"1\""));
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        assertEquals(84, shown.getWidth());

        act.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://act.example.com/p/A9", cm.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        act.findViewById(R.id.btn_saveToAlbum).performClick();
        // Saving finishes later, so the toast is awaited. String.valueOf turns a missing toast
        // into the text "null", so startsWith never meets null.
        TestBackend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("albeza_images"));
    }

    @Test
    public void homeOffersNoCodesWhenThePublicSwitchIsOff() {
        server.answer("publicData/getPublicData", TestBackend.ok("{\"openNfcActCodeFlag\":\"0\"}"));
        HomeFragment home = TestBackend.tab(TestBackend.mainWindow(), 0);
        TestBackend.await(() -> com.albeza.albeza_v2.api.UserManager.getInstance().getPubData() != null);
        GridView grid = home.getView().findViewById(R.id.gv_shop);
        // -1 means the entry is absent, while other entries such as 机具管理 remain.
        assertEquals(-1, position(grid, "激活码"));
        assertTrue(position(grid, "机具管理") >= 0);
    }

    @Test
    public void managementShowsBothTabsAndChoosesTheRangeOfAllCodes() {
        ActCodeManageActivity manage = manage();
        ViewGroup tabs = manage.findViewById(R.id.tab_layout);
        // Each tab's second child holds its title, and both titles show page's count of 5.
        assertEquals("未分配（5）", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("全部（5）", ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(1)).getText().toString());
        assertEquals("我的激活码", ((TextView) manage.findViewById(R.id.lib_title)).getText().toString());
        // On the all tab the title reads 全部激活码, and tapping it opens a range popup.
        tabs.getChildAt(1).performClick();
        idle();
        TextView title = manage.findViewById(R.id.lib_title);
        assertEquals("全部激活码", title.getText().toString());
        title.performClick();
        ListView ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_data);
        int lists = calls(LIST).size();
        // Item 1 of the range list sends queryRange "1" and turns the title back into 我的激活码. The
        // take-back bar stays hidden.
        ranges.performItemClick(null, 1, 1);
        assertTrue(nextBody(LIST, lists).contains("\"queryRange\":\"1\""));
        assertEquals("我的激活码", title.getText().toString());
        assertEquals(View.GONE, all(manage).getView().findViewById(R.id.fl_recovery_all).getVisibility());
    }

    @Test
    public void unusedCodesListPageByPage() {
        ActCodeManageActivity manage = manage();
        ActCodeUnusedFragment tab = unused(manage);
        // Row 1 is 100002: status "1" reads 未使用, and publicFlag 否 reads 通用码：否.
        assertEquals("100002", rowText(tab, 1, R.id.tv_item_code_no));
        assertEquals("未使用", rowText(tab, 1, R.id.tv_item_status));
        assertEquals("通用码：否", rowText(tab, 1, R.id.tv_item_public));
        // The unused tab asks with queryType "1", while the all tab uses "0".
        assertTrue(calls(LIST).stream().anyMatch(r -> r.body.contains("\"queryType\":\"1\"")));
        nextPage(tab);
        TestBackend.await(() -> list(tab).getAdapter().getItemCount() >= 5);
        // Row 4 is the second page's 100005, whose status "0" is shown as 已入库.
        assertEquals("已入库", rowText(tab, 4, R.id.tv_item_status));
        assertEquals(LIST + "/2/10", calls(LIST).get(calls(LIST).size() - 1).path);
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        // The second page fails first. The list must then ask for the same page again on the next
        // drag.
        server.answer(LIST + "/2", TestBackend.fail(500, "系统繁忙"));
        ActCodeAllFragment tab = all(manage());
        nextPage(tab);
        TestBackend.await(() -> ShadowToast.showedToast("系统繁忙"));
        idleFor(1);
        server.answer(LIST + "/2", page(5, row("100004", "2", "下级代理甲", "7", "是", "西城面馆", "2024-05-06 10:20:00")));
        nextPage(tab);
        // At least 4 rows: three from the first page plus the single row of the second answer.
        TestBackend.await(() -> list(tab).getAdapter().getItemCount() >= 4);
        assertEquals(LIST + "/2/10", calls(LIST).get(calls(LIST).size() - 1).path);
    }

    @Test
    public void selectedCodesAreAddedToTheGeneralCode() {
        ActCodeUnusedFragment tab = unused(manage());
        // Row 0 is 100001, already in the general code, and row 1 is 100002, which is not. So only
        // one of the two can be added.
        tick(tab, 0, 1);
        click(tab, R.id.btn_addCode);
        assertEquals("已选择2个激活码，其中可添加的激活码1个。是否将可添加激活码添加到通用激活码？", dialogText());
        confirm();
        String body = lastBody("activationCode/assignParentCode");
        // Either id order is accepted.
        assertTrue(body, body.contains("\"idArray\":[\"100001\",\"100002\"]") || body.contains("\"idArray\":[\"100002\",\"100001\"]"));
        assertTrue(body.contains("\"queryType\":\"1\""));
        TestBackend.await(() -> dialogText().equals("成功1个，失败1个"));
    }

    @Test
    public void selectAllRemovesTheFilteredCodesFromTheGeneralCode() {
        ActCodeUnusedFragment tab = unused(manage());
        // Select all: the dialog counts 5 from page's count and 2 from canRecoveryParentCodeCount,
        // and the request sends no id list.
        click(tab, R.id.cb_check);
        click(tab, R.id.btn_delCode);
        assertEquals("已选择5个激活码，其中可剔除的激活码2个。是否将可剔除激活码从通用激活码中剔除？", dialogText());
        confirm();
        String body = lastBody("activationCode/recoveryParentCode");
        assertTrue(body, !body.contains("idArray") || body.contains("\"idArray\":null"));
        // Confirming this result dialog is what makes the list reload.
        TestBackend.await(() -> dialogText().equals("成功1个，失败4个"));
        int lists = calls(LIST).size();
        confirm();
        TestBackend.await(() -> calls(LIST).size() > lists);
    }

    @Test
    public void selectedCodesAreAssignedToTheChosenSubAgent() {
        ActCodeManageActivity manage = manage();
        ActCodeUnusedFragment tab = unused(manage);
        // Rows 1 and 2 are 100002 and 100003, so the lower screen shows 2 selected and 2 that can
        // be assigned.
        tick(tab, 1, 2);
        click(tab, R.id.btn_xf);
        ActCodeLowerActivity lower = TestBackend.follow(ActCodeLowerActivity.class);
        assertEquals("2", ((LeftRightText) lower.findViewById(R.id.lrt_selected_num)).getRighText());
        assertEquals("2", ((LeftRightText) lower.findViewById(R.id.lrt_can_lower)).getRighText());
        // Picker row 1 is A902, which goes into both the request path and operateAgentNo.
        pickAgent(lower, R.id.hiv_receiver, 1);
        assertTrue(lower.findViewById(R.id.btn_confirm).isEnabled());
        lower.findViewById(R.id.btn_confirm).performClick();
        String body = lastBody("activationCode/divideNfcActivationCodeTo/A902");
        assertTrue(body, body.contains("\"idArray\":[\"100002\",\"100003\"]"));
        assertTrue(body.contains("\"operateAgentNo\":\"A902\""));
        TestBackend.await(() -> dialogText().equals("成功2个，失败0个"));
        confirm();
        assertTrue(lower.isFinishing());
        int lists = calls(LIST).size();
        // Handing the finished screen's result back to management is what makes it reload its
        // list.
        returned(manage, lower);
        idleFor(1);
        TestBackend.await(() -> calls(LIST).size() > lists);
    }

    @Test
    public void assigningNeedsACodeAndAnAgent() {
        ActCodeUnusedFragment tab = unused(manage());
        click(tab, R.id.btn_xf);
        assertEquals("请选择下发激活码", ShadowToast.getTextOfLatestToast());
        // With no code ticked, assigning only shows a toast and starts no screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        tick(tab, 0);
        click(tab, R.id.btn_xf);
        ActCodeLowerActivity lower = TestBackend.follow(ActCodeLowerActivity.class);
        lower.findViewById(R.id.hiv_receiver).performClick();
        ListAgentInfoAct picker = TestBackend.follow(ListAgentInfoAct.class);
        // Backing out of the picker without a choice leaves no agent set, so confirm stays
        // disabled.
        picker.onBackPressed();
        returned(lower, picker);
        assertTrue(!lower.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void allCodesAreTakenBackFromSubAgents() {
        ActCodeAllFragment tab = all(manage());
        assertTrue(calls(LIST).stream().anyMatch(r -> r.body.contains("\"queryType\":\"0\"")));
        // Switches the all tab into take-back mode, in which ticking works and the selected count
        // is shown.
        click(tab, R.id.btn_recovery_all);
        // Rows 0 and 2 are 100001 and 100003, and the dialog counts only one of them as able to be
        // taken back.
        tick(tab, 0, 2);
        assertEquals("已选2", ((TextView) tab.getView().findViewById(R.id.tv_selected_num)).getText().toString());
        click(tab, R.id.tv_recovery);
        assertEquals("已选择2个激活码，其中可回收的激活码1个。", dialogText());
        confirm();
        String body = lastBody("activationCode/recoveryNfcActivation");
        assertTrue(body, body.contains("\"queryRange\":\"0\""));
        assertTrue(body, body.contains("\"100001\"") && body.contains("\"100003\""));
        TestBackend.await(() -> dialogText().equals("成功1个，失败1个"));
    }

    @Test
    public void unusedCodeDetailShowsTheCodeAndItsQr() {
        ActCodeUnusedFragment tab = unused(manage());
        int images = calls(IMAGE).size();
        // Row 2 is 100003, held by 下级代理甲, with status "1" shown as 未使用.
        ActCodeDetailsActivity detail = detail(tab, 2);
        assertEquals("100003", right(detail, R.id.lrt_codeNo));
        assertEquals("下级代理甲", right(detail, R.id.lrt_subAgent));
        assertEquals("未使用", right(detail, R.id.lrt_status));
        String body = nextBody(IMAGE, images);
        assertTrue(body, body.contains("\"source\":\"0\"") && body.contains("\"codeId\":\"100003\""));
        ImageView qr = detail.findViewById(R.id.iv_code);
        TestBackend.await(() -> qr.getDrawable() != null);
    }

    @Test
    public void usedCodeDetailShowsItsMerchantAndActivation() {
        // The first page holds one used code (status "2") with a merchant.
        server.answer(LIST, page(1, row("100004", "2", "下级代理甲", "7", "是", "西城面馆", "2024-05-06 10:20:00")));
        ActCodeAllFragment tab = all(manage());
        assertEquals("西城面馆", rowText(tab, 0, R.id.tv_item_merchant));
        int images = calls(IMAGE).size();
        ActCodeDetailsActivity detail = detail(tab, 0);
        assertEquals("已使用", right(detail, R.id.lrt_status));
        assertEquals("是", right(detail, R.id.lrt_isAddGenCode));
        assertEquals("西城面馆", right(detail, R.id.lrt_userName));
        assertEquals("M0001", right(detail, R.id.lrt_merNo));
        assertEquals("2024-05-06 10:20:00", right(detail, R.id.lrt_actTime));
        // A used code has no QR: the image view is hidden and no image request is made, as the
        // unchanged count shows.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_code).getVisibility());
        assertEquals(images, calls(IMAGE).size());
    }

    @Test
    public void filtersNarrowTheUnusedAndTheAllLists() {
        ActCodeManageActivity manage = manage();
        // On the unused tab the filter opens as a dialog. On the all tab it opens
        // ActCodeScreenActivity instead, as shown below.
        manage.findViewById(R.id.lib_right_title).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LabelEditText) dialog.findViewById(R.id.let_codeNo_min)).setEditContent("100001");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // A start number without an end number is refused with a toast before any request is sent.
        assertEquals("请输入终止激活码编号", ShadowToast.getTextOfLatestToast());
        ((LabelEditText) dialog.findViewById(R.id.let_codeNo_max)).setEditContent("100009");
        // The rbtn_no choice is sent as isAddPublic "2".
        dialog.findViewById(R.id.rbtn_no).performClick();
        // An empty page with count 0: the tab then reads 未分配（0）, and list finds no list view.
        server.answer(LIST, page(0));
        int lists = calls(LIST).size();
        dialog.findViewById(R.id.btn_confirm).performClick();
        String body = nextBody(LIST, lists);
        assertTrue(body, body.contains("\"beginId\":\"100001\"") && body.contains("\"endId\":\"100009\"")
                && body.contains("\"isAddPublic\":\"2\"") && body.contains("\"queryType\":\"1\""));
        ViewGroup tabs = manage.findViewById(R.id.tab_layout);
        TestBackend.await(() -> "未分配（0）".equals(((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1)).getText().toString()));
        assertEquals(null, list(unused(manage)));
        idleFor(1);

        // The all tab's next load will get one row under a count of 5.
        server.answer(LIST, page(5, row("100003", "1", "下级代理甲", "7", "否", "", "")));
        tabs.getChildAt(1).performClick();
        idle();
        manage.findViewById(R.id.lib_right_title).performClick();
        ActCodeScreenActivity screen = TestBackend.follow(ActCodeScreenActivity.class);
        ((LabelEditText) screen.findViewById(R.id.let_merchantNo)).setEditContent("M0001");
        screen.findViewById(R.id.rb_act_status_unused).performClick();
        pickAgent(screen, R.id.hiv_agentName, 0);
        screen.findViewById(R.id.btn_confirm).performClick();
        // Counted only just before the result is handed back, because the list request follows
        // only when the result reaches management.
        lists = calls(LIST).size();
        returned(manage, screen);
        body = nextBody(LIST, lists);
        assertTrue(body, body.contains("\"agentNo\":\"A901\"") && body.contains("\"actCodeStatus\":\"1\"")
                && body.contains("\"merchantNo\":\"M0001\"") && body.contains("\"queryType\":\"0\""));
        idleFor(1);

        ActCodeAllFragment tab = all(manage);
        click(tab, R.id.btn_recovery_all);
        // Select all in take-back mode: the dialog takes 5 from count and 3 from
        // canRecoveryNfcActivationCount.
        click(tab, R.id.cb_check);
        click(tab, R.id.tv_recovery);
        assertEquals("已选择5个激活码，其中可回收的激活码3个。", dialogText());
        confirm();
        body = lastBody("activationCode/recoveryNfcActivation");
        // With all codes selected, the filter's agentNo A901 is sent instead of an id array.
        assertTrue(body, body.contains("\"agentNo\":\"A901\"") && !body.contains("\"idArray\":["));
    }
}
