/*
 * Drives the home tab and the screens it leads to under Robolectric, with every server path
 * answered by canned JSON before the screen that asks for it is opened. Each test registers its
 * answers, opens the main window's first tab (or the popup, the message centre or the warnings
 * tab), waits for the expected text, then taps views and checks started intents, WebView loads,
 * toasts and SpUtils flags. The setUp answer for public data turns the notice bar, the new-message
 * flag and the NFC flag on, and tests that need other switches answer that path again before
 * opening the window. The helpers read a SuperTextView's centre text, the notice ticker's current
 * line and the banner pager, and simulate a vertical finger drag for pull-to-refresh and
 * load-more.
 */
package com.albeza.albeza_v2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2.ui.activity.IncomeAct;
import com.albeza.albeza_v2.ui.activity.MenchantdetailedAct;
import com.albeza.albeza_v2.ui.activity.NewsCenterActivity;
import com.albeza.albeza_v2.ui.activity.PopupNoticeInfoDialogAct;
import com.albeza.albeza_v2.ui.activity.WebViewActivity;
import com.albeza.albeza_v2.ui.fragment.HomeFragment;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.SpUtils;
import com.allen.library.SuperTextView;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home tab, the announcement popup, the message centre, the web view
 * and the merchant-warning page, from the main window against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends StandInTest {
    /**
     * Three notices with show_status 1, 2 and 0. The popup tests rely on ids 5 and 4 being due for
     * popups and 3 not, so the counter reads 1/2, while the message centre rewrites every status
     * to 0 and lists all three. Only nt_id 4 carries a link, and nt_id 3 is the profit notice.
     */
    private static final String NOTICES = "[{\"nt_id\":5,\"title\":\"系统升级\",\"content\":\"<p>周六 升级</p>\",\"show_status\":\"1\"},"
            + "{\"nt_id\":4,\"title\":\"年终活动\",\"content\":\"<p>活动</p>\",\"link\":\"https://news.example/a.html\",\"show_status\":\"2\"},"
            + "{\"nt_id\":3,\"title\":\"分润已发放\",\"content\":\"<p>收益</p>\",\"show_status\":\"0\",\"is_profit\":true}]";

    /**
     * Every test starts with the notice bar switched on and notice_new_flag 1. A test that needs
     * other switches answers the same path again before it opens the window.
     */
    @Before
    public void setUp() throws Exception {
        server.answer("publicData/getPublicData", TestBackend.ok("{\"notice_new_flag\":\"1\",\"sdb_home_msg_switch\":\"1\",\"openNfcActCodeFlag\":\"1\"}"));
    }

    /**
     * Answers the index totals and the home notice list, opens tab 0 of a fresh main window and
     * waits until both loads have landed, so callers can assert without racing them. Banner and
     * public-data answers must therefore be registered before this is called.
     */
    private View home() {
        server.answer("order/loadIndexData", TestBackend.ok("{\"daySumTransAmount\":\"123456.78\",\"allMerchant\":58,\"todayNewlyMerchant\":3}"));
        server.answer("notice/getHomeMsg", TestBackend.ok("[{\"nt_id\":3,\"title\":\"分润已发放\",\"is_profit\":true},"
                + "{\"nt_id\":5,\"title\":\"系统升级\",\"content\":\"<p>周六 升级</p>\"}]"));
        HomeFragment home = TestBackend.tab(TestBackend.mainWindow(), 0);
        View root = home.getView();
        // 58户 is allMerchant 58 with the 户 suffix. Waiting on it and on a non-empty ticker line
        // covers both answers registered above.
        TestBackend.await(() -> center(root, R.id.stv_myBis_count).equals("58户") && notice(root).length() > 0);
        return root;
    }

    /**
     * All the home figures sit in the middle text of their SuperTextView.
     */
    private static String center(View root, int id) {
        return ((SuperTextView) root.findViewById(id)).getCenterTextView().getText().toString();
    }

    /**
     * The ticker's current child is the TextView now on screen, so the result changes as the
     * ticker rolls.
     */
    private static String notice(View root) {
        return ((TextView) ((VerticalTextview) root.findViewById(R.id.vtv_notice_content2)).getCurrentView()).getText().toString();
    }

    /**
     * The pager is the first child of the first child of rl_adv, so any change to the banner
     * layout moves it.
     */
    private static ViewPager banners(View root) {
        return (ViewPager) ((ViewGroup) ((ViewGroup) root.findViewById(R.id.rl_adv)).getChildAt(0)).getChildAt(0);
    }

    /** A finger dragged vertically over the view, from its middle by dy pixels. */
    private static void drag(View view, float dy) {
        // All events share down time t and are spaced 10 ms apart, so the view sees one continuous
        // gesture.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE steps of dy/10 each. With dy 600 the finger ends 600 px below the middle and
        // starts a refresh; with -300 it moves up and starts load-more.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Advancing the main looper 600 ms lets the refresh layout finish its animation and run
        // its callback before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Collects the text of every shown TextView (Buttons and EditTexts included) depth-first,
     * parent before children, appending to out and returning it so calls can be chained. isShown
     * drops any view under a hidden parent, but the walk still visits its children.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Reads the shared title bar's lib_title text.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.lib_title)).getText().toString();
    }

    // ---------------------------------------------------------------- home overview

    @Test
    public void homeShowsTodaysTotalsNoticesBannersAndEntries() {
        // Two banners, the second with an empty link. The test checks only the count of 2, so both
        // are kept.
        server.answer("banner/findBanner", TestBackend.ok("[{\"img_url\":\"https://img.example/1.png\",\"link\":\"https://news.example/b.html\"},{\"img_url\":\"https://img.example/2.png\",\"link\":\"\"}]"));
        View root = home();

        // daySumTransAmount 123456.78 is shown grouped as 123,456.78 after a leading space.
        assertEquals(" 123,456.78", center(root, R.id.stv_todayTrade_count));
        assertEquals("3户", center(root, R.id.stv_newBis_count));
        // The profit notice comes first in the getHomeMsg answer, so it is the ticker's opening
        // line.
        assertEquals("分润已发放", notice(root));
        TestBackend.await(() -> banners(root).getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_adv).getVisibility());
        List<String> entries = new ArrayList<>();
        GridView grid = root.findViewById(R.id.gv_shop);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            entries.add(((ShopInfo) grid.getAdapter().getItem(i)).getName());
        }
        // Seven entries with setUp's NFC flag on; the failure test, with openNfcActCodeFlag 0,
        // sees six.
        assertEquals("[商户管理, 交易查询, 代理管理, 机具管理, 商户进件, 激活码, 拓展代理]", entries.toString());
        // notice_new_flag 1 from setUp selects msg_new for the title bar's right image.
        assertEquals(R.mipmap.msg_new, shadowOf(((android.widget.ImageView) root.findViewById(R.id.app_title_bar_right_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeTapsOpenIncomeTheNoticeTheBannerLinkAndTheDataTab() {
        server.answer("banner/findBanner", TestBackend.ok("[{\"img_url\":\"https://img.example/1.png\",\"link\":\"https://news.example/b.html\"}]"));
        View root = home();
        VerticalTextview bar = root.findViewById(R.id.vtv_notice_content2);

        // The first ticker line is the profit notice, and tapping it opens the income page instead
        // of a notice.
        bar.performClick();
        TestBackend.next(IncomeAct.class);
        // Three seconds of looper time let the ticker roll to its second line, the upgrade notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("系统升级", notice(root));
        bar.performClick();
        // A plain notice opens the web view with intent_flag news_center. Its HTML goes through
        // SpUtils under news_content, not through the intent.
        assertEquals("news_center", TestBackend.next(WebViewActivity.class).getStringExtra("intent_flag"));
        assertEquals("<p>周六 升级</p>", SpUtils.getString("news_content"));

        // The pager must lay out its one page before that page can be tapped. The banner's link
        // reaches the web view in the link extra.
        TestBackend.await(() -> banners(root).getChildCount() == 1);
        banners(root).getChildAt(0).performClick();
        assertEquals("https://news.example/b.html", TestBackend.next(WebViewActivity.class).getStringExtra("link"));

        GridView grid = root.findViewById(R.id.gv_shop);
        // Entry 0, 商户管理, opens the merchant list.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestBackend.next(com.albeza.albeza_v2.ui.activity.MerchantManagerAct.class);

        // Tapping today's amount switches the main window's vp_2 pager to page 1 instead of
        // starting an activity. idle() runs that posted switch.
        root.findViewById(R.id.stv_todayTrade_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) root.getRootView().findViewById(R.id.vp_2)).getCurrentItem());
    }

    @Test
    public void homePullToRefreshReloadsItsThreeLoadsAndThePublicData() {
        View root = home();
        // Lets the first load settle, so each path below has been asked exactly once before the
        // refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // New figures 59 and 4 make the refresh visible on screen.
        server.answer("order/loadIndexData", TestBackend.ok("{\"daySumTransAmount\":\"10\",\"allMerchant\":59,\"todayNewlyMerchant\":4}"));

        // Public data may be asked more than once on opening, so the check compares against the
        // count taken now instead of a fixed number.
        int publicData = server.requests("publicData/getPublicData").size();

        // A 600 px downward drag starts pull-to-refresh.
        drag(root.findViewById(R.id.refreshLayout), 600);

        // Banners and home messages must each be asked exactly twice, once on opening and once on
        // refresh, and public data at least once more.
        TestBackend.await(() -> center(root, R.id.stv_myBis_count).equals("59户") && server.requests("banner/findBanner").size() == 2
                && server.requests("notice/getHomeMsg").size() == 2 && server.requests("publicData/getPublicData").size() > publicData);
        assertEquals("4户", center(root, R.id.stv_newBis_count));
    }

    /** The public data's switches and empty or failed answers. */
    @Test
    public void homeHidesTheNoticeBarByItsSwitchAndEmptyBannersAndShowsAFailure() {
        // Replaces setUp's answer so all three switches are 0.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"sdb_home_msg_switch\":\"0\",\"openNfcActCodeFlag\":\"0\",\"notice_new_flag\":\"0\"}"));
        server.answer("banner/findBanner", TestBackend.ok("[]"));
        // The totals fail with 500; their message must reach a toast.
        server.answer("order/loadIndexData", TestBackend.fail(500, "统计服务繁忙"));
        HomeFragment home = TestBackend.tab(TestBackend.mainWindow(), 0);
        View root = home.getView();

        // sdb_home_msg_switch 0 hides the whole notice bar.
        TestBackend.await(() -> root.findViewById(R.id.ctl_notice_content).getVisibility() == View.GONE);
        // An empty banner list hides the banner area.
        TestBackend.await(() -> root.findViewById(R.id.rl_adv).getVisibility() == View.GONE);
        TestBackend.await(() -> ShadowToast.showedToast("统计服务繁忙"));
        // With openNfcActCodeFlag 0 the grid has six entries instead of seven.
        assertEquals(6, ((GridView) root.findViewById(R.id.gv_shop)).getAdapter().getCount());
        // notice_new_flag 0 keeps the plain msg icon.
        assertEquals(R.mipmap.msg, shadowOf(((android.widget.ImageView) root.findViewById(R.id.app_title_bar_right_image)).getDrawable()).getCreatedFromResId());
    }

    /** openFloor9Points 1 adds 积分POS, which opens the points page the token answer names, with no title bar. */
    @Test
    public void thePointsEntryOpensThePointsPageWithoutItsBar() {
        // This answer replaces setUp's, so only openFloor9Points is set.
        server.answer("publicData/getPublicData", TestBackend.ok("{\"openFloor9Points\":1}"));
        server.answer("agentInfo/getFloor9Token", TestBackend.ok("\"https://points.example/pos?token=f9\""));
        GridView grid = home().findViewById(R.id.gv_shop);
        // The entry is added only after the public data arrives, so the test waits for a seventh
        // item instead of reading the adapter at once.
        TestBackend.await(() -> grid.getAdapter().getCount() == 7);
        assertEquals("积分POS", ((ShopInfo) grid.getAdapter().getItem(6)).getName());

        // The tap asks getFloor9Token once, and the bare JSON string it gets back becomes the
        // loaded URL.
        grid.performItemClick(grid.getChildAt(6), 6, 0);
        WebViewActivity points = TestBackend.follow(WebViewActivity.class);
        assertEquals(1, server.requests("agentInfo/getFloor9Token").size());
        assertEquals("https://points.example/pos?token=f9", shadowOf((WebView) points.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, points.findViewById(R.id.lib_toolbar).getVisibility());
    }

    // ---------------------------------------------------------------- announcement popup

    @Test
    public void popupShowsTheMarkedNoticesOneAfterAnotherAndItsMoreOpensTheNotice() {
        // Opening the main window is enough to fetch popup notices and start the popup activity.
        server.answer("notice/getMsgList", TestBackend.ok(NOTICES));
        TestBackend.mainWindow();
        PopupNoticeInfoDialogAct popup = TestBackend.follow(PopupNoticeInfoDialogAct.class);

        // The popup fetch sends isPopup 1; the message centre's fetch sends 0.
        assertTrue(server.requests("notice/getMsgList").get(0).body.contains("\"isPopup\":\"1\""));
        // Only ids 5 and 4 pop, since 3 has status 0. The content shows as 周六升级, without its tags
        // or the space, and the counter reads 下一条(1/2).
        assertEquals(texts(popup.getWindow().getDecorView(), new ArrayList<>()).toString(), "[系统升级, 周六升级, 查看详情, 全部跳过, 下一条(1/2)]");
        // Next moves to notice 4. As the last notice it shows tv_know.
        popup.findViewById(R.id.tv_next).performClick();
        assertEquals("年终活动", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_know).getVisibility());
        popup.findViewById(R.id.tv_content_more).performClick();

        // Opening the details marks notice 4 seen under key 7_4, and the web view loads that
        // notice's link.
        assertTrue(SpUtils.getBoolean("7_4", false));
        WebViewActivity web = TestBackend.follow(WebViewActivity.class);
        assertEquals("https://news.example/a.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** show_status 1 pops up once per user, 2 once a day; skip-all marks every notice seen. */
    @Test
    public void popupShowsANoticeOnceEverOrOnceADay() {
        server.answer("notice/getMsgList", TestBackend.ok(NOTICES));
        TestBackend.mainWindow();
        // Skip-all writes the seen flag for both notices it was showing, 7_5 and 7_4.
        TestBackend.follow(PopupNoticeInfoDialogAct.class).findViewById(R.id.tv_skipall).performClick();
        assertTrue(SpUtils.getBoolean("7_5", false) && SpUtils.getBoolean("7_4", false));

        // Prepends a status-1 notice, id 6, with no content.
        server.answer("notice/getMsgList", TestBackend.ok(NOTICES.replace("[", "[{\"nt_id\":6,\"title\":\"新公告\",\"show_status\":\"1\"},")));
        TestBackend.mainWindow();
        // Only notice 6 pops. Notice 5 is seen for good, and notice 4 has already been shown
        // today. A single notice gets no counter and no skip-all, and its missing content shows as
        // an empty string.
        assertEquals("[新公告, , 查看详情, 我知道了]", texts(TestBackend.follow(PopupNoticeInfoDialogAct.class).getWindow().getDecorView(), new ArrayList<>()).toString());

        // Setting 7_2_4, the day key kept for the status-2 notice 4, to an earlier day makes it
        // due again.
        SpUtils.putString("7_2_4", "2000-01-01");
        TestBackend.mainWindow();
        PopupNoticeInfoDialogAct popup = TestBackend.follow(PopupNoticeInfoDialogAct.class);
        assertEquals("年终活动", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, popup.findViewById(R.id.ll_buttlinear01).getVisibility());
    }

    // ---------------------------------------------------------------- message centre, web view

    private NewsCenterActivity newsCentre(String notices, int rows) {
        // Every show_status becomes 0 so no popup opens over the message centre; the pattern
        // matches any single digit.
        server.answer("notice/getMsgList", TestBackend.ok(notices.replaceAll("\"show_status\":\"\\d\"", "\"show_status\":\"0\"")));
        HomeFragment home = TestBackend.tab(TestBackend.mainWindow(), 0);
        // The title bar's right image opens the message centre.
        home.getView().findViewById(R.id.app_title_bar_right_image).performClick();
        NewsCenterActivity news = TestBackend.follow(NewsCenterActivity.class);
        ListView list = news.findViewById(R.id.lv_content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Two getMsgList requests are expected: the main window's popup check and the centre's
        // first page.
        TestBackend.await(() -> server.requests("notice/getMsgList").size() == 2 && list.getAdapter().getCount() == rows);
        // One more second lets rows lay out before callers read child views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return news;
    }

    @Test
    public void messageCentreListsPagesAndMarksAnOpenedNoticeRead() {
        // The second page's answer holds one more notice.
        server.answer("notice/getMsgList/2", TestBackend.ok("[{\"nt_id\":1,\"title\":\"热线变更\",\"content\":\"<p>x</p>\",\"create_time\":\"2026-11-01\"}]"));
        NewsCenterActivity news = newsCentre(NOTICES, 3);
        ListView list = news.findViewById(R.id.lv_content);
        // Request 1 is the centre's page and sends isPopup 0.
        assertTrue(server.requests("notice/getMsgList").get(1).body.contains("\"isPopup\":\"0\""));

        // An upward 300 px drag loads the next page and appends it to the three rows.
        drag(news.findViewById(R.id.refreshLayout), -300);
        TestBackend.await(() -> list.getAdapter().getCount() == 4);
        // The third request overall asks for page 2.
        assertTrue(server.requests("notice/getMsgList").get(2).body.contains("\"pageNo\":\"2\""));
        assertEquals("热线变更", ((TextView) list.getChildAt(3).findViewById(R.id.tv_news_title)).getText().toString());

        // The unread dot shows before the notice is opened.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.v_news_unread).getVisibility());
        shadowOf(list).performItemClick(0);
        TestBackend.next(WebViewActivity.class);
        // The notice is opened for a result. Handing RESULT_OK back is what writes 7_5 and hides
        // the row's dot.
        shadowOf(news).receiveResult(shadowOf(news).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtils.getBoolean("7_5", false));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.v_news_unread).getVisibility());
    }

    @Test
    public void anEmptyMessageListShowsItsEmptyStateAndTheSamePageIsAskedAgain() {
        // An empty answer gives zero rows and the 暂无消息 empty state.
        NewsCenterActivity news = newsCentre("[]", 0);
        View content = news.findViewById(R.id.refreshLayout);
        TestBackend.await(() -> texts(content, new ArrayList<>()).contains("暂无消息"));

        // With nothing loaded, load-more asks for page 1 again instead of page 2.
        drag(content, -300);
        TestBackend.await(() -> server.requests("notice/getMsgList").size() == 3);
        assertTrue(server.requests("notice/getMsgList").get(2).body.contains("\"pageNo\":\"1\""));
    }

    @Test
    public void webViewShowsANoticeLinkOrElseItsHtml() {
        NewsCenterActivity news = newsCentre(NOTICES, 3);
        ListView list = news.findViewById(R.id.lv_content);

        // Row 1 is notice 4, which has a link, so the web view loads that link under the title
        // 消息详情.
        shadowOf(list).performItemClick(1);
        WebViewActivity link = TestBackend.follow(WebViewActivity.class);
        assertEquals("消息详情", title(link));
        assertEquals("https://news.example/a.html", shadowOf((WebView) link.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Row 2 has no link, so its HTML content is loaded as data.
        shadowOf(list).performItemClick(2);
        WebViewActivity html = TestBackend.follow(WebViewActivity.class);
        assertEquals("<p>收益</p>", shadowOf((WebView) html.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    // ---------------------------------------------------------------- merchant-warning page

    @Test
    public void aMerchantWarningOpensItsPageWhoseLinksOpenAMerchantOrClose() {
        // One warning row. The row count in view2 on tab 1 follows this list.
        server.answer("data/queryMerchantEarlyWarning", TestBackend.ok("[{\"id\":\"W1\",\"warningType\":\"NO_TRAN\",\"warningTitle\":\"无交易商户\",\"waringCount\":2,\"warningUrl\":\"/warning/detail\"}]"));
        ViewGroup rows = TestBackend.tab(TestBackend.mainWindow(), 1).getView().findViewById(R.id.view2);
        TestBackend.await(() -> rows.getChildCount() == 1);

        rows.getChildAt(0).performClick();
        WebViewActivity web = TestBackend.follow(WebViewActivity.class);
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("无交易商户", title(web));
        // The page URL is the server base, then agentApi2 and the row's warningUrl, then
        // queryScope ALL, agentNo, LOGIN_TOKEN and the row's id W1 as query parameters.
        assertEquals(server.baseUrl() + "agentApi2/warning/detail?queryScope=ALL&agentNo=A9&LOGIN_TOKEN=t-1&warningId=W1",
                shadowOf(page).getLastLoadedUrl());

        // The page's WebViewClient turns a merchantDetail URL into the merchant detail screen,
        // passing merchantNo M1.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.example/merchantDetail?merchantNo=M1");
        assertEquals("M1", TestBackend.next(MenchantdetailedAct.class).getStringExtra("merchantNo"));
        // A URL carrying closeJFWin=1 finishes the activity.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.example/done?closeJFWin=1");
        assertTrue(web.isFinishing());
    }
}
