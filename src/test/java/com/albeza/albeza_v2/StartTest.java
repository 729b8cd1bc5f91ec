/*
 * Drives the app's start path against the server of StandInTest. It covers the splash leading to
 * the guide or to login, a login that opens the main window, the main window's background loads,
 * the login form's own checks, and a 401 answer that sends the user back to login. Set-up gives
 * every test a version-check answer. Activities are started by hand through follow, which fails
 * unless the app asked for the expected one.
 */
package com.albeza.albeza_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.ui.activity.GuidePageActivity;
import com.albeza.albeza_v2.ui.activity.LoginAct;
import com.albeza.albeza_v2.ui.activity.SplashActivity;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: splash, first-run guide, login, the main window; and the way back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

    @Before
    public void setUp() throws Exception {
        // Granted before any screen starts, so screens that check storage permission find it
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // JUnit runs this after StandInTest.startServer, so server is already set here.
        server.answer("checkVersion", TestBackend.ok("{\"version\":\"1.0.1\",\"protocolVersion\":\"0\",\"down_flag\":\"0\"}"));
    }

    /**
     * Delegates to TestBackend.follow, which also waits until the new screen's first requests are
     * answered.
     */
    static <T extends Activity> T follow(Class<T> expected) {
        return TestBackend.follow(expected);
    }

    private void passSplash() {
        // Only built here. The splash's own start of the next screen is awaited below instead of
        // being read at once.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // the answer may come late; the splash then waits 500 ms before it moves on
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // peek leaves the intent in place, so follow can take it next.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
    }

    @Test
    public void firstLaunchShowsTheGuideAndItsSkipLeadsToLogin() {
        // isfirst is unset, so the splash leads to the guide. Tapping skip must finish the guide,
        // start login and store isfirst as false.
        passSplash();
        GuidePageActivity guide = follow(GuidePageActivity.class);
        guide.findViewById(R.id.tv_jump).performClick();
        assertTrue(guide.isFinishing());
        follow(LoginAct.class);
        assertEquals(false, SpUtils.getBoolean("isfirst", true));
    }

    @Test
    public void loginOpensTheMainWindowWithItsFourTabs() {
        // With isfirst false the splash goes straight to login instead of the guide.
        SpUtils.putBoolean("isfirst", false);
        server.answer("login", TestBackend.ok("{\"loginToken\":\"t-1\",\"agentNo\":\"A9\",\"userId\":\"7\"}"));
        passSplash();
        LoginAct login = follow(LoginAct.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        // The login answer arrives on another thread, so the test waits until the screen finishes
        // itself before it checks what was sent.
        TestBackend.await(() -> login.isFinishing());

        assertTrue(server.requests("login").get(0).body.contains("\"userName\":\"13800138000\""));
        assertEquals("t-1", UserManager.getInstance().getLoginToken());
        MainActivity main = follow(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_2);
        assertEquals(4, pager.getAdapter().getCount());
        // The check is "at least four" because the fragment manager may hold more fragments than
        // the pager's four tabs. On failure the message names the adapter class.
        assertTrue(pager.getAdapter().getClass().getName(), main.getSupportFragmentManager().getFragments().size() >= 4);
    }

    /** Its four presenters are injected by type and each makes its load. */
    @Test
    public void mainWindowMakesItsBackgroundLoads() {
        // survey_show_flag "0" is expected to come back through UserManager.getPubData, which the
        // last assertion checks.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"survey_show_flag\":\"0\",\"sdb_home_msg_switch\":\"1\"}"));
        TestBackend.mainWindow();
        // This path ends with the phone set by TestBackend.loggedIn. Once it has been requested,
        // the other loads are checked straight away.
        TestBackend.await(() -> !server.requests("terminalApplyRecord/countTerminalApplyRecord/13800138000").isEmpty());
        assertTrue(server.requests("notice/getMsgList").get(0).body.contains("\"isPopup\":\"1\""));
        assertEquals(1, server.requests("merchant/queryMerchantParams").size());
        assertEquals("0", UserManager.getInstance().getPubData().getSurvey_show_flag());
    }

    @Test
    public void loginChecksPhoneAndPasswordBeforeSendingAnything() {
        // Built directly without the splash, because only the form's own checks are under test.
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        EditText phone = login.findViewById(R.id.et_login_phone);
        EditText password = login.findViewById(R.id.et_login_password);
        phone.setText("12345");
        password.setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确手机号.", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        password.setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("login").isEmpty());
    }

    @Test
    public void anUnauthorizedAnswerLeadsBackToLogin() {
        SpUtils.putBoolean("isfirst", false);
        // An expired token and isfirst false make the splash open the main window, whose merchant
        // parameter load is then answered 401.
        UserManager.getInstance().setLoginToken("expired");
        // 401 is given both as the HTTP status and as the code in the body.
        server.answer("merchant/queryMerchantParams", 401, TestBackend.fail(401, "登录已失效"));
        passSplash();
        follow(MainActivity.class);
        TestBackend.await(() -> !server.requests("merchant/queryMerchantParams").isEmpty());
        // The 401 must make the app start LoginAct. follow fails if the app starts anything else,
        // or nothing within 30 s.
        follow(LoginAct.class);
    }
}
