/*
 * Shows a list of notices, passed in the launching Intent as a serialized list, one at a time in a
 * centered dialog-style window about three quarters of the screen wide. initView shows the first
 * notice and chooses between the single "know" button and the skip/next button row based on the
 * count. Each click then advances currentIndex, marks notices as read in SpUtils under a key built
 * from the user id and notice id, or opens the web view for the current notice. currentIndex and
 * noticeCount are shared by initView and every click branch, so initView must run before any click
 * is handled.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

/**
 * 弹窗展示公告信息
 */
@Route(path = "/config/path/PopupNoticeInfoDialog")
public class PopupNoticeInfoDialogAct extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_more)
    TextView tv_content_more;

    @BindView(R.id.tv_skipall)
    TextView tv_skipall;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_know)
    TextView tv_know;
    @BindView(R.id.ll_buttlinear01)
    LinearLayout ll_buttlinear01;

    /**
     * Filled from the Intent in initView and indexed by every later step, so it must hold at least
     * one item: notices.get(0) throws on an empty list.
     */
    List<NoticeInfo.DataBean> notices;

    @Override
    protected int getContentView() {
        // Sizes the window as a side effect of returning the layout id.
        Window dialogWindow = getWindow();

        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        // Integer division by 4 and then times 3 gives three quarters of the screen width. For
        // example, a 1080 px screen gives 270 * 3 = 810 px.
        int width = ActivityUtils.getScreenWidth(mContext)/4;
        int height = ActivityUtils.getScreenHeight(mContext)/4;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = width * 3;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        return R.layout.activity_popup_notice_info_dialog;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void initView() {
        notices = (List<NoticeInfo.DataBean>) getIntent().getSerializableExtra("dataSerializable");
        // Set here so that the click branches see the real count; the field starts at 0.
        noticeCount = notices.size();

        if (noticeCount > 1){
            ll_buttlinear01.setVisibility(View.VISIBLE);
            tv_know.setVisibility(View.GONE);
            // The label shows the position as "(1/n)", with n = noticeCount, so 3 notices give
            // "(1/3)". Html.fromHtml applies a different font color to the word and to the
            // counter.
            String str = "<font color=\"#1d1e21\">"+"下一条"+"</font>"+"<font color=\"#999999\">"+"("+1+"/"+noticeCount+")"+"</font>";
            tv_next.setText(Html.fromHtml(str));
        }else {
            ll_buttlinear01.setVisibility(View.GONE);
            tv_know.setVisibility(View.VISIBLE);
        }

        NoticeInfo.DataBean bean = notices.get(0);
        tv_title.setText(bean.getTitle());
        // When the first notice has no content, the body keeps its layout text and nothing below
        // runs.
        if (TextUtils.isEmpty(bean.getContent()))return;

        // Strips tags, removes all whitespace, then turns &nbsp; into a space, so the only spaces
        // left come from &nbsp;. Text over 150 chars is cut to 150 plus "...".
        String conntent = bean.getContent().replaceAll("<[^<>]*?>", "").replaceAll("</[^<>]*?>", "").replaceAll("\\s+", "").replaceAll("&nbsp;", " ");
        String content;
        // A 200-char stripped body becomes its first 150 chars plus "...", which is 153 chars
        // shown.
        if (conntent.length() > 150) {
            content = conntent.substring(0, 150) + "...";
        }else {
            content = conntent;
        }
        tv_content.setText(content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        tv_skipall.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_know.setOnClickListener(this);
        tv_content_more.setOnClickListener(this);
    }

    /**
     * Index of the notice on screen. It starts at 0 to match initView showing notices.get(0).
     */
    private int  currentIndex = 0; // 控制第几页
    private int noticeCount = 0; // 消息数量
    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.tv_skipall:
                // Marks every notice as read by storing true under "userId_ntId". For example,
                // user 42 and notice 7 give the key "42_7". The thread then blocks for 200 ms
                // before the activity finishes.
                for (int i=0; i<noticeCount; i++) {
                    String nt_id = notices.get(i).getNt_id() + "";
                    SpUtils.putBoolean(String.format("%s_%s", UserManager.getInstance().getUserId(), nt_id),true);
                }
                SystemClock.sleep(200);
                finish();
                break;
            case R.id.tv_next:
                // Trace with 3 notices: the first click makes the index 1, and 3-1=2 > 1, so the
                // label becomes "(2/3)". The second click makes it 2, and 3-2=1 is not > 1, so the
                // else branch runs.
                currentIndex ++ ;
                if (currentIndex <= noticeCount){
                    if (noticeCount -currentIndex > 1){
                        String str = "<font color=\"#1d1e21\">"+"下一条"+"</font>"+"<font color=\"#999999\">"+"("+(currentIndex+1)+"/"+noticeCount+")"+"</font>";
                        tv_next.setText(Html.fromHtml(str));
                    }else {
                        // Pins the index to the last notice so that notices.get below stays in
                        // range. It also swaps the button row for the single know button.
                        currentIndex = noticeCount - 1;
                        ll_buttlinear01.setVisibility(View.GONE);
                        tv_know.setVisibility(View.VISIBLE);
                    }

                    NoticeInfo.DataBean bean = notices.get(currentIndex);
                    tv_title.setText(bean.getTitle());
                    // Unlike initView, this clears the body so that the previous notice's text
                    // does not stay on screen.
                    if (TextUtils.isEmpty(bean.getContent())) {
                        tv_content.setText("");
                        return;
                    }

                    String conntent = bean.getContent().replaceAll("<[^<>]*?>", "").replaceAll("</[^<>]*?>", "").replaceAll("\\s+", "").replaceAll("&nbsp;", " ");
                    String content;
                    if (conntent.length() > 150) {
                        content = conntent.substring(0, 150) + "...";
                    }else {
                        content = conntent;
                    }
                    tv_content.setText(content);
                }

                break;
            case R.id.tv_know:
                finish();
                break;
            case R.id.tv_content_more:
                // Marks only the current notice as read, then opens the web view. Title, flag and
                // link go in the Bundle, while the full unstripped content goes through SpUtils
                // under "news_content". If the content is empty, the notice is still marked read
                // but nothing opens.
                if (currentIndex<noticeCount){
                    NoticeInfo.DataBean ndb = notices.get(currentIndex);

                    String nt_id = ndb.getNt_id() + "";
                    SpUtils.putBoolean(String.format("%s_%s", UserManager.getInstance().getUserId(), nt_id), true);
                    String link = ndb.getLink();
                    if (TextUtils.isEmpty(ndb.getContent()))return;
                    String content = ndb.getContent();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "消息详情");
                    bundle.putString("intent_flag", "news_center");
                    bundle.putString("link", link);
                    SpUtils.putString("news_content", content);
                    goActivity("/config/path/WebViewActivity", bundle);
                }
                break;
        }
    }
}
