/*
 * Drives the special-merchant screens end to end under Robolectric: each backend path is answered
 * by the shared test server, which keeps every request it receives for later assertions. Most
 * tests start from openList, which taps the App tab's grid item and waits for the first list page.
 * newForm builds on that and walks the new-application form in an order where later fields, such
 * as the open bank and the branch lookup, already have the inputs they depend on. Picker screens
 * are followed as started activities, and their results are handed back by hand through returned.
 * The main looper is idled explicitly so posted work runs before each assertion, and submits are
 * checked by taking the multipart body apart with params and files.
 */
package com.albeza.albeza_v2.specialmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.ui.activity.CheckImageActivity;
import com.albeza.albeza_v2.ui.activity.CommonSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.CommonSelectViewActivity2;
import com.albeza.albeza_v2.ui.activity.EditNaturalPhotosActivity;
import com.albeza.albeza_v2.ui.activity.EditReceivingmerchantEntryActivity;
import com.albeza.albeza_v2.ui.activity.MerchantAreaActivity;
import com.albeza.albeza_v2.ui.activity.MerchantEntryFilterActivity;
import com.albeza.albeza_v2.ui.activity.MerchantEntryInfoActivity;
import com.albeza.albeza_v2.ui.activity.ReceivingmerchantEntryAct;
import com.albeza.albeza_v2.ui.activity.SelectBankActivity;
import com.albeza.albeza_v2.ui.fragment.AppFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.crypto.Md5Utils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import backend.BackendStandIn;

/**
 * Special (acquiring) merchants: the application list and its filter, a new application with its
 * pickers and photos, an application loaded back for editing, one shown read-only in tabs, and the
 * merchant-area picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialMerchantJobsTest extends StandInTest {
    /**
     * Path the list screen calls for every page and every reload; tests count its requests to tell
     * when a new load happened, e.g. the filter test waits for a third one.
     */
    private static final String LIST = "merchantInfo/getAcqMerInfoList";
    /**
     * Submit path for both new and edited applications; its body is multipart, with a JSON params
     * part and zero or more file parts.
     */
    private static final String ADD = "merchantInfo/addAcqMerInfo";
    /**
     * Two top-level scopes, each with sub-entries; only sub-entry 581202 carries a non-empty
     * specialIndustry. Picking row 0 and then row 1 therefore yields one_scope 5812, two_scope
     * 581202 and that specialIndustry in the submit.
     */
    private static final String MCC = "[{\"key\":\"5812\",\"value\":\"餐饮\",\"acqMerMccList\":[{\"key\":\"581201\",\"value\":\"中餐\","
            + "\"specialIndustry\":\"\"},{\"key\":\"581202\",\"value\":\"酒吧\",\"specialIndustry\":\"酒类经营许可证\"}]},"
            + "{\"key\":\"5411\",\"value\":\"零售\",\"acqMerMccList\":[{\"key\":\"541101\",\"value\":\"便利店\",\"specialIndustry\":\"\"}]}]";
    /**
     * Two branch rows; branch(form, 1) picks the second one, so its bank_name and cnaps_no become
     * bank_branch and line_number.
     */
    private static final String BRANCHES = "{\"status\":true,\"objectMap\":[{\"bank_name\":\"工行西单支行\",\"cnaps_no\":\"102100000123\"},"
            + "{\"bank_name\":\"工行朝阳支行\",\"cnaps_no\":\"102100000456\"}]}";
    /**
     * Typed in plain into the new form; the submit must carry it unchanged and its Md5Utils.md5 as
     * up_legal_person_id_md5.
     */
    private static final String ID = "11010519491231002X";
    /**
     * A rejected application (audit_status 3) with a masked ID and card number and their ready md5
     * values, plus two files of types 9 and 13. The edit test expects the masked values and these
     * md5s sent back unchanged.
     */
    private static final String DETAIL = "{\"specialIndustry\":\"\",\"productList\":[],\"acqMerInfo\":{\"acq_into_no\":\"AQ2\","
            + "\"merchant_no\":\"\",\"merchant_type\":\"1\",\"merchant_name\":\"西城面馆\",\"audit_status\":\"3\","
            + "\"examination_opinions\":\"门头照片不清晰\",\"create_time\":\"2024-03-04\",\"one_scope\":\"5812\","
            + "\"one_scope_name\":\"餐饮\",\"two_scope\":\"581201\",\"two_scope_name\":\"中餐\",\"province\":\"北京市\","
            + "\"city\":\"北京市\",\"district\":\"西城区\",\"address\":\"西单北大街1号\",\"legal_person\":\"王五\","
            + "\"legal_person_id\":\"1101************2X\",\"legal_person_id_md5\":\"md5-id\",\"id_valid_start\":\"2015-01-01\","
            + "\"id_valid_end\":\"2035-01-01\",\"account_type\":\"1\",\"bank_no\":\"4111********1111\",\"bank_no_md5\":\"md5-card\","
            + "\"account_name\":\"王五\",\"account_bank\":\"中国工商银行\",\"account_province\":\"北京市\",\"account_city\":\"北京市\","
            + "\"account_district\":\"西城区\",\"bank_branch\":\"工行西单支行\",\"line_number\":\"102100000123\","
            + "\"charter_name\":\"西城面馆\",\"charter_no\":\"92110102MA01ABCD1X\",\"charter_valid_start\":\"2018-05-01\","
            + "\"charter_valid_end\":\"2038-05-01\"},\"acqMerFileInfoList\":[{\"file_type\":\"9\",\"file_url\":\"files/9.jpg\"},"
            + "{\"file_type\":\"13\",\"file_url\":\"files/13.jpg\"}]}";

    @Before
    public void setUp() throws Exception {
    }

    /**
     * The status goes in unquoted as a number and also forms the last digit of create_time's day,
     * so it must be a single digit for the time to keep its shape (status 3 gives day 03).
     */
    private static String row(String no, int status, String name) {
        return "{\"acq_into_no\":\"" + no + "\",\"audit_status\":" + status + ",\"merchant_name\":\"" + name
                + "\",\"create_time\":\"2024-03-0" + status + " 10:00:00\"}";
    }

    /**
     * With no rows this gives an empty list.
     */
    private static String page(String... rows) {
        return TestBackend.ok("{\"list\":[" + String.join(",", rows) + "]}");
    }

    /** The list as a user opens it (the App tab's "特约商户" item), its first page shown. */
    private ReceivingmerchantEntryAct openList() {
        MainActivity main = TestBackend.mainWindow();
        AppFragment app = TestBackend.tab(main, 2);
        GridView grid = app.getView().findViewById(R.id.gv_app);
        // Finds the item by its shown name rather than by position; if no item matches, nothing is
        // clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("特约商户".equals(((ShopInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, i);
                break;
            }
        }
        ReceivingmerchantEntryAct list = TestBackend.follow(ReceivingmerchantEntryAct.class);
        ListView rows = list.findViewById(R.id.lv_receivingmerchantentry);
        // The page arrives asynchronously, so the method waits until the adapter holds at least
        // one row before handing the screen back.
        TestBackend.await(() -> rows.getAdapter().getCount() > 0);
        return list;
    }

    private static String text(ListView list, int position, int id) {
        // Binds a fresh row with no convertView, so it reads what the adapter would show without
        // the ListView having laid out any rows.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Hands the picker's result back to the screen that asked for it. */
    private static void returned(Activity caller, Activity picker) {
        // The picker's own starting intent is used to match the caller's pending request; the
        // result code and data are the ones the picker set before finishing.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the work posted by onActivityResult run before the caller checks the screen.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's clock run on (delayed steps: a refresh layout's finish, a first layout). */
    private static void idleFor(int seconds) {
        // Advances the looper clock so delayed callbacks fire; e.g. 2 seconds let a refresh layout
        // finish its last load before the next drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static EditText edit(Activity act, int id) {
        // LabelEditText wraps an EditText; tests type into and read the inner field.
        return ((LabelEditText) act.findViewById(id)).getEditText();
    }

    private static EditText pair(Activity act, int rowId, int inputId) {
        // Row layouts reuse the ids input_1 and input_2, so the lookup is scoped to the row first;
        // an activity-wide find would return the first row's input.
        return act.findViewById(rowId).findViewById(inputId);
    }

    /** Taps the field and picks a row of the list screen it opens, which returns its choice. */
    private static void choose(Activity caller, View field, Class<? extends Activity> picker, int row) {
        field.performClick();
        Activity p = TestBackend.follow(picker);
        ViewGroup rows = p.findViewById(R.id.layout_content);
        // The picker may add its rows after a load, so the method waits until there are at least
        // row + 1 children before tapping.
        TestBackend.await(() -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
        returned(caller, p);
    }

    /** Taps the area field and confirms the area picker's first province, city and district. */
    private static void area(Activity act, View field) {
        field.performClick();
        // The area picker is added as the last child of the content frame; confirming without
        // scrolling takes whatever is preselected, which the tests expect to be the first
        // province, city and district.
        ViewGroup content = act.findViewById(android.R.id.content);
        click(content.getChildAt(content.getChildCount() - 1), "确定");
    }

    private static boolean click(View view, String text) {
        // Depth-first search that clicks the first TextView whose text matches exactly and returns
        // what performClick reported; later matches are never reached.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        // The instanceof test sits in the loop condition, so leaves other than TextViews end the
        // search of their branch with false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps a date field and sets the first of January of the year in its date picker. */
    private static void date(View field, int year) {
        field.performClick();
        // Assumes the tap opened a DatePickerDialog as the latest dialog; any other dialog fails
        // the cast.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 0 is January.
        dialog.updateDate(year, 0, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps a branch row and picks the given branch from the list the lookup answers. */
    private void branch(EditReceivingmerchantEntryActivity form, int row) {
        // Counts earlier lookups so the wait only passes on a new one; without this a second call,
        // as in the edit test, would pass on an old request.
        int asked = server.requests("merchantInfo/getBankAndCnap").size();
        form.findViewById(R.id.hiv_branch_name).performClick();
        TestBackend.await(() -> server.requests("merchantInfo/getBankAndCnap").size() > asked);
        SelectBankActivity banks = TestBackend.follow(SelectBankActivity.class);
        ListView list = banks.findViewById(R.id.lv_select_branch);
        list.performItemClick(null, row, row);
        returned(form, banks);
    }

    /** A new application's form, from the list's "进件" button, filled through its pickers. */
    private EditReceivingmerchantEntryActivity newForm() {
        // All answers are set before the list opens: openList waits for a row, and the later
        // pickers and lookups read these answers.
        server.answer(LIST, page(row("AQ1", 1, "朝阳便利店")));
        server.answer("merchantInfo/getAcqMerMcc", TestBackend.ok(MCC));
        server.answer("merchantInfo/checkSettleAccountNo", TestBackend.ok("{\"bankName\":\"中国工商银行\"}"));
        server.answer("merchantInfo/getBankAndCnap", TestBackend.ok(BRANCHES));
        openList().findViewById(R.id.btn_entry).performClick();
        EditReceivingmerchantEntryActivity form = TestBackend.follow(EditReceivingmerchantEntryActivity.class);
        // Row 0 of the entry-type picker; the submit is then expected to carry merchant_type 1.
        choose(form, form.findViewById(R.id.hiv_entry_type), CommonSelectViewActivity.class, 0);
        edit(form, R.id.let_merchant_name).setText("西城面馆");
        // The first scope is picked before the second because the second picker lists the
        // sub-entries of the chosen scope; row 1 under 5812 is 581202.
        choose(form, pair(form, R.id.il_business_scope, R.id.input_1), CommonSelectViewActivity2.class, 0);
        choose(form, pair(form, R.id.il_business_scope, R.id.input_2), CommonSelectViewActivity2.class, 1);
        area(form, form.findViewById(R.id.hiv_business_area));
        edit(form, R.id.let_business_address).setText("西单北大街1号");
        edit(form, R.id.let_legalperson_name).setText("王五");
        edit(form, R.id.let_legalperson_idnumber).setText(ID);
        date(pair(form, R.id.il_idnumber_scope, R.id.input_1), 2015);
        date(pair(form, R.id.il_idnumber_scope, R.id.input_2), 2035);
        choose(form, form.findViewById(R.id.hiv_account_type), CommonSelectViewActivity.class, 0);
        EditText card = edit(form, R.id.let_bankcard_number);
        // The card field gets focus before typing and loses it afterwards; the test then waits
        // until the open bank fills from the checkSettleAccountNo answer.
        card.requestFocus();
        card.setText("4111111111111111");
        edit(form, R.id.let_open_account).requestFocus();
        TestBackend.await(() -> edit(form, R.id.let_open_bank).getText().length() > 0);
        edit(form, R.id.let_open_account).setText("王五");
        // The open area is set before the branch lookup, whose request the new-application test
        // expects to carry the city_name of that area.
        area(form, form.findViewById(R.id.hiv_open_area));
        branch(form, 1);
        edit(form, R.id.let_businesslicense_name).setText("西城面馆");
        edit(form, R.id.let_businesslicense_no).setText("92110102MA01ABCD1X");
        date(pair(form, R.id.il_businesslicense_scope, R.id.input_1), 2018);
        date(pair(form, R.id.il_businesslicense_scope, R.id.input_2), 2038);
        return form;
    }

    /** Picks a photo for a document cell from the album. */
    private static void photo(EditNaturalPhotosActivity act, int position) throws IOException {
        ((GridView) act.findViewById(R.id.gv_papers)).performItemClick(null, position, position);
        // Tapping a cell opens a popup window; its tv_photo entry starts the album request checked
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        // Takes the next pending request for a result, so each call of photo reads the album
        // request its own tap started.
        ShadowActivity.IntentForResult album = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File jpg = File.createTempFile("album", ".jpg");
        // Writes a real 4x4 JPEG so the screen has a decodable file behind the returned Uri.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        shadowOf(act).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
    }

    /** The JSON "params" part of a multipart submit. */
    private static JsonObject params(BackendStandIn.Request request) {
        String body = request.body;
        // Skips from the params part's header to the blank line (+4 for the two CRLFs) and reads
        // up to the next boundary line, which starts with CRLF and two dashes.
        int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"params\"")) + 4;
        return new JsonParser().parse(body.substring(start, body.indexOf("\r\n--", start))).getAsJsonObject();
    }

    private static int files(BackendStandIn.Request request) {
        // The split limit -1 keeps trailing empty pieces, so pieces minus one equals the number of
        // file parts; 12 parts give 13 pieces.
        return request.body.split("name=\"file\"", -1).length - 1;
    }

    private static String right(View root, int id) {
        // Reads the right-hand text through the view's getRighText accessor.
        return ((LeftRightText) root.findViewById(id)).getRighText();
    }

    @Test
    public void listPagesFromTheAppTabAndItsFilterNarrowsIt() {
        // A status-1 row and a status-3 row; the second is expected to show the rejected label.
        server.answer(LIST, page(row("AQ1", 1, "朝阳便利店"), row("AQ2", 3, "西城面馆")));
        ReceivingmerchantEntryAct act = openList();
        ListView list = act.findViewById(R.id.lv_receivingmerchantentry);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("西城面馆", text(list, 1, R.id.tv_merchant_name));
        assertEquals("审核不通过", text(list, 1, R.id.tv_status));
        assertEquals("进件编号：AQ1", text(list, 0, R.id.tv_acq_into_no));
        // The page number is sent as the string "1", not a number.
        assertTrue(server.requests(LIST).get(0).body.contains("\"pageNo\":\"1\""));

        // The next page's answer must be in place before the drag, because the load it starts
        // reads the current answer.
        server.answer(LIST, page(row("AQ3", 2, "海淀书屋")));
        idleFor(2);
        TestBackend.dragUp(act.findViewById(R.id.refreshLayout));
        // The second page is appended rather than replacing the rows: 2 + 1 = 3.
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        assertTrue(server.requests(LIST).get(1).body.contains("\"pageNo\":\"2\""));
        assertEquals("审核通过", text(list, 2, R.id.tv_status));

        act.findViewById(R.id.lib_right_title).performClick();
        MerchantEntryFilterActivity filter = TestBackend.follow(MerchantEntryFilterActivity.class);
        // Row 2 of the verify-status picker is expected to become audit_status "3" in the request.
        choose(filter, filter.findViewById(R.id.hiv_verify_status), CommonSelectViewActivity.class, 2);
        ((LabelEditText) filter.findViewById(R.id.let_merchantname)).getEditText().setText("西城");
        server.answer(LIST, page(row("AQ2", 3, "西城面馆")));
        idleFor(2);
        filter.findViewById(R.id.btn_confirm).performClick();
        returned(act, filter);
        // The filtered load is the third list request, and its pageNo starts again at 1.
        TestBackend.await(() -> server.requests(LIST).size() == 3);
        String body = server.requests(LIST).get(2).body;
        assertTrue(body, body.contains("\"audit_status\":\"3\"") && body.contains("\"merchant_name\":\"西城\"")
                && body.contains("\"pageNo\":\"1\""));
        // The filtered answer replaces the list instead of being appended to it.
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void newApplicationGoesWithItsFieldsMccBranchAndPhotos() throws IOException {
        EditReceivingmerchantEntryActivity form = newForm();
        assertEquals("北京市-北京市-东城区", ((HorizontalItemView) form.findViewById(R.id.hiv_business_area)).getRightText());
        assertEquals("酒吧", pair(form, R.id.il_business_scope, R.id.input_2).getText().toString());
        assertEquals("中国工商银行", edit(form, R.id.let_open_bank).getText().toString());
        // The interbank number is filled from the cnaps_no of branch row 1.
        assertEquals("102100000456", edit(form, R.id.hiv_interbank_number).getText().toString());
        assertTrue(server.requests("merchantInfo/getBankAndCnap").get(0).body.contains("\"city_name\":\"北京\""));
        form.findViewById(R.id.btn_into_entry).performClick();
        EditNaturalPhotosActivity photos = TestBackend.follow(EditNaturalPhotosActivity.class);
        GridView grid = photos.findViewById(R.id.gv_papers);
        // Twelve document cells; the loop fills every one before the submit.
        assertEquals(12, grid.getAdapter().getCount());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            photo(photos, i);
        }
        // The first submit fails with a 500, and its message shows as a toast. The screen stays
        // open, so the second tap resends the same data, and both requests carry 12 files.
        server.answer(ADD, TestBackend.fail(500, "系统繁忙"));
        photos.findViewById(R.id.btn_submit).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("系统繁忙"));
        server.answer(ADD, TestBackend.ok("\"进件资料已提交\""));
        // The list request count is taken before the successful submit, so the reload that follows
        // it can be detected.
        int listed = server.requests(LIST).size();
        photos.findViewById(R.id.btn_submit).performClick();
        TestBackend.await(photos::isFinishing);
        assertEquals("进件资料已提交", ShadowToast.getTextOfLatestToast());
        TestBackend.await(() -> server.requests(LIST).size() > listed);

        BackendStandIn.Request second = server.requests(ADD).get(1);
        assertEquals(12, files(server.requests(ADD).get(0)));
        assertEquals(12, files(second));
        assertTrue(second.body.contains("filename=\"img_9.jpg\"") && second.body.contains("filename=\"img_29.jpg\""));
        JsonObject params = params(second);
        // Nothing in this test types the mobile phone number; it reaches params from outside the
        // form.
        assertEquals("13800138000", params.get("mobilephone").getAsString());
        assertEquals(Md5Utils.md5(ID), params.get("up_legal_person_id_md5").getAsString());
        // acqMerInfo is a JSON string nested inside params, so it is parsed a second time.
        JsonObject info = new JsonParser().parse(params.get("acqMerInfo").getAsString()).getAsJsonObject();
        assertEquals("1", info.get("merchant_type").getAsString());
        assertEquals("5812", info.get("one_scope").getAsString());
        assertEquals("581202", info.get("two_scope").getAsString());
        // Copied from the chosen MCC sub-entry, not typed anywhere.
        assertEquals("酒类经营许可证", info.get("specialIndustry").getAsString());
        assertEquals("东城区", info.get("district").getAsString());
        assertEquals(ID, info.get("legal_person_id").getAsString());
        assertEquals("2035-01-01", info.get("id_valid_end").getAsString());
        assertEquals("工行朝阳支行", info.get("bank_branch").getAsString());
        assertEquals("102100000456", info.get("line_number").getAsString());
        // The same A9 appears as the last segment of the details path in the other tests.
        assertEquals("A9", info.get("agent_no").getAsString());
    }

    @Test
    public void rejectedApplicationLoadsBackIntoTheFormAndGoesAgain() {
        server.answer(LIST, page(row("AQ1", 1, "朝阳便利店"), row("AQ2", 3, "西城面馆")));
        server.answer("merchantInfo/getAcqMerInfoDetails", TestBackend.ok(DETAIL));
        server.answer("merchantInfo/getBankAndCnap", TestBackend.ok(BRANCHES));
        server.answer(ADD, TestBackend.ok("\"进件资料已提交\""));
        ReceivingmerchantEntryAct act = openList();
        ListView list = act.findViewById(R.id.lv_receivingmerchantentry);
        // Row 0 has status 1 and row 1 has status 3; only the tap on row 1 should fetch details,
        // as the two asserts below check.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        // The details path ends in the ids, so the wait matches on its prefix.
        TestBackend.await(() -> server.requests().stream().anyMatch(r -> r.path.startsWith("merchantInfo/getAcqMerInfoDetails")));
        assertEquals(1, server.requests("merchantInfo/getAcqMerInfoDetails/AQ2/A9").size());
        assertTrue(server.requests("merchantInfo/getAcqMerInfoDetails/AQ1/A9").isEmpty());

        EditReceivingmerchantEntryActivity form = TestBackend.follow(EditReceivingmerchantEntryActivity.class);
        assertEquals("西城面馆", edit(form, R.id.let_merchant_name).getText().toString());
        assertEquals("中餐", pair(form, R.id.il_business_scope, R.id.input_2).getText().toString());
        assertEquals("北京市-北京市-西城区", ((HorizontalItemView) form.findViewById(R.id.hiv_business_area)).getRightText());
        // The masked ID from the details is shown as it came.
        assertEquals("1101************2X", edit(form, R.id.let_legalperson_idnumber).getText().toString());
        // account_type "1" is shown as this label.
        assertEquals("对私账户", ((HorizontalItemView) form.findViewById(R.id.hiv_account_type)).getRightText());
        edit(form, R.id.let_business_address).setText("西单北大街2号");
        branch(form, 1);
        String lookup = server.requests("merchantInfo/getBankAndCnap").get(0).body;
        // When editing, the branch lookup carries updateFlag "0" and the application's
        // acq_into_no.
        assertTrue(lookup, lookup.contains("\"updateFlag\":\"0\"") && lookup.contains("\"acq_into_no\":\"AQ2\""));
        assertEquals("工行朝阳支行", ((HorizontalItemView) form.findViewById(R.id.hiv_branch_name)).getRightText());
        assertEquals("102100000456", edit(form, R.id.hiv_interbank_number).getText().toString());

        form.findViewById(R.id.btn_into_entry).performClick();
        EditNaturalPhotosActivity photos = TestBackend.follow(EditNaturalPhotosActivity.class);
        GridView grid = photos.findViewById(R.id.gv_papers);
        View front = grid.getAdapter().getView(0, null, grid);
        // Cell 0 shows the uploaded state taken from the loaded files, so the submit goes ahead
        // without picking any photo.
        assertEquals("已上传", ((TextView) front.findViewById(R.id.tv_paper_status)).getText().toString());
        photos.findViewById(R.id.btn_submit).performClick();
        TestBackend.await(() -> !server.requests(ADD).isEmpty());

        JsonObject params = params(server.requests(ADD).get(0));
        // No file parts are sent again for an edited application with stored files.
        assertEquals(0, files(server.requests(ADD).get(0)));
        assertEquals("md5-id", params.get("legal_person_id_md5").getAsString());
        // Empty because the ID was not retyped; the stored md5 travels in legal_person_id_md5
        // instead.
        assertEquals("", params.get("up_legal_person_id_md5").getAsString());
        assertEquals("md5-card", params.get("bank_no_md5").getAsString());
        JsonObject info = new JsonParser().parse(params.get("acqMerInfo").getAsString()).getAsJsonObject();
        assertEquals("AQ2", info.get("acq_into_no").getAsString());
        assertEquals("西单北大街2号", info.get("address").getAsString());
        // The masked ID is sent back unchanged, with its md5 beside it.
        assertEquals("1101************2X", info.get("legal_person_id").getAsString());
        assertEquals("102100000456", info.get("line_number").getAsString());
        TestBackend.await(photos::isFinishing);
    }

    /** By its route (nothing links it): the application's data and its photos in two tabs. */
    @Test
    public void applicationShowsReadOnlyInTabsWithItsPhotos() {
        server.answer("merchantInfo/getAcqMerInfoDetails", TestBackend.ok(DETAIL));
        MainActivity main = TestBackend.mainWindow();
        // The screen is opened by its ARouter path with acqIntoNo as an extra.
        ARouter.getInstance().build("/merchantInfo/MerchantEntryInfoActivity").withString("acqIntoNo", "AQ2").navigation(main);
        MerchantEntryInfoActivity act = TestBackend.follow(MerchantEntryInfoActivity.class);
        // The pager gets its adapter only after the details answer; idleFor(1) then gives the
        // first layout time, so both fragments have views.
        TestBackend.await(() -> ((ViewPager) act.findViewById(R.id.viewpager)).getAdapter() != null);
        idleFor(1);
        assertEquals(1, server.requests("merchantInfo/getAcqMerInfoDetails/AQ2/A9").size());
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        assertEquals("影像资料", tabs.getTabAt(1).getText().toString());

        // Fragment 0 holds the base data and fragment 1 the photos, in tab order.
        View base = act.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("审核不通过", right(base, R.id.lrt_verify_status));
        assertEquals("餐饮-中餐", right(base, R.id.lrt_scope_business));
        // Province, city, district and address are joined with no separator.
        assertEquals("北京市北京市西城区西单北大街1号", right(base, R.id.lrt_business_address));
        assertEquals("门头照片不清晰", ((LabelEditText) base.findViewById(R.id.lrt_verify_suggestion)).getEditContent());

        // One cell per file in the details: two files give two cells.
        GridView grid = act.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.gv_papers);
        assertEquals(2, grid.getAdapter().getCount());
        // The cell for file_type 13 is expected to carry this name.
        assertEquals("店铺门头照片", ((AcqMerFileInfoModel) grid.getAdapter().getItem(1)).getFileName());
        grid.performItemClick(null, 1, 1);
        CheckImageActivity image = TestBackend.follow(CheckImageActivity.class);
        // The clicked model is passed to the viewer as a Serializable extra.
        assertEquals("files/13.jpg", ((AcqMerFileInfoModel) image.getIntent().getSerializableExtra("NaturalPhotosInfo")).getFile_url());
        PhotoView photo = image.findViewById(R.id.photo_view);
        // The image loads asynchronously, so the test waits for a drawable.
        TestBackend.await(() -> photo.getDrawable() != null);

        // Edit opens the form prefilled from the same details.
        base.findViewById(R.id.btn_edit).performClick();
        EditReceivingmerchantEntryActivity form = TestBackend.follow(EditReceivingmerchantEntryActivity.class);
        assertEquals("西单北大街1号", edit(form, R.id.let_business_address).getText().toString());
    }

    /** By its route (nothing links it): areas picked one by one, a repeat refused, returned joined. */
    @Test
    public void merchantAreasArePickedAndReturned() {
        MainActivity main = TestBackend.mainWindow();
        // Started for a result with request code 7, so the result set by the screen can be read
        // back below.
        ARouter.getInstance().build("/agent/MerchantAreaActivity").navigation(main, 7);
        MerchantAreaActivity act = TestBackend.follow(MerchantAreaActivity.class);
        area(act, act.findViewById(R.id.tv_add_area));
        // Confirming the same area again is refused with a toast, and the list keeps one entry.
        area(act, act.findViewById(R.id.tv_add_area));
        assertEquals("已存在", ShadowToast.getTextOfLatestToast());
        ListView list = act.findViewById(R.id.lv_area_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("北京市-北京市-东城区", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_area)).getText().toString());
        // The right title button finishes with RESULT_OK and the areas joined into one string;
        // with a single area the string is just that area.
        act.findViewById(R.id.lib_right_title).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("北京市-北京市-东城区", shadowOf(act).getResultIntent().getStringExtra("area"));
    }

    @Test
    public void legalPersonNameMustBeChineseOrLettersUpToTen() {
        EditReceivingmerchantEntryActivity form = newForm();
        // One digit is enough to make the name invalid.
        edit(form, R.id.let_legalperson_name).setText("王五5");
        form.findViewById(R.id.btn_into_entry).performClick();
        assertEquals("请填写有效的法人姓名", ShadowToast.getTextOfLatestToast());
        // Null means the tap opened no photo screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aMissingPhotoStopsTheSubmit() throws IOException {
        newForm().findViewById(R.id.btn_into_entry).performClick();
        EditNaturalPhotosActivity photos = TestBackend.follow(EditNaturalPhotosActivity.class);
        // With no photos the first missing document named is the ID front.
        photos.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传法人身份证正面", ShadowToast.getTextOfLatestToast());
        // Fills 11 of the 12 cells, so only the last one stays empty and its message is expected.
        for (int i = 0; i < 11; i++) {
            photo(photos, i);
        }
        photos.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传租赁合同或产权证明", ShadowToast.getTextOfLatestToast());
        // Runs any posted work first, so an ADD request sent late would still be seen.
        idle();
        assertTrue(server.requests(ADD).isEmpty());
    }
}

