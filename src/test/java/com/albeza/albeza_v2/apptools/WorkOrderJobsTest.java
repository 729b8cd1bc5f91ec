package com.albeza.albeza_v2.apptools;

import static com.albeza.albeza_v2.apptools.AppToolsJobsTest.dragUp;
import static com.albeza.albeza_v2.apptools.AppToolsJobsTest.idle;
import static com.albeza.albeza_v2.apptools.AppToolsJobsTest.open;
import static com.albeza.albeza_v2.apptools.AppToolsJobsTest.returned;
import static com.albeza.albeza_v2.apptools.AppToolsJobsTest.text;
import static com.albeza.albeza_v2.apptools.AppToolsJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.ui.activity.DallotActivity;
import com.albeza.albeza_v2.ui.activity.DallotListActivity;
import com.albeza.albeza_v2.ui.activity.DallotSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.DollotDetailActivity;
import com.albeza.albeza_v2.ui.activity.DollotReplyActivity;
import com.albeza.albeza_v2.ui.activity.ListAgentInfoAct;
import com.albeza.albeza_v2.ui.activity.ReplyRecordActivity;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LeftRightText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendStandIn;

/**
 * Work orders (调单) from the App tab: the search form with its option picker (J82, J92), the list
 * and a work order's detail with its attachments (J83), the reply (J84), the final submit (J85)
 * and the reply history (J86).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderJobsTest {
    private static final String LIST = "surveyOrderInfo/selectSurveyOrderByConditions";
    private static final String DETAIL = "surveyOrderInfo/selectSurveyOrderDetail/D1";
    private static final String REPLY = "surveyOrderInfo/insertOrUpdateReply";
    private BackendStandIn server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String order(String no, String ownStatus) {
        return "{\"order_no\":\"" + no + "\",\"own_status\":\"" + ownStatus + "\",\"agent_node\":\"0-A9\",\"merchant_no\":\"M" + no
                + "\",\"order_type_code\":\"风险调单\",\"reply_status\":\"待回复\",\"create_time\":\"2024-05-01\",\"reply_end_time\":\"2024-05-08\"}";
    }

    /** Taps the row and picks the given option of the option screen it opens. */
    private void choose(Activity form, int row, int option) {
        form.findViewById(row).performClick();
        DallotSelectViewActivity picker = TestBackend.follow(DallotSelectViewActivity.class);
        ViewGroup options = picker.findViewById(R.id.layout_content);
        TestBackend.await(() -> options.getChildCount() > option);
        options.getChildAt(option).performClick();
        returned(form, picker);
    }

    /** The list as the search form opens it, its first page shown. */
    private DallotListActivity list(DallotActivity search) {
        search.findViewById(R.id.btn_confirm).performClick();
        DallotListActivity list = TestBackend.follow(DallotListActivity.class);
        ListView rows = list.findViewById(R.id.lv_result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestBackend.await(() -> rows.getAdapter().getCount() > 0);
        return list;
    }

    /** A work order's detail, as a row of the list opens it, with the given answer. */
    private DollotDetailActivity detail(String ownStatus, String replyStatus, String replyDetail) {
        server.answer(LIST, TestBackend.ok("{\"list\":[" + order("D1", ownStatus) + "]}"));
        server.answer(DETAIL, TestBackend.ok("{\"flag\":true,\"surveyOrderDetail\":{\"order_no\":\"D1\",\"trans_order_no\":\"T100\","
                + "\"order_type_code\":\"风险调单\",\"reply_status\":\"待回复\",\"reply_status_value\":\"" + replyStatus + "\",\"deal_status\":\"未处理\","
                + "\"deal_status_value\":\"0\",\"urge_num\":2,\"merchant_no\":\"M1\",\"trans_amount\":1234.5,\"agent_name\":\"演示代理商\","
                + "\"picsList\":[{\"aliYunUrl\":\"" + server.baseUrl() + "files/a.jpg\",\"pictureName\":\"a.jpg\"}]},\"replyDetail\":" + replyDetail + "}"));
        ListView rows = list(open("调单管理", DallotActivity.class)).findViewById(R.id.lv_result);
        rows.performItemClick(null, 0, 0);
        DollotDetailActivity detail = TestBackend.follow(DollotDetailActivity.class);
        TestBackend.await(() -> "T100".equals(right(detail, R.id.lrt_order_no)));
        return detail;
    }

    private static String right(Activity screen, int id) {
        return ((LeftRightText) screen.findViewById(id)).getRighText();
    }

    @Test
    public void searchSendsTheFormsChoicesAndListsTheOrdersPageByPage() {
        server.answer("surveyOrderInfo/selectBySysKey/ORDER_TYPE_CODE", TestBackend.ok("[{\"sys_name\":\"风险调单\",\"sys_value\":\"R\"},"
                + "{\"sys_name\":\"交易调单\",\"sys_value\":\"T\"}]"));
        server.answer(LIST, TestBackend.ok("{\"list\":[" + order("D1", "1") + "," + order("D2", "1") + "]}"));
        DallotActivity search = open("调单管理", DallotActivity.class);
        choose(search, R.id.hiv_dallottype, 1);
        assertEquals("交易调单", ((HorizontalItemView) search.findViewById(R.id.hiv_dallottype)).getRightText());
        type(search, R.id.let_order, "D2");
        search.findViewById(R.id.tv_unchecked).performClick();
        server.answer("agentInfo/listAgentInfo", TestBackend.ok("[{\"agentNo\":\"A1\",\"agentNode\":\"0-A9-A1\",\"agentName\":\"张三代理\"}]"));
        search.findViewById(R.id.tv_select_agent).performClick();
        ListAgentInfoAct agents = TestBackend.follow(ListAgentInfoAct.class);
        ListView agentRows = agents.findViewById(R.id.lv_agent);
        TestBackend.await(() -> agentRows.getAdapter().getCount() > 0);
        agentRows.performItemClick(null, 0, 0);
        returned(search, agents);
        assertEquals("张三代理", ((TextView) search.findViewById(R.id.et_agent_input)).getText().toString());
        DallotListActivity list = list(search);
        ListView rows = list.findViewById(R.id.lv_result);
        assertEquals("MD2", text(rows, 1, R.id.tv_dallot_merchant_no));
        String body = server.requests(LIST + "/1/10").get(0).body;
        assertTrue(body, body.contains("\"order_type_code\":\"T\"") && body.contains("\"order_no\":\"D2\"")
                && body.contains("\"flag\":\"0\"") && body.contains("\"agent_no\":\"A9\"")
                && body.contains("\"agent_node\":\"0-A9-A1\"") && body.contains("\"agent_name\":\"\""));

        server.answer(LIST, TestBackend.ok("{\"list\":[" + order("D3", "1") + "]}"));
        dragUp(list.findViewById(R.id.refreshLayout), rows);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        assertEquals(1, server.requests(LIST + "/2/10").size());
    }
}
