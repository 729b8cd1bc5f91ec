/*
 * These tests work the App tab's grid: they tap an item, follow the screen it starts, and check
 * both that screen and the request bodies the backend recorded. Each test registers its answers
 * before opening the screen that asks for them, then waits for asynchronous loads through
 * TestBackend.await. The static helpers run the shared steps: open finds a grid item by name, text
 * renders one list row, idle and dragUp drive the paused main looper, returned passes an activity
 * result back, and type fills a labelled field.
 */
package com.albeza.albeza_v2.apptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.ui.activity.AppBarLayoutActivity;
import com.albeza.albeza_v2.ui.activity.AppInfoAct;
import com.albeza.albeza_v2.ui.activity.CustomAdaptActivity;
import com.albeza.albeza_v2.ui.activity.DallotActivity;
import com.albeza.albeza_v2.ui.activity.PersonAddActivity;
import com.albeza.albeza_v2.ui.activity.PersonEditActivity;
import com.albeza.albeza_v2.ui.activity.PersonListActivity;
import com.albeza.albeza_v2.ui.activity.PersonManageActivity;
import com.albeza.albeza_v2.ui.activity.ProductSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.ShareActionActivity;
import com.albeza.albeza_v2.ui.activity.SuperPushActivity;
import com.albeza.albeza_v2.ui.fragment.AppFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.view.LabelEditText;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStandIn;

/**
 * The App tab's tools: app download QR codes, staff management, the super-push poster, the
 * product picker and the demo screens. {@link #open} is shared with
 * {@link WorkOrderJobsTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppToolsJobsTest extends StandInTest {

    @Before
    public void setUp() throws Exception {
    }

    /** Taps the App tab's grid item with this name and gives the screen it opens. */
    static <T extends Activity> T open(String item, Class<T> screen) {
        // Tab index 2 of the main window is the App fragment, and the generic helper returns it
        // already cast.
        AppFragment app = TestBackend.tab(TestBackend.mainWindow(), 2);
        GridView grid = app.getView().findViewById(R.id.gv_app);
        // The loop does not break, so every item with a matching name gets clicked. If no name
        // matches, nothing is clicked. Position and id are both passed as i.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (item.equals(((ShopInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, i);
            }
        }
        return TestBackend.follow(screen);
    }

    static String text(ListView list, int position, int id) {
        // getView with a null convertView builds a fresh row, so this works for positions that are
        // not laid out on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs every task queued on the paused main looper, so posted UI work is done before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A drag up on a list's refresh layout, its list scrolled to the end, which asks for the next page. */
    static void dragUp(View layout, ListView list) {
        // Selecting the last row puts the list at its end, which the pull-up load needs. The
        // two-second idle then lets any delayed main-looper tasks run before the drag.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.dragUp(layout);
    }

    /** Hands a screen's result back to the screen that asked for it. */
    static void returned(Activity caller, Activity called) {
        // Delivers the called screen's result code and intent to the caller's onActivityResult,
        // using the intent it was started with. idle then runs whatever the caller posts in
        // response.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        idle();
    }

    static void type(Activity screen, int id, String text) {
        ((LabelEditText) screen.findViewById(id)).setEditContent(text);
    }

    @Test
    public void appGridFollowsThePublicDataSwitches() {
        // With these switch values the grid settles at four items. The switches arrive
        // asynchronously, so the count is awaited rather than read at once.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"acq_mer_rec_switch\":\"0\",\"survey_show_flag\":\"1\",\"super_push_share_switch\":\"0\"}"));
        AppFragment app = TestBackend.tab(TestBackend.mainWindow(), 2);
        GridView grid = app.getView().findViewById(R.id.gv_app);
        TestBackend.await(() -> grid.getAdapter().getCount() == 4);
        ShopInfo orders = (ShopInfo) grid.getAdapter().getItem(2);
        assertEquals("机具申请", ((ShopInfo) grid.getAdapter().getItem(0)).getName());
        assertEquals("下载APP", ((ShopInfo) grid.getAdapter().getItem(3)).getName());
        assertEquals("调单管理", orders.getName());
        // The orders item carries -1 as its count number with these switches.
        assertEquals(-1, orders.getCountNumber());
        grid.performItemClick(null, 2, 2);
        TestBackend.follow(DallotActivity.class);
    }

    @Test
    public void appDownloadListsTheAppsAndShowsTheChosenOnesQrCode() {
        // Each code_url points at the test backend, so the QR images load from the same server.
        server.answer("publicData/getAppInfo", TestBackend.ok("[{\"app_name\":\"代理商版\",\"code_url\":\"" + server.baseUrl() + "qr/1.png\"},"
                + "{\"app_name\":\"商户版\",\"code_url\":\"" + server.baseUrl() + "qr/2.png\"}]"));
        AppInfoAct apps = open("下载APP", AppInfoAct.class);
        ListView list = apps.findViewById(R.id.lv_qr_code);
        TestBackend.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("商户版", text(list, 1, R.id.tv_app_name));
        // Clicking row 1 should show a dialog titled with that row's app name, not the first
        // app's.
        list.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("商户版", ((TextView) dialog.findViewById(R.id.app_qr_name)).getText().toString());
    }

    /**
     * total is 3 but only two members are listed, so one more page remains. The second member has
     * manage "0" and status "0", which the list shows as salesman and disabled.
     */
    private static final String STAFF = "{\"total\":3,\"list\":[{\"userId\":\"11\",\"userName\":\"张敏\",\"mobilephone\":\"13900000001\",\"email\":\"zm@a.cn\",\"manage\":\"1\",\"status\":\"1\"},"
            + "{\"userId\":\"12\",\"userName\":\"李强\",\"mobilephone\":\"13900000002\",\"manage\":\"0\",\"status\":\"0\"}]}";

    /** The member list as staff management opens it for one role. */
    private PersonListActivity staff(int role) {
        server.answer("user/queryUserList", TestBackend.ok(STAFF));
        PersonManageActivity manage = open("人员管理", PersonManageActivity.class);
        // role is the id of the role entry tapped on the manage screen, and it decides the filter
        // the list sends.
        manage.findViewById(role).performClick();
        PersonListActivity list = TestBackend.follow(PersonListActivity.class);
        ListView rows = list.findViewById(R.id.lv_person);
        TestBackend.await(() -> rows.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void staffListPagesByRoleAndSearchesByPhone() {
        PersonListActivity list = staff(R.id.hiv_manager);
        ListView rows = list.findViewById(R.id.lv_person);
        assertEquals("管理员", ((TextView) list.findViewById(R.id.lib_title)).getText().toString());
        assertEquals("共 3 人", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("业务员", text(rows, 1, R.id.tv_manage));
        assertEquals("已禁用", text(rows, 1, R.id.tv_status));
        assertEquals("13900000001", text(rows, 0, R.id.tv_mobilephone));
        // The path carries page 1 and page size 20. The first body filters on manage "1" with an
        // empty phone filter.
        BackendStandIn.Request first = server.requests("user/queryUserList/1/20").get(0);
        assertTrue(first.body, first.body.contains("\"manage\":\"1\"") && first.body.contains("\"mobilephone\":\"\""));

        // This second-page answer adds one row, so the rows grow from 2 to the total of 3.
        server.answer("user/queryUserList", TestBackend.ok("{\"total\":3,\"list\":[{\"userId\":\"13\",\"userName\":\"王芳\",\"manage\":\"1\",\"status\":\"1\"}]}"));
        dragUp(list.findViewById(R.id.refreshLayout), rows);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        assertEquals(1, server.requests("user/queryUserList/2/20").size());

        ((TextView) list.findViewById(R.id.et_phone)).setText("13900000002");
        list.findViewById(R.id.tv_search).performClick();
        TestBackend.await(() -> server.requests("user/queryUserList/1/20").size() == 2);
        assertTrue(server.requests("user/queryUserList/1/20").get(1).body.contains("\"mobilephone\":\"13900000002\""));
        TestBackend.await(() -> rows.getAdapter().getCount() == 1);
    }

    @Test
    public void staffMemberIsAddedWithTheFormsFieldsAndTheListReloads() {
        server.answer("user/saveAgentUserInfo", TestBackend.ok("\"保存成功\""));
        // The salesman role is why the saved body is expected to carry manage "0".
        PersonListActivity list = staff(R.id.hiv_salesman);
        list.findViewById(R.id.lib_right_title).performClick();
        PersonAddActivity add = TestBackend.follow(PersonAddActivity.class);
        type(add, R.id.let_userName, "赵六");
        type(add, R.id.let_mobilephone, "13700000003");
        type(add, R.id.let_email, "zl@a.cn");
        add.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(add::isFinishing);
        String body = server.requests("user/saveAgentUserInfo").get(0).body;
        assertTrue(body, body.contains("\"userName\":\"赵六\"") && body.contains("\"mobilephone\":\"13700000003\"")
                && body.contains("\"email\":\"zl@a.cn\"") && body.contains("\"manage\":\"0\""));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Passing the form's result back makes the list reload page 1, which is the second request
        // on that path.
        returned(list, add);
        TestBackend.await(() -> server.requests("user/queryUserList/1/20").size() == 2);
    }

    @Test
    public void staffMemberIsEditedFromItsRow() {
        server.answer("user/updateAgentUserInfo", TestBackend.ok("\"\""));
        PersonListActivity list = staff(R.id.hiv_allPerson);
        ListView rows = list.findViewById(R.id.lv_person);
        // Row 0 is the first STAFF member, so the form opens with that member's email and the
        // manager button checked, since manage is "1".
        rows.performItemClick(null, 0, 0);
        PersonEditActivity edit = TestBackend.follow(PersonEditActivity.class);
        assertEquals("zm@a.cn", ((LabelEditText) edit.findViewById(R.id.let_email)).getEditContent());
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_manager)).isChecked());
        type(edit, R.id.let_userName, "张敏敏");
        edit.findViewById(R.id.rb_disable).performClick();
        edit.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(edit::isFinishing);
        String body = server.requests("user/updateAgentUserInfo").get(0).body;
        // The update keeps userId 11 and the unchanged phone, and choosing disable sends status
        // "0".
        assertTrue(body, body.contains("\"userId\":\"11\"") && body.contains("\"userName\":\"张敏敏\"")
                && body.contains("\"mobilephone\":\"13900000001\"") && body.contains("\"manage\":\"1\"") && body.contains("\"status\":\"0\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffFormRefusesAPhoneNumberAndShowsAFailedSave() {
        server.answer("user/saveAgentUserInfo", TestBackend.fail(500, "手机号已存在"));
        // Here the form is opened straight from the manage screen, so no member list is loaded
        // first.
        open("人员管理", PersonManageActivity.class).findViewById(R.id.btn_addPerson).performClick();
        PersonAddActivity add = TestBackend.follow(PersonAddActivity.class);
        type(add, R.id.let_userName, "赵六");
        // A ten-digit number starting with 2 is rejected on the device with a toast, and no save
        // request is sent.
        type(add, R.id.let_mobilephone, "2370000000");
        add.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("user/saveAgentUserInfo").isEmpty());
        type(add, R.id.let_mobilephone, "13700000003");
        add.findViewById(R.id.btn_confirm).performClick();
        // A valid number does reach the server, which answers with a 500 failure. The toast
        // reports the failed add and the form stays open.
        TestBackend.await(() -> ShadowToast.showedToast("添加失败"));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void superPushIntroOpensThePosterWhichSavesAndOffersItsShare() {
        // Storage permissions are granted up front so saving the poster does not stop for a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String base = server.baseUrl() + "poster/";
        // Every poster URL points at the backend's poster/ path, and that path answers with the
        // shared one-pixel GIF, so the image loads and saves succeed.
        server.answer("agentInfo/cjtParams/android", TestBackend.ok("{\"imgUrl\":\"" + base + "img.png\",\"saveUrl\":\"" + base
                + "save.png\",\"shareUrl\":\"" + base + "page\"}"));
        server.answer("poster", WorkOrderJobsTest.GIF);
        SuperPushActivity intro = open("超级推数据", SuperPushActivity.class);
        WebView web = intro.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("sdb-introduce.html#/toshare"));
        // Handing the intro page's share route to its WebViewClient is what starts the poster
        // screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);

        ShareActionActivity poster = TestBackend.follow(ShareActionActivity.class);
        WebView page = poster.findViewById(R.id.web_shareinfo);
        // The poster screen loads shareUrl into its page and fetches imgUrl. Both are awaited
        // before saving.
        TestBackend.await(() -> (base + "page").equals(shadowOf(page).getLastLoadedUrl()));
        TestBackend.await(() -> !server.requests("poster/img.png").isEmpty());
        // The right title action saves the poster: it fetches saveUrl exactly once and shows a
        // toast that begins with the save location text.
        poster.findViewById(R.id.lib_right_title).performClick();
        TestBackend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
        assertEquals(1, server.requests("poster/save.png").size());
        // a tap in the page offers the share, which this machine cannot hand to WeChat
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, base + "page#tap");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_wx).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("分享失败"));
        // The promo-code grid item opens the same poster screen directly, without the intro page.
        open("超级推推广码", ShareActionActivity.class);
    }

    @Test
    public void productPickerListsTheProductsAndReturnsTheChosenOne() {
        server.answer("merchant/listBusinessProduct", TestBackend.ok("[{\"bpId\":3,\"bpName\":\"标准POS\"},{\"bpId\":8,\"bpName\":\"电签POS\"}]"));
        // A blank host activity gives ARouter a context to start the picker for result with
        // request code 9.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/merchant/ProductSelectViewActivity").navigation(host, 9);
        // The picker is built from the intent the host recorded, so it gets the same extras that
        // navigation put on it.
        Activity picker = Robolectric.buildActivity(ProductSelectViewActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ViewGroup rows = picker.findViewById(R.id.layout_content);
        // One row is added per product in the answer, and it appears asynchronously.
        TestBackend.await(() -> rows.getChildCount() == 2);
        // Tapping row 1 finishes the picker with RESULT_OK. bpName comes back as sys_Name and bpId
        // 8 comes back as the string "8" in sys_Value.
        rows.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("电签POS", shadowOf(picker).getResultIntent().getStringExtra("sys_Name"));
        assertEquals("8", shadowOf(picker).getResultIntent().getStringExtra("sys_Value"));
    }

    @Test
    public void demoScreensShowTheirContent() {
        // Navigation without a context starts the demo screen, which follow then picks up.
        ARouter.getInstance().build("/config/path/activity_custom_adapt").navigation();
        CustomAdaptActivity adapt = TestBackend.follow(CustomAdaptActivity.class);
        assertEquals("Android 屏幕适配方案", ((TextView) adapt.findViewById(R.id.lib_title)).getText().toString());
        // setup runs through layout, so the RecyclerView already has child views to read.
        AppBarLayoutActivity sticky = Robolectric.buildActivity(AppBarLayoutActivity.class).setup().get();
        RecyclerView list = sticky.findViewById(R.id.extension_recyclerview);
        // The sticky demo fills 50 items, and the first laid-out row reads "item:0".
        assertEquals(50, list.getAdapter().getItemCount());
        assertEquals("item:0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_area)).getText().toString());
    }
}
