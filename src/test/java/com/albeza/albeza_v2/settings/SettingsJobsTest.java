/*
 * Drives the settings and security screens end to end under Robolectric. Each test opens a screen
 * the way a user does, types into its fields and presses its buttons, then checks the toast,
 * dialog or next activity along with the request bodies that the inherited server recorded. The
 * helpers share one path: settings() answers the public data and walks from the main window's
 * fourth tab to SettingActivity. open() and TestBackend.follow() move on to the next screen,
 * captcha() runs the image-captcha dialog until an SMS request goes out, and sent() submits and
 * returns the last body for a path. Expected passwords are computed with CryptoUtils.encrypt
 * rather than written as fixed text.
 */
package com.albeza.albeza_v2.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.ui.activity.AboutActivity;
import com.albeza.albeza_v2.ui.activity.AgreementListActivity;
import com.albeza.albeza_v2.ui.activity.FeedbackActivity;
import com.albeza.albeza_v2.ui.activity.LoginAct;
import com.albeza.albeza_v2.ui.activity.SecSettingStep1Act;
import com.albeza.albeza_v2.ui.activity.SecSettingStep2Act;
import com.albeza.albeza_v2.ui.activity.SecSettingStep3Act;
import com.albeza.albeza_v2.ui.activity.SetSafePhoneAct;
import com.albeza.albeza_v2.ui.activity.SettingActivity;
import com.albeza.albeza_v2.ui.activity.TestUpdateIPAct;
import com.albeza.albeza_v2.ui.activity.UpdateLoginPwdAct;
import com.albeza.albeza_v2.ui.activity.UpdateMoneyPwdAct;
import com.albeza.albeza_v2.ui.activity.WebViewActivity;
import com.albeza.albeza_v2.ui.fragment.MyFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.crypto.CryptoUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.LabelEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings and security: each job reached as a user reaches it (the My tab's gear icon, or the
 * login screen), run against the backend stand-in with the test's own answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends StandInTest {

    @Before
    public void setUp() throws Exception {
        // Default answers shared by every test. The SMS answer's text is also the toast that
        // captcha() waits for, so changing it here means changing that wait too. A test that needs
        // a failure answers the same path again, as aFailedCaptchaLeavesTheForgotDialogUsable
        // does.
        server.answer("setting/loadCaptcha", "GIF89a");
        server.answer("setting/sendSmsValidateCode", TestBackend.ok("\"短信已发送\""));
        server.answer("setting/operateSafePhone", TestBackend.ok("\"\""));
        server.answer("setting/operateSafePassword", TestBackend.ok("\"\""));
    }

    /** Settings as a user opens it: the My tab's gear icon, with the public data loaded. */
    private SettingActivity settings(String safePhone, boolean noFundPassword) {
        // Builds the public data JSON by concatenation, with safePhone inserted unescaped and
        // noFundPassword becoming is_safe_password. settings("", true) gives an account with
        // neither a safe phone nor a fund password, which leads into the setup flow.
        // settings("13800138000", false) gives one with both. The hotline fields feed
        // hotlineIsDialledAfterConfirming.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"agent_safe_phone\":\"" + safePhone
                + "\",\"is_safe_password\":" + noFundPassword
                + ",\"showHotLinePhone\":true,\"hotLinePhone\":\"400 100-200\",\"hotLinePhoneTip\":\"拨打客服热线?\"}"));
        MainActivity main = TestBackend.mainWindow();
        // Tab index 3 must hold MyFragment, whose title bar carries the gear button clicked below.
        MyFragment my = TestBackend.tab(main, 3);
        // Waits until the answer above has loaded, so that SettingActivity reads this test's phone
        // and password flag instead of opening before the data arrives.
        TestBackend.await(() -> UserManager.getInstance().getPubData() != null);
        my.getView().findViewById(R.id.app_title_bar_right_second).performClick();
        return TestBackend.follow(SettingActivity.class);
    }

    /**
     * Clicks a row on the current screen and returns the activity it started, typed as screen. row
     * must be a view id in from's layout.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        from.findViewById(row).performClick();
        return TestBackend.follow(screen);
    }

    /**
     * Presses the positive button of the most recently shown dialog. It must be called right after
     * the action that opened the confirmation, before anything else shows a dialog.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_positive).performClick();
    }

    /** Presses the button and sees the message that the screen shows. */
    private static void says(Activity screen, int button, String message) {
        // The latest toast is read right after the click, so the message must be shown
        // synchronously by the press; this suits local validation failures, where no request is
        // made.
        screen.findViewById(button).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills a field whatever its widget is: a LabelEditText takes setEditContent, and anything
     * else is cast to EditText. An id naming some other view type therefore fails with a
     * ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        if (view instanceof LabelEditText) {
            ((LabelEditText) view).setEditContent(text);
        } else {
            ((EditText) view).setText(text);
        }
    }

    /** The image captcha dialog: its picture is fetched; the typed captcha asks for the SMS code. */
    private Dialog captcha(Activity screen, int smsButton, int captchaSubmit) {
        // Counting the SMS requests already made lets the later wait see only the new one. In
        // safePhoneIsChangedInTwoSteps the second call starts with sent equal to 1 and waits for a
        // count of 2.
        int sent = server.requests("setting/sendSmsValidateCode").size();
        screen.findViewById(smsButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The captcha picture is requested when the dialog opens, so its arrival is awaited before
        // the typed text is submitted.
        TestBackend.await(() -> !server.requests("setting/loadCaptcha").isEmpty());
        ((EditText) dialog.findViewById(R.id.et_captcha)).setText("ab12");
        dialog.findViewById(captchaSubmit).performClick();
        TestBackend.await(() -> server.requests("setting/sendSmsValidateCode").size() > sent);
        // Both the request and its success toast are awaited, so when captcha() returns the screen
        // has handled the answer and the SMS button's countdown has begun.
        TestBackend.await(() -> ShadowToast.showedToast("短信已发送"));
        return dialog;
    }

    /** Presses the screen's submit button, waits for the screen to close, gives what the server got. */
    private String sent(Activity screen, int button, String path) {
        // The submit must close the screen. The body is read only once isFinishing turns true, so
        // the request has been made by then. A screen that stays open on a validation error is
        // checked with says() instead.
        screen.findViewById(button).performClick();
        TestBackend.await(screen::isFinishing);
        return lastBody(path);
    }

    /**
     * Expected ciphertext is made with the same call the app uses. The contains checks pass only
     * because encrypt gives the same output for the same input on every call.
     */
    private static String enc(String plain) {
        return CryptoUtils.encrypt(plain);
    }

    @Test
    public void forgottenLoginPasswordIsResetBySms() {
        // The reset takes two requests: the first checks the SMS code, and the second carries the
        // new password. The second request's message becomes the final toast.
        server.answer("setting/seekLoginPwdFirst", TestBackend.ok("{}"));
        server.answer("setting/seekLoginPwdSecond", TestBackend.ok("\"密码已重置\""));
        // Starts at the login screen without any main window, since the forgotten-password link
        // lives on LoginAct.
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        SetSafePhoneAct seek = open(login, R.id.tv_forget_pwd, SetSafePhoneAct.class);
        assertEquals("找回密码", ((TextView) seek.findViewById(R.id.lib_title)).getText().toString());
        type(seek, R.id.let_safe_phone, "13900139000");
        // The clear-all button appears once the phone field holds text.
        assertEquals(View.VISIBLE, seek.findViewById(R.id.iv_del_all).getVisibility());
        captcha(seek, R.id.btn_captcha, R.id.submit);
        // The SMS request carries this job's template code, the captcha typed in the dialog and
        // the phone typed earlier.
        String sms = lastBody("setting/sendSmsValidateCode");
        assertTrue(sms, sms.contains("\"templateCode\":\"SEEK_LOGIN_PWD\"") && sms.contains("\"captcha\":\"ab12\"")
                && sms.contains("\"mobileNo\":\"13900139000\""));
        type(seek, R.id.et_sms_code, "123456");
        UpdateLoginPwdAct reset = open(seek, R.id.btn_next, UpdateLoginPwdAct.class);
        assertTrue(lastBody("setting/seekLoginPwdFirst").contains("\"verifyCode\":\"123456\""));
        // Reached from the reset flow, UpdateLoginPwdAct hides the old-password row; opened from
        // Settings, as in loginPasswordIsChangedEncrypted, it asks for the old password.
        assertEquals(View.GONE, reset.findViewById(R.id.layout_old_pwd).getVisibility());
        type(reset, R.id.et_new_pwd, "abc123");
        type(reset, R.id.et_pwd_confirm, "abc123");
        String body = sent(reset, R.id.btn_confirm, "setting/seekLoginPwdSecond");
        // The phone entered on the first screen travels on to the second request, and the new
        // password leaves only in encrypted form.
        assertTrue(body, body.contains("\"mobileNo\":\"13900139000\"") && body.contains("\"newLoginPwd\":\"" + enc("abc123") + "\""));
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongSmsCodeAnsweredByTheServerIsShownAndStops() {
        // fail(500, ...) makes the first reset step return an error, and the screen shows that
        // error's message as a toast.
        server.answer("setting/seekLoginPwdFirst", TestBackend.fail(500, "短信验证码错误"));
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        SetSafePhoneAct seek = open(login, R.id.tv_forget_pwd, SetSafePhoneAct.class);
        type(seek, R.id.let_safe_phone, "13900139000");
        // No captcha step is run here; the code is typed directly and sent with Next.
        type(seek, R.id.et_sms_code, "000000");
        seek.findViewById(R.id.btn_next).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("短信验证码错误"));
        // Staying open and starting no activity shows that the error stops the flow before
        // UpdateLoginPwdAct.
        assertFalse(seek.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void serverSwitchSavesTheChoiceForTheNextStart() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        // A long press on the logo opens TestUpdateIPAct.
        login.findViewById(R.id.iv_login_logo).performLongClick();
        TestUpdateIPAct ip = TestBackend.follow(TestUpdateIPAct.class);
        // The message line ends with the base URL in use, which here is the test server's.
        assertTrue(((TextView) ip.findViewById(R.id.msg)).getText().toString().endsWith("url=" + server.baseUrl()));
        ip.findViewById(R.id.rb_test).performClick();
        // Each choice is stored at once under test_key: the test radio button gives 1, and a
        // confirmed custom address gives 3, with the address kept under test_key_url.
        assertEquals(1, SpUtils.getInt("test_key", 0));
        type(ip, R.id.et_custom_address, "http://localhost:8080/");
        ip.findViewById(R.id.btn_custom_confirm).performClick();
        assertEquals(3, SpUtils.getInt("test_key", 0));
        assertEquals("http://localhost:8080/", SpUtils.getString("test_key_url", ""));
        assertTrue(ip.isFinishing());
    }

    @Test
    public void logOutClearsTheUserAndReturnsToLogin() {
        SettingActivity settings = settings("13800138000", false);
        // Exit asks for confirmation before any logout request is made.
        settings.findViewById(R.id.btn_exit).performClick();
        confirm();
        TestBackend.await(settings::isFinishing);
        // Exactly one logout call is made; after it the login screen is shown and the stored token
        // is null.
        assertEquals(1, server.requests("logout").size());
        TestBackend.follow(LoginAct.class);
        assertEquals(null, UserManager.getInstance().getLoginToken());
    }

    @Test
    public void aboutShowsTheVersionAndOffersANewerOne() {
        // Storage is granted before the check, so the update check runs without a permission
        // prompt. aboutChecksForUpdatesOnceStorageIsGranted covers the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The server's version 1.0.2 is above the installed 1.0.1 shown on screen, so an update
        // dialog with ver_desc as its text is expected.
        server.answer("checkVersion", TestBackend.ok("{\"version\":\"1.0.2\",\"ver_desc\":\"修复问题\",\"down_flag\":\"1\",\"app_url\":\"\"}"));
        AboutActivity about = open(settings("13800138000", false), R.id.hiv_about, AboutActivity.class);
        assertEquals("1.0.1", ((TextView) about.findViewById(R.id.tv_version_code)).getText().toString());
        about.findViewById(R.id.tv_checkUpdate).performClick();
        // The dialog is built only after the answer arrives, so the wait checks both that a dialog
        // exists and that it is the update dialog with a description view.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.app_update_desc) != null);
        assertEquals("修复问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.app_update_desc)).getText().toString());
    }

    @Test
    public void aboutChecksForUpdatesOnceStorageIsGranted() {
        // Answering with the installed version 1.0.1 leads to the up-to-date toast rather than an
        // update dialog.
        server.answer("checkVersion", TestBackend.ok("{\"version\":\"1.0.1\",\"down_flag\":\"1\",\"app_url\":\"\"}"));
        AboutActivity about = open(settings("13800138000", false), R.id.hiv_about, AboutActivity.class);
        about.findViewById(R.id.tv_checkUpdate).performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Without storage permission the click only requests the two permissions; the check starts
        // when the result comes back.
        assertTrue(shadowOf(about).getLastRequestedPermission().requestedPermissions.length == 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The request code is read back from the last request so the callback matches it. The
        // grant results of 0 equal PackageManager.PERMISSION_GRANTED.
        about.onRequestPermissionsResult(shadowOf(about).getLastRequestedPermission().requestCode, storage, new int[]{0, 0});
        TestBackend.await(() -> ShadowToast.showedToast("已是最新版本"));
    }

    @Test
    public void signedAgreementsAreListedAndOpen() {
        // Two agreements are listed so that position 1 checks the second entry and not just the
        // first.
        server.answer("profit/agreementSignList", TestBackend.ok("[{\"agreementName\":\"合作协议\",\"agreementUrl\":\"https://a.example/1\"},"
                + "{\"agreementName\":\"结算协议\",\"agreementUrl\":\"https://a.example/2\"}]"));
        AgreementListActivity list = open(settings("13800138000", false), R.id.hiv_PrivacyAgreement, AgreementListActivity.class);
        ListView lv = list.findViewById(R.id.lv_agreement);
        TestBackend.await(() -> lv.getAdapter() != null);
        // Robolectric does not lay out list children by itself; populateItems creates them so that
        // getChildAt returns views.
        shadowOf(lv).populateItems();
        assertEquals("结算协议", ((TextView) lv.getChildAt(1).findViewById(R.id.tv_agreement_name)).getText().toString());
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent web = TestBackend.next(WebViewActivity.class);
        // The clicked agreement's URL reaches WebViewActivity under the extra canps_query.
        assertEquals("https://a.example/2", web.getStringExtra("canps_query"));
    }

    @Test
    public void hotlineIsDialledAfterConfirming() {
        // CALL_PHONE is granted up front, so confirming starts the call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SettingActivity settings = settings("13800138000", false);
        settings.findViewById(R.id.hiv_callphone).performClick();
        // The dialog text is hotLinePhoneTip from the public data loaded in settings().
        assertEquals("拨打客服热线?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_message)).getText().toString());
        confirm();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is hotLinePhone with its space and hyphen removed: 400 100-200
        // becomes 400100200.
        assertEquals("tel:400100200", call.getDataString());
    }

    @Test
    public void feedbackIsSentWithItsPhoto() throws Exception {
        // Two problem types are listed so that position 1 picks the second one, type 7, which
        // reveals the complaint section. The complainter list supplies the choices inside that
        // section.
        server.answer("problem/getProblemTypeList", TestBackend.ok("{\"problemTypeList\":[{\"type\":\"1\",\"name\":\"功能建议\"},"
                + "{\"type\":\"7\",\"name\":\"投诉\"}],\"complainterList\":[{\"type\":\"1\",\"name\":\"业务员\"},{\"type\":\"2\",\"name\":\"客服\"}]}"));
        server.answer("problem/submitFeedback", TestBackend.ok("\"感谢反馈\""));
        FeedbackActivity feedback = open(settings("13800138000", false), R.id.hiv_feedback, FeedbackActivity.class);
        GridView grid = feedback.findViewById(R.id.gv_mark);
        TestBackend.await(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // The click passes no child view; position 1 alone selects the second type.
        grid.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ll_complaint).getVisibility());
        feedback.findViewById(2001).performClick();
        type(feedback, R.id.et_content, "无法登录");
        feedback.findViewById(R.id.rl_add_image).performClick();
        // A three-byte temp file is created and returned as the result of the picker that the
        // add-image press started, as if the user had chosen it.
        File photo = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Once the image is added, the counter text moves to 1/ 6.
        assertEquals("1/ 6", ((TextView) feedback.findViewById(R.id.tv_add_image)).getText().toString());
        type(feedback, R.id.et_problem_phone, "13900139000");
        String body = sent(feedback, R.id.lib_right_title, "problem/submitFeedback");
        // The body is multipart. The complainter type part holds the JSON string "2", which is
        // three bytes, hence Content-Length: 3. The photo is uploaded as img1.jpg whatever the
        // temp file is called.
        assertTrue(body, body.contains("name=\"complainterType\"\r\nContent-Transfer-Encoding: binary\r\nContent-Type: application/json; charset=UTF-8\r\nContent-Length: 3\r\n\r\n\"2\"")
                && body.contains("无法登录") && body.contains("filename=\"img1.jpg\""));
        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnFeedbackAsksBeforeLeaving() {
        server.answer("problem/getProblemTypeList", TestBackend.ok("{\"problemTypeList\":[],\"complainterList\":[]}"));
        FeedbackActivity feedback = open(settings("13800138000", false), R.id.hiv_feedback, FeedbackActivity.class);
        // A back press is a down event followed by an up event; sending both makes it a complete
        // press, after which the screen must still be open and asking.
        feedback.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        feedback.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(feedback.isFinishing());
        assertEquals("您要放弃本次填写的内容吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_message)).getText().toString());
        confirm();
        // Only confirming the discard dialog finishes the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void loginPasswordIsChangedEncrypted() {
        server.answer("setting/updateLoginPwd", TestBackend.ok("\"\""));
        UpdateLoginPwdAct update = open(settings("13800138000", false), R.id.hiv_update_login_pwd, UpdateLoginPwdAct.class);
        type(update, R.id.et_old_pwd, "old123");
        type(update, R.id.et_new_pwd, "new123");
        type(update, R.id.et_pwd_confirm, "new123");
        String body = sent(update, R.id.btn_confirm, "setting/updateLoginPwd");
        // The old password and the confirmed new one are both sent encrypted. The success toast
        // comes from the screen itself, since the server answers with an empty string.
        assertTrue(body, body.contains("\"oldLoginPwd\":\"" + enc("old123") + "\"") && body.contains("\"newConfirmLoginPwd\":\"" + enc("new123") + "\""));
        assertEquals("修改登录密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newLoginPasswordMustBeGivenValidAndTwiceAlike() {
        // Built directly, without Settings, because only local validation is tested and no request
        // may be sent.
        UpdateLoginPwdAct update = Robolectric.buildActivity(UpdateLoginPwdAct.class).setup().get();
        type(update, R.id.et_old_pwd, "old123");
        // The checks run in order: an empty new password first, then the 4-to-20-character rule
        // requiring digits and letters, which abcdef fails for lacking a digit, then a mismatch
        // with the confirmation.
        says(update, R.id.btn_confirm, "新密码不能为空");
        type(update, R.id.et_new_pwd, "abcdef");
        says(update, R.id.btn_confirm, "新密码不合法,必须4-20位并含有数字和字母");
        type(update, R.id.et_new_pwd, "abc123");
        type(update, R.id.et_pwd_confirm, "abc124");
        says(update, R.id.btn_confirm, "两次输入的密码不一致");
        assertTrue(server.requests("setting/updateLoginPwd").isEmpty());
    }

    @Test
    public void securitySetupSetsTheSafePhoneThenTheFundPassword() {
        // An empty safe phone with the no-password flag makes the fund-password row start the
        // setup flow after a confirmation, beginning at SecSettingStep1Act.
        SettingActivity settings = settings("", true);
        settings.findViewById(R.id.hiv_update_money_pwd).performClick();
        confirm();
        SecSettingStep1Act step1 = TestBackend.follow(SecSettingStep1Act.class);
        type(step1, R.id.let_safe_phone, "13900139000");
        captcha(step1, R.id.btn_captcha, R.id.submit);
        assertTrue(lastBody("setting/sendSmsValidateCode").contains("\"templateCode\":\"SET_SAFE_PHONE\""));
        // After the SMS goes out, the button shows a countdown ending in the resend text.
        assertTrue(((TextView) step1.findViewById(R.id.btn_captcha)).getText().toString().endsWith("s重发"));
        type(step1, R.id.et_sms_code, "123456");
        // In setup, Next after the SMS code skips step 2 and goes straight to the password step.
        SecSettingStep3Act step3 = open(step1, R.id.btn_next, SecSettingStep3Act.class);
        String phone = lastBody("setting/operateSafePhone");
        assertTrue(phone, phone.contains("\"operateType\":\"SET\"") && phone.contains("\"mobileNo\":\"13900139000\"") && phone.contains("\"verifyCode\":\"123456\""));
        // The saved phone is written into the shared public data.
        assertEquals("13900139000", UserManager.getInstance().getPubData().getAgent_safe_phone());
        // back from the password step holds at step 2, whose next returns to it
        step3.findViewById(R.id.iv_back).performClick();
        // SecSettingStep2Act must be the next started activity after back, and its Next opens a
        // fresh step 3, which the rest of the test uses.
        step3 = open(TestBackend.follow(SecSettingStep2Act.class), R.id.btn_next, SecSettingStep3Act.class);
        type(step3, R.id.let_safe_pwd, "86420");
        // The five-digit 86420 is rejected, because the fund password must be exactly six digits.
        says(step3, R.id.btn_save, "请输入6位纯数字资金密码");
        type(step3, R.id.let_safe_pwd, "123456");
        String pwd = sent(step3, R.id.btn_save, "setting/operateSafePassword");
        assertTrue(pwd, pwd.contains("\"operateType\":\"SET\"") && pwd.contains("\"newSafePassword\":\"" + enc("123456") + "\""));
        // After saving, the flag no longer reports a missing fund password.
        assertFalse(UserManager.getInstance().getPubData().isIs_safe_password());
    }

    @Test
    public void safePhoneIsChangedInTwoSteps() {
        SettingActivity settings = settings("13800138000", false);
        // With a safe phone already set, the phone row opens step 1 for the current number. No
        // phone is typed, and the SMS goes to 13800138000.
        SecSettingStep1Act old = open(settings, R.id.hiv_update_phone, SecSettingStep1Act.class);
        captcha(old, R.id.btn_captcha, R.id.submit);
        assertTrue(lastBody("setting/sendSmsValidateCode").contains("\"mobileNo\":\"13800138000\""));
        type(old, R.id.et_sms_code, "111111");
        // Verifying the old phone sends UPDATE_FIRST and opens a second step 1 for the new number.
        SecSettingStep1Act fresh = open(old, R.id.btn_next, SecSettingStep1Act.class);
        assertTrue(lastBody("setting/operateSafePhone").contains("\"operateType\":\"UPDATE_FIRST\""));
        type(fresh, R.id.let_safe_phone, "13900139000");
        captcha(fresh, R.id.btn_captcha, R.id.submit);
        type(fresh, R.id.et_sms_code, "222222");
        // The second step sends UPDATE_SECOND with the new number and returns to Settings.
        open(fresh, R.id.btn_next, SettingActivity.class);
        String body = lastBody("setting/operateSafePhone");
        assertTrue(body, body.contains("\"operateType\":\"UPDATE_SECOND\"") && body.contains("\"mobileNo\":\"13900139000\""));
        assertEquals("13900139000", UserManager.getInstance().getPubData().getAgent_safe_phone());
    }

    @Test
    public void fundPasswordIsSetWithTheSafePhonesSmsCode() {
        // With a safe phone present and the flag set, the row asks for confirmation and then opens
        // UpdateMoneyPwdAct in its set mode, titled for setting rather than changing.
        SettingActivity settings = settings("13800138000", true);
        settings.findViewById(R.id.hiv_update_money_pwd).performClick();
        confirm();
        UpdateMoneyPwdAct set = TestBackend.follow(UpdateMoneyPwdAct.class);
        assertEquals("设置资金密码", ((TextView) set.findViewById(R.id.lib_title)).getText().toString());
        captcha(set, R.id.btn_captcha, R.id.submit);
        assertTrue(lastBody("setting/sendSmsValidateCode").contains("\"templateCode\":\"SET_SAFE_PASSWORD\""));
        type(set, R.id.et_sms_code, "654321");
        type(set, R.id.let_newPwd, "12345a");
        // 12345a has six characters but includes a letter, so it fails the digits-only rule and
        // nothing is sent.
        says(set, R.id.btn_save, "请输入6位纯数字资金密码");
        assertTrue(server.requests("setting/operateSafePassword").isEmpty());
        type(set, R.id.let_newPwd, "123456");
        // Public-data loads are counted before saving, so the wait below sees only a load made
        // after the save.
        int loads = server.requests("publicData/getPublicData").size();
        String body = sent(set, R.id.btn_save, "setting/operateSafePassword");
        // In set mode there is no old password, so oldSafePassword is sent empty. The mobile
        // number comes from the public data's safe phone.
        assertTrue(body, body.contains("\"oldSafePassword\":\"\"") && body.contains("\"verifyCode\":\"654321\"")
                && body.contains("\"mobileNo\":\"13800138000\"") && body.contains("\"newSafePassword\":\"" + enc("123456") + "\""));
        // the public data, with its password flag, is loaded again
        TestBackend.await(() -> server.requests("publicData/getPublicData").size() > loads);
    }

    /** A code already received (the captcha dialog not opened on this screen) is enough. */
    @Test
    public void fundPasswordIsSetWithAnSmsCodeAlreadyAtHand() {
        SettingActivity settings = settings("13800138000", true);
        settings.findViewById(R.id.hiv_update_money_pwd).performClick();
        confirm();
        UpdateMoneyPwdAct set = TestBackend.follow(UpdateMoneyPwdAct.class);
        // captcha() is never run here; the code is typed straight in and the request still goes
        // out.
        type(set, R.id.et_sms_code, "654321");
        type(set, R.id.let_newPwd, "123456");
        String body = sent(set, R.id.btn_save, "setting/operateSafePassword");
        assertTrue(body, body.contains("\"verifyCode\":\"654321\"") && body.contains("\"newSafePassword\":\"" + enc("123456") + "\""));
    }

    @Test
    public void fundPasswordIsChangedFromTheOldOne() {
        UpdateMoneyPwdAct update = open(settings("13800138000", false), R.id.hiv_update_money_pwd, UpdateMoneyPwdAct.class);
        // The new password is checked before the old one, so each press shows the message for the
        // next missing field.
        says(update, R.id.btn_save, "请输入新资金密码");
        type(update, R.id.let_newPwd, "222222");
        says(update, R.id.btn_save, "请输入原资金密码");
        type(update, R.id.let_oldPwd, "111111");
        // With both fields filled, the request carries UPDATE and both passwords encrypted.
        String body = sent(update, R.id.btn_save, "setting/operateSafePassword");
        assertTrue(body, body.contains("\"operateType\":\"UPDATE\"") && body.contains("\"oldSafePassword\":\"" + enc("111111") + "\"")
                && body.contains("\"newSafePassword\":\"" + enc("222222") + "\""));
    }

    @Test
    public void forgottenFundPasswordIsResetFromTheDialog() {
        server.answer("setting/forgetSafePassword", TestBackend.ok("\"资金密码已重置\""));
        UpdateMoneyPwdAct update = open(settings("13800138000", false), R.id.hiv_update_money_pwd, UpdateMoneyPwdAct.class);
        // The forgot link opens a dialog with its own captcha step, so captcha() is reused with
        // the link as trigger and btn_smsCode as submit.
        Dialog reset = captcha(update, R.id.tv_forgetPwd, R.id.btn_smsCode);
        // The dialog shows the safe phone masked, keeping the first three and last four digits, so
        // 13800138000 becomes 138****8000; the request still carries the full number.
        assertEquals("138****8000", ((LabelEditText) reset.findViewById(R.id.let_safePhone)).getEditContent());
        ((LabelEditText) reset.findViewById(R.id.let_smsCode)).setEditContent("777777");
        ((LabelEditText) reset.findViewById(R.id.let_newSafePwd)).setEditContent("333333");
        reset.findViewById(R.id.submit).performClick();
        // Success closes the dialog, not the screen, so the wait is on isShowing.
        TestBackend.await(() -> !reset.isShowing());
        String body = lastBody("setting/forgetSafePassword");
        assertTrue(body, body.contains("\"mobileNo\":\"13800138000\"") && body.contains("\"verifyCode\":\"777777\"")
                && body.contains("\"newSafePassword\":\"" + enc("333333") + "\""));
        assertEquals("资金密码已重置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCaptchaLeavesTheForgotDialogUsable() {
        // Overrides the default captcha answer from setUp with a 500 failure.
        server.answer("setting/loadCaptcha", 500, TestBackend.fail(500, "服务不可用"));
        UpdateMoneyPwdAct update = open(settings("13800138000", false), R.id.hiv_update_money_pwd, UpdateMoneyPwdAct.class);
        update.findViewById(R.id.tv_forgetPwd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any toast shows the failure has been handled. The dialog must stay open with its SMS
        // button enabled, so the user can try again.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.btn_smsCode).isEnabled());
    }

    @Test
    public void anEmptyCaptchaAsksForNoSms() {
        SecSettingStep1Act step1 = open(settings("13800138000", false), R.id.hiv_update_phone, SecSettingStep1Act.class);
        // No captcha is typed, so the submit is refused locally with a toast and no SMS request is
        // made.
        step1.findViewById(R.id.btn_captcha).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("请先输入图形验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("setting/sendSmsValidateCode").isEmpty());
    }
}
