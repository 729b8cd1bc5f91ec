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
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.albeza_v2.ui.activity.DallotActivity;
import com.albeza.albeza_v2.ui.activity.DallotListActivity;
import com.albeza.albeza_v2.ui.activity.DallotSelectViewActivity;
import com.albeza.albeza_v2.ui.activity.DollotDetailActivity;
import com.albeza.albeza_v2.ui.activity.DollotReplyActivity;
import com.albeza.albeza_v2.ui.activity.ListAgentInfoAct;
import com.albeza.albeza_v2.ui.activity.ReplyRecordActivity;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LeftRightText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Date;

import javax.imageio.ImageIO;

import backend.BackendStandIn;

/**
 * Work orders (调单) from the App tab: the search form with its option picker, the list
 * and a work order's detail with its attachments, the reply, the final submit
 * and the reply history.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderJobsTest extends StandInTest {
    private static final String LIST = "surveyOrderInfo/selectSurveyOrderByConditions";
    private static final String DETAIL = "surveyOrderInfo/selectSurveyOrderDetail/D1";
    private static final String REPLY = "surveyOrderInfo/insertOrUpdateReply";
    /** A one-pixel picture whose bytes all pass as text. */
    static final String GIF = "GIF89a\u0001\u0000\u0001\u0000\u0000\u0000\u0000,\u0000\u0000\u0000\u0000\u0001\u0000\u0001\u0000\u0000\u0002\u0002D\u0001\u0000;";

    @Before
    public void setUp() throws Exception {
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
        pick(search, search.findViewById(R.id.send_date).findViewById(R.id.input_1));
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
                && body.contains("\"agent_node\":\"0-A9-A1\"") && body.contains("\"agent_name\":\"\"")
                && body.contains("\"create_time_start\":\"" + DateUtils.format(new Date(), "yyyy-MM-dd") + "\""));

        server.answer(LIST, TestBackend.ok("{\"list\":[" + order("D3", "1") + "]}"));
        dragUp(list.findViewById(R.id.refreshLayout), rows);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        assertEquals(1, server.requests(LIST + "/2/10").size());
    }

    /** The latest dialog: checks its message and presses its confirming button. */
    private static void confirm(String message) {
        TestBackend.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView shown = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.lib_dialog_message);
            return shown != null && message.contentEquals(shown.getText());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_positive).performClick();
        idle();
    }

    @Test
    public void detailShowsTheOrderAndDownloadsAnAttachmentAfterTheMobileDataWarning() {
        server.answer("files", GIF);
        DollotDetailActivity detail = detail("1", "0", "null");
        assertEquals("2", right(detail, R.id.lrt_remindercount));
        assertEquals("演示代理商", right(detail, R.id.lrt_Affiliateagent));
        assertEquals("1234.50", right(detail, R.id.lrt_transactionamount));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_replyrecord).getVisibility());
        assertEquals("立即回复", ((TextView) detail.findViewById(R.id.btn_confirm)).getText().toString());
        LeftRightText attachment = (LeftRightText) ((ViewGroup) detail.findViewById(R.id.ll2)).getChildAt(0);
        assertEquals("a.jpg", attachment.getRighText());
        attachment.getRighTextView().performClick();
        confirm("您正在使用手机网络，\n是否继续下载文件？");
        TestBackend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件已保存到"));
        assertEquals(1, server.requests("files/a.jpg").size());
    }

    /** Taps the field and confirms the picker it opens over the screen as it stands. */
    private static void pick(Activity screen, View field) {
        field.performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(click(content.getChildAt(content.getChildCount() - 1), "确定"));
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The JSON "params" part of the reply. */
    private static JsonObject params(BackendStandIn.Request request) {
        String body = request.body;
        int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"params\"")) + 4;
        return new JsonParser().parse(body.substring(start, body.indexOf("\r\n--", start))).getAsJsonObject();
    }

    /** Presses save, passes the mobile-data warning and waits for the reply to reach the server. */
    private BackendStandIn.Request save(DollotReplyActivity reply, int sent) {
        reply.findViewById(R.id.btn_confirm).performClick();
        confirm("您正在使用手机网络，\n是否继续上传文件？");
        TestBackend.await(() -> server.requests(REPLY).size() > sent);
        return server.requests(REPLY).get(sent);
    }

    @Test
    public void replyIsSavedWithItsFieldsAndPhotoAndGoesOnWhenConfirmed() throws Exception {
        server.answer("surveyOrderInfo/selectBySysKey/ORDER_REPLY_RESULT", TestBackend.ok("[{\"sys_name\":\"商户配合\",\"sys_value\":\"1\"}]"));
        server.answer(REPLY, TestBackend.ok("{\"continueCommit\":true,\"msg\":\"已有回复，是否继续提交？\"}"));
        DollotDetailActivity detail = detail("1", "0", "null");
        detail.findViewById(R.id.btn_confirm).performClick();
        DollotReplyActivity reply = TestBackend.follow(DollotReplyActivity.class);
        choose(reply, R.id.hiv_reply_result, 0);
        type(reply, R.id.let_agent_name, "朝阳便利店");
        pick(reply, reply.findViewById(R.id.hiv_city));
        type(reply, R.id.let_address, "朝阳路1号");
        type(reply, R.id.let_agent_phone, "13800138001");
        type(reply, R.id.let_replyremarks, "已核实交易");
        reply.findViewById(R.id.rl_add_image).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        File photo = File.createTempFile("album", ".jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Intent album = shadowOf(reply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(reply).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        BackendStandIn.Request first = save(reply, 0);
        JsonObject params = params(first);
        assertEquals("D1", params.get("order_no").getAsString());
        assertEquals("0-A9", params.get("agent_node").getAsString());
        assertEquals(false, params.get("continueCommit").getAsBoolean());
        JsonObject fields = new JsonParser().parse(params.get("replyDetail").getAsString()).getAsJsonObject();
        assertEquals("1", fields.get("reply_result").getAsString());
        assertEquals("13800138001", fields.get("mer_mobile").getAsString());
        assertEquals(((HorizontalItemView) reply.findViewById(R.id.hiv_city)).getRightText(), fields.get("province_city").getAsString());
        assertTrue(first.body, first.body.matches("(?s).*name=\"file\"; filename=\"7_\\d+\\.jpg\".*"));

        server.answer(REPLY, TestBackend.ok("{\"continueCommit\":false,\"msg\":\"回复成功\"}"));
        confirm("已有回复，是否继续提交？");
        TestBackend.await(() -> server.requests(REPLY).size() == 2);
        assertEquals(true, params(server.requests(REPLY).get(1)).get("continueCommit").getAsBoolean());
        confirm("回复成功");
        assertTrue(reply.isFinishing());
    }

    @Test
    public void anEmptyReplyAsksForItsResultAndSendsNothing() {
        DollotDetailActivity detail = detail("1", "0", "null");
        detail.findViewById(R.id.btn_confirm).performClick();
        DollotReplyActivity reply = TestBackend.follow(DollotReplyActivity.class);
        reply.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择回复结果", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(REPLY).isEmpty());
    }

    /** A saved reply, with one picture, as the detail answer carries it. */
    private String savedReply() {
        return "{\"reply_result\":\"商户配合\",\"reply_result_value\":\"1\",\"mer_name\":\"朝阳便利店\",\"province\":\"北京市\",\"city\":\"朝阳区\","
                + "\"trans_address\":\"朝阳路1号\",\"mer_mobile\":\"13800138001\",\"reply_remark\":\"已核实\",\"reply_record_count\":\"1\","
                + "\"picsList\":[{\"aliYunUrl\":\"" + server.baseUrl() + "files/r1.jpg\",\"pictureName\":\"r1.jpg\"}]}";
    }

    /** Opens the detail's "more" menu and taps the item with this text. */
    private static void more(DollotDetailActivity detail, int item) {
        detail.findViewById(R.id.lib_right_title).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void aSavedReplyIsModifiedFromItsFieldsAndPicture() {
        server.answer("files", GIF);
        server.answer(REPLY, TestBackend.ok("{\"continueCommit\":false,\"msg\":\"修改成功\"}"));
        DollotDetailActivity detail = detail("1", "1", savedReply());
        assertEquals("北京市-朝阳区", right(detail, R.id.lrt_city));
        assertEquals("r1.jpg", ((LeftRightText) ((ViewGroup) detail.findViewById(R.id.ll)).getChildAt(0)).getRighText());
        more(detail, R.id.tv_updatedollot);
        DollotReplyActivity reply = TestBackend.follow(DollotReplyActivity.class);
        ViewGroup images = reply.findViewById(R.id.layout_image);
        TestBackend.await(() -> images.getChildCount() == 2);
        assertEquals("商户配合", ((HorizontalItemView) reply.findViewById(R.id.hiv_reply_result)).getRightText());
        type(reply, R.id.let_replyremarks, "已再次核实");
        BackendStandIn.Request sent = save(reply, 0);
        JsonObject fields = new JsonParser().parse(params(sent).get("replyDetail").getAsString()).getAsJsonObject();
        assertEquals("北京市-朝阳区", fields.get("province_city").getAsString());
        assertEquals("已再次核实", fields.get("reply_remark").getAsString());
        assertTrue(sent.body, sent.body.contains("name=\"file\"; filename=\"r1.jpg\""));
        confirm("修改成功");
    }

    @Test
    public void finalReplyIsSubmittedAndTheDetailCloses() {
        server.answer("surveyOrderInfo/updateReplyStatus", TestBackend.ok("{\"status\":true,\"msg\":\"提交成功\"}"));
        DollotDetailActivity detail = detail("1", "1", savedReply());
        TextView submit = detail.findViewById(R.id.btn_confirm);
        assertEquals("提交回复", submit.getText().toString());
        submit.performClick();
        TestBackend.await(detail::isFinishing);
        assertEquals(1, server.requests("surveyOrderInfo/updateReplyStatus/D1/7").size());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedFinalSubmitIsShownAndTheDetailStays() {
        server.answer("surveyOrderInfo/updateReplyStatus", TestBackend.ok("{\"status\":false,\"msg\":\"回复已过期\"}"));
        DollotDetailActivity detail = detail("1", "1", savedReply());
        detail.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(() -> ShadowToast.showedToast("回复已过期"));
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void replyHistoryListsTheRepliesPageByPage() {
        String record = "{\"create_time\":\"2024-05-02 10:00\",\"reply_result\":\"商户配合\",\"mer_name\":\"朝阳便利店\",\"province_city\":\"北京市-朝阳区\",\"trans_address\":\"朝阳路1号\"}";
        server.answer("surveyOrderInfo/selectReplyRecord", TestBackend.ok("{\"list\":[" + record + "," + record + "]}"));
        more(detail("1", "1", savedReply()), R.id.tv_morereplay);
        ReplyRecordActivity history = TestBackend.follow(ReplyRecordActivity.class);
        ListView rows = history.findViewById(R.id.lv_result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals("北京市-朝阳区 朝阳路1号", text(rows, 0, R.id.tv_record_address));
        assertEquals(1, server.requests("surveyOrderInfo/selectReplyRecord/1/10/D1").size());
        server.answer("surveyOrderInfo/selectReplyRecord", TestBackend.ok("{\"list\":[" + record + "]}"));
        dragUp(history.findViewById(R.id.refreshLayout), rows);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        assertEquals(1, server.requests("surveyOrderInfo/selectReplyRecord/2/10/D1").size());
    }
}
