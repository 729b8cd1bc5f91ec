package com.albeza.albeza_v2.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.ui.activity.BasicInfoActivity;
import com.albeza.albeza_v2.ui.activity.BusinessInfoAct;
import com.albeza.albeza_v2.ui.activity.ChooseImageActivity;
import com.albeza.albeza_v2.ui.activity.CommonSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.CompleteDataAct;
import com.albeza.albeza_v2.ui.activity.InsertMerchantAct;
import com.albeza.albeza_v2.ui.activity.InsertMerchantDetailAct;
import com.albeza.albeza_v2.ui.activity.MerInfoFilterAct;
import com.albeza.albeza_v2.ui.activity.MerInfoListAct;
import com.albeza.albeza_v2.ui.activity.PapersInfoAct;
import com.albeza.albeza_v2.ui.activity.SelectBankActivity;
import com.albeza.albeza_v2.ui.activity.ServiceQuotaAct;
import com.albeza.albeza_v2.ui.activity.ServiceRateAct;
import com.albeza.albeza_v2.ui.activity.SettleInfoAct;
import com.albeza.albeza_v2.ui.activity.WebViewActivity;
import com.albeza.albeza_v2.ui.fragment.HomeFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.Consumer;

/**
 * Merchant onboarding (商户进件): the list and its filter, one application's details, a new
 * application through its data sections to the multipart submit, and the edit of an existing one.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest extends StandInTest {
    /**
     * One list row. Tests make other rows by string-replacing the merchant number or name, so a
     * new page or a filtered result can be told apart from this row.
     */
    private static final String ROW1 = "{\"merchant_no\":\"M1\",\"merchant_name\":\"张三便利店\",\"bp_id\":\"5\",\"bp_name\":\"电签POS\","
            + "\"sn\":\"SN001\",\"mobilephone\":\"13900000001\",\"merchant_status\":\"1\",\"create_time\":\"2024-05-01\"}";
    /**
     * Answer for one application's details, used both by the detail screen and by the edit hub.
     * The prayerRequireItemList entries, keyed by mri_id, carry the settlement account fields, and
     * the last one holds the full address.
     */
    private static final String DETAIL = "{\"merInfo\":{\"merchantNo\":\"M1\",\"merchantName\":\"张三便利店\",\"lawyer\":\"张三\","
            + "\"idCardNo\":\"11010519491231002X\",\"mobilephone\":\"13900000001\",\"province\":\"广东省\",\"city\":\"深圳市\","
            + "\"district\":\"南山区\",\"businessType\":\"1\",\"businessTypeName\":\"个体\",\"industryType\":\"5411\",\"industryTypeName\":\"超市\"},"
            + "\"prayerRequireItemList\":[{\"mri_id\":\"1\",\"content\":\"对私\"},{\"mri_id\":\"2\",\"content\":\"张三\"},"
            + "{\"mri_id\":\"3\",\"content\":\"6222021234567890\"},{\"mri_id\":\"4\",\"content\":\"工行南山支行\"},"
            + "{\"mri_id\":\"5\",\"content\":\"102584000001\"},{\"mri_id\":\"7\",\"content\":\"广东省-深圳市-南山区-科技路1号\"}],"
            + "\"merServiceRateList\":[{\"service_id\":\"S1\",\"service_name\":\"刷卡\",\"card_type\":\"1\",\"rate\":\"0.6\",\"capping\":\"20\"}],"
            + "\"merServiceQuotaList\":[{\"service_id\":\"S1\",\"service_name\":\"刷卡\",\"card_type\":\"1\",\"single_day_amount\":\"200000\"}],"
            + "\"photoRequireItemList\":[{\"mri_id\":\"9\",\"itemName\":\"身份证正面\",\"status\":\"1\"}]}";
    /**
     * Service data for a new application. It has two required photo items, whose item ids 9 and 10
     * become the uploaded file names, one business type with one industry under it, and two
     * service rates.
     */
    private static final String SERVICE = "{\"status\":true,\"addRequireItem\":[{\"itemId\":\"10\",\"itemName\":\"身份证反面\",\"photo\":\"0\"},"
            + "{\"itemId\":\"9\",\"itemName\":\"身份证正面\",\"photo\":\"1\"}],"
            + "\"merType\":[{\"sysName\":\"个体\",\"sysValue\":\"1\",\"merMccType\":[{\"sysName\":\"超市\",\"sysValue\":\"5411\"}]}],"
            + "\"serviceInfo\":[{\"serviceId\":\"S1\",\"serviceName\":\"刷卡\"}],"
            + "\"serviceRate\":[{\"serviceId\":\"S1\",\"serviceName\":\"刷卡\",\"cardType\":\"1\",\"rate\":\"0.6\",\"fixedRate\":\"0\"},"
            + "{\"serviceId\":\"S2\",\"serviceName\":\"扫码\",\"cardType\":\"2\",\"rate\":\"0.38\",\"fixedRate\":\"1\"}],"
            + "\"serviceQuota\":[{\"serviceId\":\"S1\",\"serviceName\":\"刷卡\",\"cardType\":\"1\",\"singleDayAmount\":\"200000\",\"fixedQuota\":\"0\"}]}";

    @Before
    public void setUp() throws Exception {
        // These answers serve every test; a test that needs another outcome answers the same path
        // again before the request is made.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"mer_rec_switch\":\"1\"}"));
        server.answer("merchantInfo/getMerchantInfoList", TestBackend.ok("{\"list\":[" + ROW1 + "]}"));
        server.answer("merchantInfo/queryMerItemDetails", TestBackend.ok(DETAIL));
        server.answer("merchantInfo/getMerProductList", TestBackend.ok("[{\"bp_id\":\"5\",\"bp_name\":\"电签POS\"},{\"bp_id\":\"6\",\"bp_name\":\"大POS\"}]"));
        server.answer("merchantInfo/getServiceInfoByParams", TestBackend.ok(SERVICE));
        server.answer("merchantInfo/validateCard", TestBackend.ok("{\"status\":true,\"msg\":\"一致\"}"));
    }

    // ------------------------------------------------------------------ jobs

    /** The list from Home's 商户进件, its next page, and its filter (which starts again at page 1). */
    @Test
    public void listPagesOnAndItsFilterQueriesAgainFromPageOne() {
        MerInfoListAct list = openList();
        // The first load always asks for page 1.
        assertTrue(server.requests("merchantInfo/getMerchantInfoList").get(0).body.contains("\"pageNo\":\"1\""));
        // The next page gets a different merchant so its row can be recognised next to the first
        // one.
        server.answer("merchantInfo/getMerchantInfoList", TestBackend.ok("{\"list\":[" + ROW1.replace("M1", "M2").replace("张三便利店", "李四五金店") + "]}"));
        swipeUp(list.findViewById(R.id.refreshLayout));
        TestBackend.await(() -> texts(list).contains("李四五金店"));
        // The first page's row is still shown, so the next page is appended to the list rather
        // than replacing it.
        assertTrue(texts(list).contains("张三便利店"));
        // The second request on the path is the pull-up load and asks for page 2.
        assertTrue(server.requests("merchantInfo/getMerchantInfoList").get(1).body.contains("\"pageNo\":\"2\""));

        // Answers that fill the filter's product and POS-type choices.
        server.answer("merchant/listBusinessProduct", TestBackend.ok("[{\"bpId\":5,\"bpName\":\"电签POS\"},{\"bpId\":6,\"bpName\":\"大POS\"}]"));
        server.answer("merchantInfo/getHardProduct", TestBackend.ok("[{\"hp_id\":\"H2\",\"type_name\":\"传统POS\"}]"));
        server.answer("merchantInfo/getMerchantInfoList", TestBackend.ok("{\"list\":[" + ROW1.replace("张三便利店", "王五超市") + "]}"));
        list.findViewById(R.id.lib_right_title).performClick();
        // The filter's own pickers run nested inside its act, so each choice is handed back to the
        // filter before its confirm; pick then checks that the filter has finished.
        pick(list, MerInfoFilterAct.class, filter -> {
            filter.findViewById(R.id.hiv_state).performClick();
            pick(filter, CommonSelectViewActivity.class, s -> clickText(s, "冻结"));
            filter.findViewById(R.id.hiv_bp).performClick();
            pick(filter, CommonSelectViewActivity.class, s -> clickText(s, "大POS"));
            filter.findViewById(R.id.hiv_pos_type).performClick();
            pick(filter, CommonSelectViewActivity.class, s -> clickText(s, "传统POS"));
            let(filter, R.id.let_merName, "王五");
            filter.findViewById(R.id.btn_confirm).performClick();
        });
        // The list shows only the filtered answer, so the filter's query replaces the rows instead
        // of appending to them.
        TestBackend.await(() -> texts(list).contains("王五超市"));
        assertFalse(texts(list).contains("张三便利店"));
        // The POS-type choices are fetched exactly once during the whole filter session.
        assertEquals(1, server.requests("merchantInfo/getHardProduct/A9").size());
        // Request index 2 is the filter query, after page 1 and page 2. Each pick maps to a code:
        // 冻结 to merchant_status 2, 大POS to bp_id 6, 传统POS to pos_type H2, and paging restarts at
        // 1.
        String body = server.requests("merchantInfo/getMerchantInfoList").get(2).body;
        for (String sent : new String[]{"\"pageNo\":\"1\"", "\"merchant_status\":\"2\"", "\"bp_id\":\"6\"", "\"pos_type\":\"H2\"", "\"merchant_name\":\"王五\""}) {
            assertTrue(body, body.contains(sent));
        }
    }

    /** A row opens the application's details, fetched for its merchant and product, in three tabs. */
    @Test
    public void rowShowsTheApplicationInItsTabs() {
        MerInfoListAct list = openList();
        row(list).performClick();
        InsertMerchantDetailAct detail = TestBackend.follow(InsertMerchantDetailAct.class);
        // The detail request names both the row's merchant and its product.
        String body = server.requests("merchantInfo/queryMerItemDetails").get(0).body;
        assertTrue(body, body.contains("\"merchant_no\":\"M1\"") && body.contains("\"bp_id\":\"5\""));
        // One '|'-joined string, so multi-label rows such as the rate row can be matched as a
        // whole.
        String shown = texts(detail);
        // The phone, ID and card numbers are expected masked in the middle, and the address is
        // split into its region part and its street part.
        for (String s : new String[]{"139****0001", "SN001", "张三", "1101**********002X", "广东省-深圳市-南山区", "科技路1号",
                "个体", "超市", "6222********7890", "工行南山支行", "身份证正面", "费率(%)|0.6|封顶(元)|20", "单日限额(元)|200000"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
    }

    /** The list's button, an enterprise product found by SN, its service package, then the hub. */
    @Test
    public void newMerchantChoosesAProductAndReachesTheHub() {
        MerInfoListAct list = openList();
        list.findViewById(R.id.btn_insert_merchant).performClick();
        InsertMerchantAct insert = TestBackend.follow(InsertMerchantAct.class);
        let(insert, R.id.let_mobilephone, "13900000002");
        let(insert, R.id.let_sno, "SN002");
        ((ViewPager) insert.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestBackend.await(() -> texts(insert).contains("大POS"));
        // That request asks for bp_type 3.
        assertTrue(server.requests("merchantInfo/getMerProductList").get(0).body.contains("\"bp_type\":\"3\""));
        ViewPager pager = insert.findViewById(R.id.viewpager);
        // The product list sits inside the pager's second fragment, so it is reached through the
        // adapter's item rather than the activity.
        RecyclerView products = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.listview);
        // The second product is 大POS, and its bp_id 6 appears in the service request checked
        // below.
        products.getChildAt(1).performClick();
        insert.findViewById(R.id.btn_next).performClick();

        CompleteDataAct hub = TestBackend.follow(CompleteDataAct.class);
        String body = server.requests("merchantInfo/getServiceInfoByParams").get(0).body;
        assertTrue(body, body.contains("\"bp_id\":\"6\"") && body.contains("\"mobilephone\":\"13900000002\""));
        // The hub opens with the typed phone number and SN at the top of its texts.
        assertTrue(texts(hub).startsWith("完善资料|手机号码|13900000002|SN|SN002|"));
        assertTrue(texts(hub).contains("业务限额|未完成"));
        // The submit stays disabled while any section is unfinished.
        assertFalse(hub.findViewById(R.id.btn_commit).isEnabled());
        // The hub's mode and the fetched service rates are stored in SpUtils, where later sections
        // read them; both of SERVICE's rates are kept.
        assertEquals("insert_merchant", SpUtils.getString("merchant_ope_type"));
        assertEquals(2, SpUtils.getList("KEY_SERVICE_RATE").size());
    }

    /** Each data section filled in turn (photos picked from camera and album) and the multipart submit. */
    @Test
    public void sectionsCompletedAndSubmittedWithThePhotos() throws Exception {
        // Answers for the card's bank lookup, the branch list, the basic data check and the final
        // submit.
        server.answer("merchantInfo/checkSettleAccountNo", TestBackend.ok("{\"bankName\":\"工商银行\"}"));
        server.answer("merchantInfo/getBankAndCnap", TestBackend.ok("{\"status\":true,\"objectMap\":[{\"bank_name\":\"工行东城支行\","
                + "\"cnaps_no\":\"102100000001\"},{\"bank_name\":\"工行西城支行\",\"cnaps_no\":\"102100000002\"}]}"));
        server.answer("merchantInfo/baseInfoCheck", TestBackend.ok("{\"status\":true,\"msg\":\"校验通过\"}"));
        server.answer("merchantInfo/insertMerchantInfo", TestBackend.ok("\"进件成功\""));
        ActivityController<CompleteDataAct> hub = newApplication();

        hub.get().findViewById(R.id.hiv_papersInfo).performClick();
        PapersInfoAct papers = TestBackend.follow(PapersInfoAct.class);
        // Row 0 comes from the camera and row 1 from the album, so both hand-back paths are
        // covered.
        photo(papers, 0, true);
        photo(papers, 1, false);
        assertTrue(texts(papers).contains("身份证正面|已上传|身份证反面|已上传"));
        papers.findViewById(R.id.btn_next).performClick();

        BasicInfoActivity basic = TestBackend.follow(BasicInfoActivity.class);
        fillBasic(basic, "11010519491231002X");
        basic.findViewById(R.id.btn_next).performClick();
        // The basic screen closes only after the server's check has answered, so the test waits
        // for it.
        TestBackend.await(basic::isFinishing);

        BusinessInfoAct business = TestBackend.follow(BusinessInfoAct.class);
        let(business, R.id.let_merName, "李四五金商店");
        let(business, R.id.let_addDetail, "长安街1号");
        business.findViewById(R.id.hiv_area).performClick();
        // The area dialog is confirmed with its default selection, which the address check below
        // expects to be 北京市-北京市-东城区.
        clickText(business, "确定");
        business.findViewById(R.id.hiv_businessType).performClick();
        pick(business, CommonSelectViewActivity.class, s -> clickText(s, "个体"));
        business.findViewById(R.id.hiv_industryType).performClick();
        pick(business, CommonSelectViewActivity.class, s -> clickText(s, "超市"));
        business.findViewById(R.id.btn_next).performClick();

        SettleInfoAct settle = TestBackend.follow(SettleInfoAct.class);
        let(settle, R.id.let_account_name, "李四");
        let(settle, R.id.let_account_no, "6222021234567890");
        settle.findViewById(R.id.hiv_account_bank).performClick();
        // Tapping the bank row looks up the card number, and the bank name is shown once that
        // answer arrives.
        TestBackend.await(() -> texts(settle).contains("工商银行"));
        settle.findViewById(R.id.lrt_account_area).performClick();
        clickText(settle, "确定");
        settle.findViewById(R.id.lrt_account_branch).performClick();
        // Branch row 1 is the second answer entry, whose cnaps number appears in the submit.
        pick(settle, SelectBankActivity.class, s -> shadowOf((ListView) s.findViewById(R.id.lv_select_branch)).performItemClick(1));
        // The branch query uses the city chosen in the account area dialog.
        assertTrue(server.requests("merchantInfo/getBankAndCnap").get(0).body.contains("\"city_name\":\"北京\""));
        settle.findViewById(R.id.btn_next).performClick();
        TestBackend.await(settle::isFinishing);

        ServiceRateAct rates = TestBackend.follow(ServiceRateAct.class);
        ((EditText) ((ListView) rates.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.et_rate)).setText("0.55");
        rates.findViewById(R.id.btn_next).performClick();
        TestBackend.follow(ServiceQuotaAct.class).findViewById(R.id.btn_complete).performClick();

        // Pausing and resuming the hub makes it show each section's state again after the sections
        // have finished.
        hub.pause().resume();
        assertTrue(texts(hub.get()).contains("证件资料|已完成|›|基本信息|已完成|›|经营信息|已完成|›|结算信息|已完成|›|业务费率|已完成|›|业务限额|已完成"));
        hub.get().findViewById(R.id.tv_agreement).performClick();
        WebViewActivity agreement = TestBackend.follow(WebViewActivity.class);
        // The agreement page loads a packaged asset, and the next line checks that the asset
        // exists.
        assertEquals("file:///android_asset/agreement.html", shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        agreement.getAssets().open("agreement.html").close();
        ((android.widget.CheckBox) hub.get().findViewById(R.id.cb_agreement)).setChecked(true);
        hub.get().findViewById(R.id.btn_commit).performClick();
        // The hub finishes only after the submit has been answered.
        TestBackend.await(() -> hub.get().isFinishing());

        String body = server.requests("merchantInfo/insertMerchantInfo").get(0).body;
        // Each photo part is named after its item id.
        assertTrue(body.contains("filename=\"9.jpg\"") && body.contains("filename=\"10.jpg\""));
        JsonObject params = params(body);
        assertEquals("SN002", params.get("sns").getAsString());
        JsonObject merInfo = json(params, "merInfo").getAsJsonObject();
        assertEquals("李四五金商店", merInfo.get("merchantName").getAsString());
        // The address joins province, city, district and street with '-'.
        assertEquals("北京市-北京市-东城区-长安街1号", merInfo.get("address").getAsString());
        assertEquals("11010519491231002X", merInfo.get("idCardNo").getAsString());
        assertEquals("102100000002", json(params, "merCardInfo").getAsJsonObject().get("cnapsNo").getAsString());
        // The exact serialised rate list: only S1, with the edited rate of 0.55.
        assertEquals("[{\"cardType\":\"1\",\"id\":0,\"isGlobal\":0,\"serviceId\":\"S1\",\"serviceName\":\"刷卡\",\"fixedRate\":\"0\",\"rate\":\"0.55\"}]",
                json(params, "merServiceRate").toString());
        assertEquals("5", json(params, "merBusPro").getAsJsonObject().get("bpId").getAsString());
        assertEquals("进件成功", ShadowToast.getTextOfLatestToast());
        // A successful submit clears the application data saved under KEY_MER_INFO.
        assertNull(SpUtils.getObject("KEY_MER_INFO"));
    }

    /** A row's 修改 opens the hub with every section done; an edited address goes to the update. */
    @Test
    public void editSendsTheChangedApplicationToItsUpdate() {
        // Answers the business and industry choices for the edit flow and the update call.
        server.answer("merchantInfo/getAcqMerMcc", TestBackend.ok("[{\"key\":\"1\",\"value\":\"个体\",\"acqMerMccList\":[{\"key\":\"5411\",\"value\":\"超市\"}]}]"));
        server.answer("merchantInfo/updateMerchantInfo", TestBackend.ok("\"修改成功\""));
        MerInfoListAct list = openList();
        row(list).findViewById(R.id.tv_update).performClick();
        // The hub started by 修改 is built from the started Intent, so the test keeps its controller
        // for the later pause and resume.
        ActivityController<CompleteDataAct> hub = Robolectric.buildActivity(CompleteDataAct.class, TestBackend.next(CompleteDataAct.class)).setup();
        // In edit mode the hub shows the existing phone number and SN, and its sections are
        // already done.
        assertTrue(texts(hub.get()).startsWith("完善资料|手机号码|13900000001|SN|SN001|商户资料|证件资料|已完成"));

        hub.get().findViewById(R.id.hiv_bisInfo).performClick();
        BusinessInfoAct business = TestBackend.follow(BusinessInfoAct.class);
        // Waits until the business screen has requested its choices, so the screen has finished
        // loading.
        TestBackend.await(() -> !server.requests("merchantInfo/getAcqMerMcc").isEmpty());
        // The merchant name cannot be changed when editing.
        assertFalse(((LabelEditText) business.findViewById(R.id.let_merName)).getEditText().isEnabled());
        let(business, R.id.let_addDetail, "科技路2号");
        business.findViewById(R.id.btn_next).performClick();
        // The business step's next starts the settlement screen. Taking that Intent off the queue
        // clears it without opening the screen, because the test goes straight back to the hub.
        TestBackend.next(SettleInfoAct.class);

        hub.pause().resume();
        ((android.widget.CheckBox) hub.get().findViewById(R.id.cb_agreement)).setChecked(true);
        hub.get().findViewById(R.id.btn_commit).performClick();
        TestBackend.await(() -> hub.get().isFinishing());
        // The update is posted to a path ending in the merchant number.
        JsonObject params = params(server.requests("merchantInfo/updateMerchantInfo/M1").get(0).body);
        // Only the street part changed; the region part comes from the existing details.
        assertEquals("广东省-深圳市-南山区-科技路2号", json(params, "merInfo").getAsJsonObject().get("address").getAsString());
        assertEquals("M1", params.get("merchantNo").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ rules and error paths

    /** A photo left out stops the papers step with the code's message; the submit stays disabled. */
    @Test
    public void aMissingPhotoStopsThePapersStepAndTheSubmitStaysOff() {
        ActivityController<CompleteDataAct> hub = newApplication();
        hub.get().findViewById(R.id.hiv_papersInfo).performClick();
        PapersInfoAct papers = TestBackend.follow(PapersInfoAct.class);
        // Only row 1 gets a photo, so row 0 (身份证正面) is missing.
        photo(papers, 1, false);
        papers.findViewById(R.id.btn_next).performClick();
        // The message names the missing item.
        assertEquals("请上传身份证正面 的证件资料", ShadowToast.getTextOfLatestToast());
        assertFalse(papers.isFinishing());
        // No next screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((android.widget.CheckBox) hub.get().findViewById(R.id.cb_agreement)).setChecked(true);
        // The submit stays off even with the agreement checked, because the papers section is
        // unfinished.
        assertFalse(hub.get().findViewById(R.id.btn_commit).isEnabled());
    }

    /** An ID number with a wrong check digit is refused on the screen; one the server rejects stops there too. */
    @Test
    public void idCardNumbersTheValidatorsRejectKeepTheBasicStepOpen() {
        ActivityController<CompleteDataAct> hub = newApplication();
        hub.get().findViewById(R.id.hiv_baseInfo).performClick();
        BasicInfoActivity basic = TestBackend.follow(BasicInfoActivity.class);
        // Same digits as the valid number except for the final check character, so the screen
        // refuses it before asking the server.
        fillBasic(basic, "110105194912310021");
        basic.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写有效的身份证号", ShadowToast.getTextOfLatestToast());

        // The server's check now fails, so a valid number gets past the screen but is stopped by
        // the answer.
        server.answer("merchantInfo/validateCard", TestBackend.ok("{\"status\":false,\"msg\":\"身份证信息不一致\"}"));
        fillBasic(basic, "11010519491231002X");
        // Counting toasts lets the test wait for the toast that the server answer brings, instead
        // of reading the earlier one.
        int toasts = ShadowToast.shownToastCount();
        basic.findViewById(R.id.btn_next).performClick();
        TestBackend.await(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("身份证信息不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(basic.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The title's back arrow keeps what was typed in a section: it is there when the section opens again. */
    @Test
    public void aSectionLeftByItsBackArrowKeepsWhatWasTyped() {
        ActivityController<CompleteDataAct> hub = newApplication();
        hub.get().findViewById(R.id.hiv_baseInfo).performClick();
        BasicInfoActivity basic = TestBackend.follow(BasicInfoActivity.class);
        // Types a name and then leaves by the title's back arrow instead of next.
        let(basic, R.id.let_lawyer, "李四");
        basic.findViewById(R.id.iv_back).performClick();
        assertTrue(basic.isFinishing());

        hub.get().findViewById(R.id.hiv_baseInfo).performClick();
        // Reopening the section shows the name typed before.
        assertEquals("李四", ((LabelEditText) TestBackend.follow(BasicInfoActivity.class).findViewById(R.id.let_lawyer)).getEditContent());
    }

    // ------------------------------------------------------------------ helpers

    private MerInfoListAct openList() {
        // Tab 0 of the main window is Home.
        HomeFragment home = TestBackend.tab(TestBackend.mainWindow(), 0);
        // Waits until the public data answered in setUp has been stored, before the grid is used.
        TestBackend.await(() -> UserManager.getInstance().getPubData() != null);
        GridView grid = home.getView().findViewById(R.id.gv_shop);
        // Each grid cell is built through the adapter and read for its label, and the cell that
        // shows 商户进件 is clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (texts(grid.getAdapter().getView(i, null, grid)).contains("商户进件")) {
                grid.performItemClick(null, i, i);
            }
        }
        MerInfoListAct list = TestBackend.follow(MerInfoListAct.class);
        // The list is ready once the first row's name is shown.
        TestBackend.await(() -> texts(list).contains("张三便利店"));
        return list;
    }

    /** The personal tab: the hub of a new application for 13900000002 and SN002. */
    private ActivityController<CompleteDataAct> newApplication() {
        MerInfoListAct list = openList();
        list.findViewById(R.id.btn_insert_merchant).performClick();
        InsertMerchantAct insert = TestBackend.follow(InsertMerchantAct.class);
        let(insert, R.id.let_mobilephone, "13900000002");
        let(insert, R.id.let_sno, "SN002");
        // The SN field's right-side button looks up the products for the SN, and the first product
        // is shown once the answer arrives.
        insert.findViewById(R.id.let_sno).findViewById(R.id.lib_let_right).performClick();
        TestBackend.await(() -> texts(insert).contains("电签POS"));
        insert.findViewById(R.id.btn_next).performClick();
        // Returns the controller so tests can pause and resume the hub.
        return Robolectric.buildActivity(CompleteDataAct.class, TestBackend.next(CompleteDataAct.class)).setup();
    }

    private static View row(MerInfoListAct list) {
        // The first row that is currently laid out, which is ROW1 after openList.
        return ((RecyclerView) list.findViewById(R.id.listview)).getChildAt(0);
    }

    /** Name, ID number (whose 18th character starts a check; its answer is awaited) and SN. */
    private static void fillBasic(BasicInfoActivity basic, String idCardNo) {
        let(basic, R.id.let_lawyer, "李四");
        let(basic, R.id.let_sno, "SN002");
        let(basic, R.id.let_idCardNo, idCardNo);
        // Entering the ID number opens a dialog while the check runs, and the test waits until
        // that dialog is closed.
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a photo for the row: the camera writes it where it was asked to, the album hands back its entry. */
    private static void photo(PapersInfoAct papers, int row, boolean camera) {
        ((RecyclerView) papers.findViewById(R.id.listview)).getChildAt(row).performClick();
        // The image chooser is run inside pick, so its result reaches the papers screen.
        pick(papers, ChooseImageActivity.class, choose -> {
            choose.findViewById(camera ? R.id.btn_camrea : R.id.btn_album).performClick();
            // The Intent the chooser started for the camera or the album.
            Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The camera is given an output Uri by the app and the image is expected there, while
            // the album answers with a content Uri of its own.
            Uri uri = camera ? (Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : Uri.parse("content://media/external/images/7");
            // Reading that Uri through the content resolver now yields the test JPEG.
            shadowOf(choose.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg()));
            // The camera result carries no data because the image is already at the output Uri,
            // while the album result carries the Uri as its data.
            shadowOf(choose).receiveResult(asked, Activity.RESULT_OK, camera ? new Intent() : new Intent().setData(uri));
        });
    }

    /** Starts the screen the caller asked for a result from, lets the user act on it, and hands its result back. */
    private static <T extends Activity> void pick(Activity caller, Class<T> picker, Consumer<T> act) {
        // The Intent the caller started, which is also used to route the result back.
        Intent asked = TestBackend.next(picker);
        T screen = Robolectric.buildActivity(picker, asked).setup().get();
        act.accept(screen);
        // The picker must have finished, which means it has set the result handed back below.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs the main looper so the caller handles the result before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void let(Activity screen, int id, String text) {
        ((LabelEditText) screen.findViewById(id)).setEditContent(text);
    }

    /** Drags the list up, once the refresh that loaded it has finished. */
    private static void swipeUp(View view) {
        // Waits one second so the refresh that loaded the list has ended.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // A 100ms drag from 80% to 20% of the height; on a 1000px view that is from y=800 to
        // y=200.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() * 0.8f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, view.getHeight() * 0.2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, view.getHeight() * 0.2f, 0));
    }

    private static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The visible texts under the view, in layout order, each followed by "|". */
    private static String texts(View view) {
        // Text views are appended with '|' after each one, so multi-label rows can be asserted as
        // one joined substring.
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Unlike the Ui helper, empty texts are kept and add a bare '|', so the expected
            // strings must include those positions.
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the row (the nearest clickable parent) that shows the text. */
    private static void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        // Climbs to the nearest ancestor with a click listener, so tapping a label inside a
        // clickable row taps the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly, and only visible views are searched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The JSON of the multipart's "params" part. */
    private static JsonObject params(String multipart) {
        // Jumps to the params part header, then skips past the blank line after its headers (4
        // characters), and cuts before the next boundary.
        String part = multipart.substring(multipart.indexOf("name=\"params\""));
        part = part.substring(part.indexOf("\r\n\r\n") + 4);
        return new JsonParser().parse(part.substring(0, part.indexOf("\r\n--"))).getAsJsonObject();
    }

    /** A value the submit sends as a JSON string inside the params, parsed. */
    private static com.google.gson.JsonElement json(JsonObject params, String key) {
        // Some params values are JSON text inside a string, so they are parsed a second time.
        return new JsonParser().parse(params.get(key).getAsString());
    }

    private static byte[] jpeg() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Encodes an 8×8 RGB image as JPEG so the photo upload has real image bytes; an
            // encoding failure fails the test.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
