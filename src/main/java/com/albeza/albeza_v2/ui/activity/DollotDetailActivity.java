/*
 * Shows the detail of one survey order (调单) and lets the user act on it according to role and
 * status codes. initView reads orderNo, ownStatus and agentNode from the intent extras and finds
 * the views. Each onResume asks the presenter to load the order through accept(orderNo), and the
 * showSurveyOrderDetail callback fills the rows and attachment lists. That callback also derives
 * the confirm button's text and visibility, replyEnabled and singleReplyRecord. Those flags then
 * decide which items the right-nav popup offers, and the button's text decides what onClick does.
 * showSurveyMessage shows a toast and closes the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.StorageUtils;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.BankCardValidator;
import com.albeza.common.lib.utils.ImageLoader;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.NetworkUtils;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.common.lib.view.dialog.DialogUtil;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.dallot.mvp.SurveyOrderDetailPresenter;
import com.albeza.albeza_v2.dallot.mvp.SurveyOrderDetailView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

/**
 * 调单详情
 */
@PresenterBinding(SurveyOrderDetailPresenter.class)
@Route(path = "/dallot/DollotDetailActivity")
public class DollotDetailActivity extends BaseMvpActivity implements View.OnClickListener, SurveyOrderDetailView {
    private LeftRightText orderNoText;
    private LeftRightText orderTypeText;
    private LeftRightText businessTypeText;
    private LeftRightText systemNoText;
    private LeftRightText replyStatusText;
    private LeftRightText processingStatusText;
    private LeftRightText reminderCountText;
    private LeftRightText agentNoText;
    private LeftRightText cardNumText;
    private LeftRightText transAmountText;
    private LeftRightText settleAmountText;
    private LeftRightText affiliateAgentText;
    private LinearLayout replyPicsLayout;
    private LinearLayout orderPicsLayout;
    private LeftRightText replyResultText;
    private LeftRightText merNameText;
    private LeftRightText cardPersonNameText;
    private LeftRightText cardPersonMobileText;
    private LeftRightText realNameText;
    private LeftRightText cityText;
    private LeftRightText addressText;
    private LeftRightText merMobileText;
    private LeftRightText replyRemarkText;
    private LeftRightText replyTimeText;
    private LeftRightText transTypeText;
    private LeftRightText transStatusText;
    private LeftRightText sendDateText;
    private LeftRightText endDateText;
    private LeftRightText processingStatus2Text;
    private LeftRightText remarksText;
    private Button confirmButton;

    private String orderNo;//业务单号
    /**
     * Passed on to the reply screen. It comes from the extras, or from the loaded detail when the
     * extras gave none.
     */
    private String agentNode;
    private String ownStatus;//角色（0：终端，1：代理商，2：经理）
    private LinearLayout replyRecordLayout;//回复内容 布局

    /**
     * Holds the last reply detail from the server and is handed as is to the reply screen. It
     * stays null until a response carries one.
     */
    private SurveyOrderDetailInfo.ReplyDetailBean replyDetail = null;
    /**
     * True only when the server's reply record count is exactly "1". It controls the
     * multiple-replies popup item and, together with replyEnabled, the right-nav icon.
     */
    private boolean singleReplyRecord = true;//回复是否为 一次
    /**
     * After each load this equals serverFlag, because showSurveyOrderDetail assigns it from
     * serverFlag last.
     */
    private boolean replyEnabled = true;//是否可回复
    /**
     * Copied from response.isFlag() on each load. The edit item in the popup is shown only while
     * this and replyEnabled are both true.
     */
    private boolean serverFlag = true;

    @InjectPresenter
    private SurveyOrderDetailPresenter presenter;

    @Override
    protected String setTitle() {
        return "调单详情";
    }

    @Override
    protected void initView() {
        // Without extras, orderNo, ownStatus and agentNode stay null, and onResume then passes a
        // null orderNo to the presenter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo", "");
            ownStatus = bundle.getString("ownStatus", "");
            agentNode = bundle.getString("agentNode", "");
        }
        orderNoText = (LeftRightText) getViewById(R.id.lrt_order_no);
        orderTypeText = (LeftRightText) getViewById(R.id.lrt_order_type);
        businessTypeText = (LeftRightText) getViewById(R.id.lrt_businesstype);
        systemNoText = (LeftRightText) getViewById(R.id.lrt_system_no);
        replyStatusText = (LeftRightText) getViewById(R.id.lrt_replystatus);
        processingStatusText = (LeftRightText) getViewById(R.id.lrt_processingstatus);
        reminderCountText = (LeftRightText) getViewById(R.id.lrt_remindercount);
        agentNoText = (LeftRightText) getViewById(R.id.lrt_agent_no);
        cardNumText = (LeftRightText) getViewById(R.id.lrt_card_num);
        transAmountText = (LeftRightText) getViewById(R.id.lrt_transactionamount);
        settleAmountText = (LeftRightText) getViewById(R.id.lrt_settleamount);
        affiliateAgentText = (LeftRightText) getViewById(R.id.lrt_Affiliateagent);
        transTypeText = (LeftRightText) getViewById(R.id.lrt_transactiontype);
        transStatusText = (LeftRightText) getViewById(R.id.lrt_transactionstatus);
        sendDateText = (LeftRightText) getViewById(R.id.lrt_senddate);
        endDateText = (LeftRightText) getViewById(R.id.lrt_end_date);

        processingStatus2Text = (LeftRightText) getViewById(R.id.lrt_processingstatus2);
        remarksText = (LeftRightText) getViewById(R.id.lrt_remarks);

        replyRecordLayout = (LinearLayout) getViewById(R.id.ll_replyrecord);

        replyPicsLayout = (LinearLayout) getViewById(R.id.ll);//回复图片 线性布局
        orderPicsLayout = (LinearLayout) getViewById(R.id.ll2);//调单图片 线性布局

        replyResultText = (LeftRightText) getViewById(R.id.lrt_reply_result);
        merNameText = (LeftRightText) getViewById(R.id.lrt_agent_name);
        cardPersonNameText = (LeftRightText) getViewById(R.id.lrt_scardholder_name);
        cardPersonMobileText = (LeftRightText) getViewById(R.id.lrt_cardholder_phone);
        realNameText = (LeftRightText) getViewById(R.id.lrt_agent_realname);
        cityText = (LeftRightText) getViewById(R.id.lrt_city);
        addressText = (LeftRightText) getViewById(R.id.lrt_address);
        merMobileText = (LeftRightText) getViewById(R.id.lrt_agent_phone);
        replyRemarkText = (LeftRightText) getViewById(R.id.lrt_replyremarks);
        // Caps the reply remark text at 100 characters and lets it scroll inside its own view,
        // which the touch listener in eventOnClick relies on.
        replyRemarkText.getRighTextView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        replyRemarkText.getRighTextView().setMovementMethod(ScrollingMovementMethod.getInstance());
        replyTimeText = (LeftRightText) getViewById(R.id.lrt_replytime);
        confirmButton = (Button) getViewById(R.id.btn_confirm);

        initRightNav();
    }

    private void initRightNav() {
        // The nav icon opens the popup menu. Its visibility is reset after each load in
        // showSurveyOrderDetail.
        setRightResource(R.mipmap.nav_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopup();
            }
        });
    }

    @Override
    protected void eventOnClick() {
        replyRemarkText.getRighTextView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the scrolling parent from taking the gesture so the remark text can scroll
                // itself, and hands control back when the finger lifts. Returning false leaves the
                // event to the view's own handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dollot_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only when a network is available, and again on every resume, so the detail is
        // reloaded after coming back from the reply screens. Without a network nothing is
        // requested and the rows keep their current text.
        if (NetworkUtils.isNetworkAvailable(SuperApplication.getInstance().getApplicationContext())) {
            presenter.accept(orderNo);
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the confirm button and both popup items. The popup items receive this
        // listener in showMorePopup.
        switch (v.getId()) {
            case R.id.btn_confirm://立即回复或者提交回复或者查看回复记录
                // The text that showSurveyOrderDetail put on the button chooses the action. '立即回复'
                // opens the reply screen with the reply detail, and '提交回复' submits through the
                // presenter. Any other text opens the reply record list.
                String text = confirmButton.getText().toString().trim();
                if (TextUtils.equals(text, "立即回复")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("replyRecordInfo", replyDetail);
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("agentNode", agentNode);
                    goActivity("/dallot/DollotReplyActivity", bundle);
                } else if (TextUtils.equals(text, "提交回复")) {
                    submitReply();
                } else {//查看回复记录
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    goActivity("/dallot/ReplyRecordActivity", bundle);
                }
                break;
            case R.id.tv_updatedollot://修改调单
                // These clicks come from items inside the shown popup, so morePopup is set here.
                // It is nulled only when the popup is dismissed.
                if (morePopup.isShowing()) {
                    morePopup.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("agentNode", agentNode);
                bundle.putSerializable("replyRecordInfo", replyDetail);
                goActivity("/dallot/DollotReplyActivity", bundle);
                break;
            case R.id.tv_morereplay://查看多次回复
                if (morePopup.isShowing()) {
                    morePopup.dismiss();
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderNo", orderNo);
                goActivity("/dallot/ReplyRecordActivity", bundle1);
                break;
        }
    }

    /**
     * 提交回复 网络请求
     */
    private void submitReply() {
        // Submission goes through the presenter's reject call for the current order number only,
        // with no other data.
        presenter.reject(orderNo);
    }

    /**
     * Built anew on each tap of the nav icon and set back to null by dismissMorePopup when the
     * popup closes.
     */
    private PopupWindow morePopup;
    private View morePopupView;

    private void showMorePopup() {
        // The menu view is inflated fresh on each open, so item visibility follows the flags from
        // the latest load.
        morePopupView = LayoutInflater.from(this).inflate(R.layout.item_popupview_detail, null);
        TextView tv_updatedollot = (TextView) morePopupView.findViewById(R.id.tv_updatedollot);
        TextView tv_morereplay = (TextView) morePopupView.findViewById(R.id.tv_morereplay);
        tv_updatedollot.setVisibility((replyEnabled && serverFlag) ? View.VISIBLE : View.GONE);//是否可回复
        tv_morereplay.setVisibility((singleReplyRecord) ? View.VISIBLE : View.GONE);
        tv_updatedollot.setOnClickListener(this);
        tv_morereplay.setOnClickListener(this);
        // With both flags true the height wraps the content. Otherwise the height is fixed at
        // 45dp, converted to pixels.
        if (replyEnabled && singleReplyRecord) {
            morePopup = new PopupWindow(morePopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            morePopup = new PopupWindow(morePopupView, LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(45.0F, mContext));
        }
        // Setting a background drawable together with focusable and outside-touchable lets a touch
        // outside the popup dismiss it.
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(true);
        // Any dismissal goes through dismissMorePopup, which also clears the field.
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissMorePopup();
            }
        });
        if (morePopup.isShowing()) {
            morePopup.dismiss();
        }
        // Anchors the popup below the title bar's right view.
        morePopup.showAsDropDown(mRightTitle);
    }

    private void dismissMorePopup() {
        if (morePopup != null) {
            morePopup.dismiss();
            morePopup = null;
        }
    }

    @Override
    public void showSurveyOrderDetail(SurveyOrderDetailInfo response) {
        // A response without the order detail is ignored entirely, leaving earlier text, flags and
        // button state unchanged.
        SurveyOrderDetailInfo.SurveyOrderDetailBean surveyOrderDetail = response.getSurveyOrderDetail();
        if (surveyOrderDetail == null) {
            return;
        }
        serverFlag = response.isFlag();
        // The extras take precedence, and the server's agent node fills in only when none was
        // passed.
        if (TextUtils.isEmpty(agentNode)) {
            agentNode = surveyOrderDetail.getAgent_node();
        }
        orderNoText.setRightText(surveyOrderDetail.getTrans_order_no());
        orderTypeText.setRightText(surveyOrderDetail.getOrder_type_code());
        businessTypeText.setRightText(surveyOrderDetail.getOrder_service_code());
        systemNoText.setRightText(surveyOrderDetail.getAcq_reference_no());
        replyStatusText.setRightText(surveyOrderDetail.getReply_status());
        processingStatusText.setRightText(surveyOrderDetail.getDeal_status());

        // Appending "" turns the urge count into text before it is shown.
        reminderCountText.setRightText(surveyOrderDetail.getUrge_num() + "");
        agentNoText.setRightText(surveyOrderDetail.getMerchant_no());
        cardNumText.setRightText(BankCardValidator.formatCardNo(surveyOrderDetail.getTrans_account_no()));
        transAmountText.setRightText(AmountUtils.formatAmount(surveyOrderDetail.getTrans_amount()) + "");
        settleAmountText.setRightText(AmountUtils.formatAmount(surveyOrderDetail.getAmount()) + "");
        affiliateAgentText.setRightText(surveyOrderDetail.getAgent_name());
        transTypeText.setRightText(surveyOrderDetail.getPay_method());
        transStatusText.setRightText(surveyOrderDetail.getTrans_status());
        sendDateText.setRightText(surveyOrderDetail.getCreate_time());
        endDateText.setRightText(surveyOrderDetail.getReply_end_time());

        List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> picsListBeans = surveyOrderDetail.getPicsList();
        //填充调单图片
        fillPictures(picsListBeans, orderPicsLayout);

        surveyOrderDetail.getReply_status();
        String replyStatusValue = surveyOrderDetail.getReply_status_value();//回复状态

        // The display text goes to the second status row. The code value selects the remark: code
        // "8" shows the deal remark, and any other code clears it.
        String processingStatus = surveyOrderDetail.getDeal_status();//处理状态
        String processingStatusValue = surveyOrderDetail.getDeal_status_value();
        processingStatus2Text.setRightText(processingStatus);
        if (TextUtils.equals(processingStatusValue, "8")) {

            remarksText.setRightText(surveyOrderDetail.getDeal_remark());
        } else {
            remarksText.setRightText("");
        }

        //获取回复记录详细信息
        String replyRecordCount = "0";
        SurveyOrderDetailInfo.ReplyDetailBean replyDetailBean = response.getReplyDetail();

        // replyDetail is replaced only when a reply detail arrives. A response without one keeps
        // the previous reference while the reply section is hidden.
        if (null != replyDetailBean) {
            replyDetail = replyDetailBean;
            replyRecordCount = replyDetail.getReply_record_count();

            replyRecordLayout.setVisibility(View.VISIBLE);//回复记录 线性布局显示
            replyResultText.setRightText(replyDetailBean.getReply_result());
            merNameText.setRightText(replyDetailBean.getMer_name());
            cardPersonNameText.setRightText(replyDetailBean.getCard_person_name());
            cardPersonMobileText.setRightText(replyDetailBean.getCard_person_mobile());
            realNameText.setRightText(replyDetailBean.getReal_name());
            // Province and city are joined with a hyphen, so parts "A" and "B" give "A-B". A null
            // part appears as the text null.
            cityText.setRightText(replyDetailBean.getProvince() + "-" + replyDetailBean.getCity());
            addressText.setRightText(replyDetailBean.getTrans_address());
            merMobileText.setRightText(replyDetailBean.getMer_mobile());
            replyRemarkText.setRightText(replyDetailBean.getReply_remark());
            replyTimeText.setRightText(replyDetailBean.getCreate_time());
            List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> reply_picsListBeans = replyDetailBean.getPicsList();
            //填充回复图片
            fillPictures(reply_picsListBeans, replyPicsLayout);
        } else {
            replyRecordLayout.setVisibility(View.GONE);
        }

        //角色
        if (TextUtils.equals(ownStatus, "0")) {//终端
            replyEnabled = false;
            confirmButton.setVisibility(View.GONE);
            setSingleReplyRecord(replyRecordCount);
        } else if (TextUtils.equals(ownStatus, "2")) {//经理
            // For role "2", reply codes "0" and "3" show '立即回复'. Codes "1" and "4" hide the
            // button, and so does any other code.
            if (TextUtils.equals(replyStatusValue, "0") || TextUtils.equals(replyStatusValue, "3")) {
                replyEnabled = false;
                confirmButton.setText("立即回复");
                setSingleReplyRecord(replyRecordCount);
            } else if (TextUtils.equals(replyStatusValue, "1") || TextUtils.equals(replyStatusValue, "4")) {
                replyEnabled = true;
                confirmButton.setVisibility(View.GONE);
                setSingleReplyRecord(replyRecordCount);
            } else {
                replyEnabled = false;
                confirmButton.setVisibility(View.GONE);
                setSingleReplyRecord(replyRecordCount);
            }
        } else if (TextUtils.equals(ownStatus, "1")) {//代理商
            // For role "1", reply codes "0"/"3" give '立即回复' and "1"/"4" give '提交回复'. Codes "2"/"5"
            // with deal code "0" or "8" hide the button. Codes "2"/"5" with deal code "1", "4",
            // "5" or "7" give '立即回复' again, and other combinations hide the button. For example,
            // reply "5" with deal "7" gives '立即回复'.
            if (TextUtils.equals(replyStatusValue, "0") || TextUtils.equals(replyStatusValue, "3")) {//待回复
                replyEnabled = false;
                confirmButton.setText("立即回复");
                setSingleReplyRecord(replyRecordCount);
            } else if (TextUtils.equals(replyStatusValue, "1") || TextUtils.equals(replyStatusValue, "4")) {//已回复
                replyEnabled = true;
                confirmButton.setText("提交回复");
                setSingleReplyRecord(replyRecordCount);
            } else if ((TextUtils.equals(replyStatusValue, "2") || TextUtils.equals(replyStatusValue, "5")) && (TextUtils.equals(processingStatusValue, "0") || TextUtils.equals(processingStatusValue, "8"))) {
                confirmButton.setVisibility(View.GONE);
                replyEnabled = true;
                setSingleReplyRecord(replyRecordCount);
            } else if ((TextUtils.equals(replyStatusValue, "2") || TextUtils.equals(replyStatusValue, "5")) && (TextUtils.equals(processingStatusValue, "1") || TextUtils.equals(processingStatusValue, "4") || TextUtils.equals(processingStatusValue, "5") || TextUtils.equals(processingStatusValue, "7"))) {
                confirmButton.setText("立即回复");
                replyEnabled = false;
                setSingleReplyRecord(replyRecordCount);
            } else {
                confirmButton.setVisibility(View.GONE);
                replyEnabled = false;
                setSingleReplyRecord(replyRecordCount);
            }
        } else {
            confirmButton.setVisibility(View.GONE);
            replyEnabled = false;
            setSingleReplyRecord(replyRecordCount);
        }

        // Whatever the role branches set, replyEnabled ends up equal to the server flag.
        if (serverFlag) {
            replyEnabled = true;
        } else {
            replyEnabled = false;

        }
        // The nav icon is hidden only when neither popup item could be offered. For example,
        // serverFlag false with a record count of "2" hides it.
        if (!replyEnabled && !singleReplyRecord) {
            mRightTitle.setVisibility(View.GONE);
        } else {
            mRightTitle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showSurveyMessage(String message) {
        // Shows the message only if it is non-empty, but closes the screen in either case.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);

        }
        finish();
    }

    /**
     * 填充图片
     */
    private void fillPictures(List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> picsList, @NonNull LinearLayout pictureLayout) {
        // A null or empty list clears and hides the layout, so attachments from an earlier load
        // never remain.
        if (null == picsList || picsList.isEmpty()) {
            pictureLayout.removeAllViews();
            pictureLayout.setVisibility(View.GONE);
            return;
        }

        pictureLayout.removeAllViews();
        pictureLayout.setVisibility(View.VISIBLE);
        // Each picture becomes a row labelled 附件1, 附件2 and so on, with the file name on the right
        // coloured unify_blue. The URL is stored as the right text view's tag for the click
        // listener.
        for (int i = 0; i < picsList.size(); i++) {
            SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean pictureData = picsList.get(i);
            final String aliYunUrl = pictureData.getAliYunUrl();
            final String pictureName = pictureData.getPictureName();
            final LeftRightText attachmentText = new LeftRightText(mContext);
            attachmentText.setRightTextClick(attachmentClickListener);
            attachmentText.setLeftText("附件" + (i + 1));
            attachmentText.getRighTextView().setTag(aliYunUrl);
            attachmentText.setRightTextColor(pictureName, R.color.unify_blue);

            pictureLayout.addView(attachmentText);
        }

    }

    /**
     * Reads the download URL from the view's tag and the file name from its text, both set in
     * fillPictures.
     */
    final View.OnClickListener attachmentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {//为TextView设置点击监听 下载操作
            TextView textView = (TextView) v;
            String downloadUrl = (String) textView.getTag();//下载地址
            String downloadFileName = textView.getText().toString().trim();//下载文件名
            // Anything other than a non-empty http or https URL with a non-empty file name is
            // ignored.
            if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(downloadFileName) || !URLUtil.isNetworkUrl(downloadUrl)) {
                return;
            }
            // Network type 0 stops here and type 1 downloads at once. Any other type asks for
            // confirmation first, unless a file with this name already exists in storage.
            int netType = ActivityUtils.getNetworkType(mContext);
            if (netType == 0) {
                return;
            }
            boolean isExists = StorageUtils.isFileExists(downloadFileName);
            if (1 == netType || isExists) {//WIFI状态或者当前附件已经下载过（不用再弹提示框）
                ImageLoader.with(mContext).setUrl(downloadUrl).setFileName(downloadFileName).build().download();
            } else {
                downloadWithMobileWarning(downloadFileName, downloadUrl);
            }
        }
    };

    private void setSingleReplyRecord(String replyRecordCount) {
        // Only the exact text "1" counts as a single record. "0", "2", null or any other value
        // gives false.
        if (TextUtils.equals(replyRecordCount, "1")) {
            singleReplyRecord = true;
        } else {
            singleReplyRecord = false;
        }
    }

    /**
     * 通过移动网络下载
     */
    private void downloadWithMobileWarning(String fileName, final String url) {
        final String tempFileName = fileName;
        // The listener passed to the dialog runs the same download as the direct path in
        // attachmentClickListener, with the same URL and file name.
        CustomDialog dialog = DialogUtil.getDoubleCustomDialog(mContext, "温馨提示", "您正在使用手机网络，\n是否继续下载文件？", "取消", "继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader.with(mContext).setUrl(url).setFileName(tempFileName).build().download();
            }
        });
        // Showing is skipped if the dialog could not be built, the activity is finishing, or the
        // dialog is already showing.
        if (dialog != null && !isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
