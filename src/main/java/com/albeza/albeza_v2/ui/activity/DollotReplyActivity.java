/*
 * Runs a reply form for one order: it reads the saved reply detail, order number and agent node
 * from the launching intent, fills the inputs and restores up to six pictures. Pictures are
 * restored from a local folder or downloaded into it. Picture paths live in imagePaths, and names
 * that fail file-name validation go to unresolvedPictures. The two lists together are capped at
 * six, which decides whether the add-picture tile shows. On confirm, validateInput and a network
 * check gate submitReply, which packs the form into a bean and hands it, with both picture lists,
 * to the presenter. The presenter answers through showInsertOrUpdateReply, which may ask to
 * resubmit with continueCommit set.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.ABPhotoActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.FileUtils;
import com.albeza.common.lib.utils.ImageLoader;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.StorageUtils;
import com.albeza.common.lib.view.DeleteImageView;
import com.albeza.common.lib.view.FlowLayout;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.common.lib.view.dialog.DialogUtil;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.dallot.mvp.InsertOrUpdateReplyPresenter;
import com.albeza.albeza_v2.dallot.mvp.InsertOrUpdateReplyView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 调单回复
 */
@Route(path = "/dallot/DollotReplyActivity")
@PresenterBinding(value = InsertOrUpdateReplyPresenter.class)
public class DollotReplyActivity extends ABPhotoActivity implements View.OnClickListener, View.OnTouchListener, DeleteImageView.OnDeleteClickListener, InsertOrUpdateReplyView {
    private HorizontalItemView replyResultItem, cityItem;
    private LabelEditText merchantNameEdit;
    private LabelEditText cardholderNameEdit;
    private LabelEditText cardholderPhoneEdit;
    private LabelEditText agentRealNameEdit;
    private LabelEditText addressEdit;
    private LabelEditText merchantPhoneEdit;
    private LabelEditText remarkEdit;
    private FlowLayout imageLayout;
    private RelativeLayout addImageLayout;
    private PopupWindow popupWindow;
    private TranslateAnimation slideAnimation;
    private View popupView;
    private Button confirmButton;
    private List<String> imagePaths;// 图片路径
    private int selectedIndex;
    /**
     * Folder where downloaded reply pictures are stored and looked up by name; hasLocalFile and
     * loadPictures both resolve file names against it.
     */
    private String storageDir = StorageUtils.ROOT_PATH + "/albeza_v2/"; //下载图片到本地的地址
    /**
     * Passed to the presenter on every submit; it starts false and only showContinueDialog sets it
     * true, and nothing here resets it, so every later submit also sends true.
     */
    private boolean continueCommit = false;
    @InjectPresenter
    private InsertOrUpdateReplyPresenter presenter;
    /**
     * Picture names that could not be turned into local files; they get no view but still count
     * toward the six-picture cap and are sent with the reply.
     */
    private List<String> unresolvedPictures = new ArrayList<>(6);
    private String agentNode;
    private String orderNo;
    private SurveyOrderDetailInfo.ReplyDetailBean replyDetail;
    private String replyId, resultTag;

    @Override
    protected void initView() {
        // Without extras, replyDetail stays null and orderNo and agentNode stay null, so the form
        // opens empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            replyDetail = (SurveyOrderDetailInfo.ReplyDetailBean) bundle.getSerializable("replyRecordInfo");
            orderNo = bundle.getString("orderNo", "");
            agentNode = bundle.getString("agentNode", "");
        }
        unresolvedPictures.clear();
        // Capacity six matches the picture cap enforced in addPictureView, onDelete and
        // onPhotoResult.
        imagePaths = new ArrayList<>(6);
        bindViews();
        imageLayout = (FlowLayout) getViewById(R.id.layout_image);
        // addImageLayout must be assigned before loadPictures runs, because addPictureView sets
        // its visibility and copies its layout params.
        addImageLayout = (RelativeLayout) getViewById(R.id.rl_add_image);
        confirmButton = (Button) getViewById(R.id.btn_confirm);

        loadPictures();
    }

    //初始化输入项并回填回复信息
    private void bindViews() {
        replyResultItem = (HorizontalItemView) getViewById(R.id.hiv_reply_result);
        merchantNameEdit = (LabelEditText) getViewById(R.id.let_agent_name);
        cardholderNameEdit = (LabelEditText) getViewById(R.id.let_scardholder_name);
        cardholderPhoneEdit = (LabelEditText) getViewById(R.id.let_cardholder_phone);
        agentRealNameEdit = (LabelEditText) getViewById(R.id.let_agent_realname);
        addressEdit = (LabelEditText) getViewById(R.id.let_address);
        merchantPhoneEdit = (LabelEditText) getViewById(R.id.let_agent_phone);
        remarkEdit = (LabelEditText) getViewById(R.id.let_replyremarks);
        // The 100-character remark box can scroll inside the page, which is why it gets this
        // activity's onTouch handler.
        remarkEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        remarkEdit.getEditText().setOnTouchListener(this);
        addressEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        // Eleven characters together with the regex in validateInput means only an 11-digit number
        // starting with 1 passes.
        merchantPhoneEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        merchantPhoneEdit.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        cityItem = (HorizontalItemView) getViewById(R.id.hiv_city);
        // With no saved reply, the inputs keep their layout defaults, such as the placeholder text
        // validateInput rejects.
        if (replyDetail == null) return;
        replyResultItem.setRightText(replyDetail.getReply_result());
        // The visible text is the result's name, which validateInput checks, while the tag holds
        // its value, which submitReply actually sends.
        replyResultItem.getRightTv().setTag(replyDetail.getReply_result_value());
        merchantNameEdit.setEditContent(replyDetail.getMer_name());
        cardholderNameEdit.setEditContent(replyDetail.getCard_person_name());
        cardholderPhoneEdit.setEditContent(replyDetail.getCard_person_mobile());
        agentRealNameEdit.setEditContent(replyDetail.getReal_name());
        addressEdit.setEditContent(replyDetail.getTrans_address());
        merchantPhoneEdit.setEditContent(replyDetail.getMer_mobile());
        remarkEdit.setEditContent(replyDetail.getReply_remark());
        cityItem.setRightText(replyDetail.getProvince() + "-" + replyDetail.getCity());
    }

    private void loadPictures() {
        if (replyDetail == null) return;
        List<SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean> list = replyDetail.getPicsList();
        if (list == null) return;

        // Each picture takes one of three routes: reuse a same-named local file, download it into
        // storageDir, or, if the name is invalid, be recorded in unresolvedPictures.
        for (int i = 0; i < list.size(); i++) {
            SurveyOrderDetailInfo.SurveyOrderDetailBean.PicsListBean picsListBean = list.get(i);
            String filename = picsListBean.getPictureName();
            if (FileUtils.isValidFileName(filename)) {
                String imgUrl = picsListBean.getAliYunUrl();
                File file = new File(storageDir, filename);
                if (hasLocalFile(filename)) {
                    addPictureView(file);
                } else {
                    // Downloads finish asynchronously, so these pictures can appear after ones
                    // found locally and in a different order.
                    ImageLoader.with(mContext).setFileName(filename).setUrl(imgUrl).listener(new ImageLoader.OnDownloadListener() {
                        @Override
                        public void onDownloaded(String filePath) {
                            // The path reported by the download listener is resolved against
                            // storageDir again.
                            File file = new File(storageDir, filePath);
                            addPictureView(file);
                        }
                    }).build().download();
                }
            } else {
                unresolvedPictures.add(filename);
            }
        }
    }

    private void addPictureView(File file) {
        addImageLayout.setVisibility(View.VISIBLE);
        // The absolute path is both the list entry and the view tag, so onDelete can find the view
        // and the list entry with one string.
        imagePaths.add(file.getAbsolutePath());
        DeleteImageView imageView = new DeleteImageView(mContext);
        imageView.setOnDeleteClickListener(this);
        imageView.setTag(file.getAbsolutePath());
        imageView.setLayoutParams(addImageLayout.getLayoutParams());
        imageView.setImageViewUri(Uri.fromFile(file));
        // Index 0 puts each new picture before every view already in the flow layout.
        imageLayout.addView(imageView, 0);
        // Example: 2 unresolved names plus 4 shown pictures make 6, so the add tile hides;
        // deleting one brings it back.
        if (unresolvedPictures.size() + imagePaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addImageLayout.setVisibility(View.VISIBLE);
        }
    }

    //判断本地目录中是否已存在该图片
    private boolean hasLocalFile(String filepath) {
        File file = new File(storageDir);
        // list() returns null when the folder does not exist, which is treated as no match.
        String[] files = file.list();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Only exact file names in the folder itself are compared; subfolders are not
                // searched.
                if (files[i].equals(filepath)) {
                    return true;
                }
            }
        }
        return false;
    }

    //左上角返回按钮和添加照片
    @Override
    protected void eventOnClick() {
        // The back button asks for confirmation instead of closing at once, since leaving drops
        // the unsaved reply.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        addImageLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cityItem.setOnClickListener(this);
        replyResultItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_image:
                showPopup();
                break;
            // The photo, camera and close ids belong to the popup view, whose buttons share this
            // listener.
            case R.id.tv_photo:
                pickImage(false);
                break;
            case R.id.tv_camera://拍照
                pickImage(true);
                break;
            case R.id.tv_close:
                dismissPopup();
                break;
            case R.id.btn_confirm:
                if (!validateInput()) return;
                int networkType = ActivityUtils.getNetworkType(mContext);
                // A network type of 0 stops the submit with no message.
                if (networkType == 0) {
                    return;
                } else if (1 != networkType && !imagePaths.isEmpty()) {
                    showNetworkDialog();
                    return;
                }
                submitReply();
                break;
            case R.id.hiv_city://省市县选择
                ActivityUtils.hideSoftKeyboard(this);
                DateUtils.showCityPicker(mContext, new DateUtils.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String msg) {
                        // The picked text goes straight into the city item, which validateInput
                        // checks and submitReply sends as one string.
                        cityItem.setRightText(msg);
                    }
                });
                break;
            case R.id.hiv_reply_result:
                Bundle bundle = new Bundle();
                bundle.putString("select_title", "回复结果");
                bundle.putString("select_key", "ORDER_REPLY_RESULT");
                bundle.putString("intent_flag", "ORDER_REPLY_RESULT");
                // Request code 106 is the one onActivityResult matches to store the chosen reply
                // result.
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 106);
                break;
            default:
                break;
        }
    }

    //获取下拉框的回调信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker leaves the previous reply result untouched.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 106:/*回复结果*/
                String select_title = data.getStringExtra("select_title");
                String sys_Name = data.getStringExtra("sys_Name");
                String sys_Value = data.getStringExtra("sys_Value");
                replyResultItem.setRightText(sys_Name);
                // Keeps the text and tag pair in the same shape bindViews restores, name shown and
                // value tagged.
                replyResultItem.getRightTv().setTag(sys_Value);
                break;

        }
    }

    //如果xml中有两个可以滑动的布局切多层嵌套的时候
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the remark text can scroll, the parent must not steal the drag; interception is
        // allowed again on ACTION_UP.
        if (v.getId() == R.id.et_input && isEditTextScrollable(remarkEdit.getEditText())) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the touch, so typing and cursor moves
        // keep working.
        return false;
    }

    @Override
    public void onDelete(String path) {
        imageLayout.removeView(imageLayout.findViewWithTag(path));
        imagePaths.remove(path);
        File file = new File(path);
        if (file.exists()) {
            // The file on disk is removed too, including a restored picture in storageDir, so
            // reopening the reply would download it again.
            file.delete();
        }
        if (unresolvedPictures.size() + imagePaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addImageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拍照或选择图片时调用
     *
     * @param state 是否是拍照
     */
    private void pickImage(boolean state) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The photo name is the user id, an underscore and the current milliseconds, so repeated
        // shots by one user get distinct names.
        setPhotoName(UserManager.getInstance().getUserId() + "_" + String.valueOf(System.currentTimeMillis()));
        if (state) {
            openCamera();
        } else {
            openAlbum();
        }
    }

    private void showPopup() {

        // dismissPopup sets popupWindow to null, so the popup, dim effect and animation are
        // rebuilt on each opening.
        if (popupWindow == null) {

            popupView = LayoutInflater.from(this).inflate(R.layout.item_popupview, null);
            TextView photo = (TextView) popupView.findViewById(R.id.tv_photo);
            TextView camera = (TextView) popupView.findViewById(R.id.tv_camera);
            TextView close = (TextView) popupView.findViewById(R.id.tv_close);
            photo.setOnClickListener(this);
            camera.setOnClickListener(this);
            close.setOnClickListener(this);
            getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // Dims the activity window while the popup is open; dismissPopup restores alpha 1
            // through the dismiss listener.
            lp.alpha = 0.6f;
            this.getWindow().setAttributes(lp);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // Touching outside dismisses the popup, which also fires the dismiss listener and
            // undims the window.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopup();
                }
            });
            // Slides the popup up from one parent height below its place to its final place over
            // 200 ms.
            slideAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
            slideAnimation.setInterpolator(new AccelerateInterpolator());
            slideAnimation.setDuration(200);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAtLocation(addImageLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(slideAnimation);
    }

    //解决设置透明度的问题
    private void dismissPopup() {
        // The null check makes this safe to reach twice, once from the close button and once from
        // the dismiss listener it triggers.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    //判断EditText是否可以滚动
    private boolean isEditTextScrollable(EditText editText) {
        int scroller = editText.getScrollY();
        // Scroll range is text layout height minus visible content height: a 500 px layout in a
        // 300 px box with 20 px top and bottom padding gives 500 - 260 = 240.
        int scrollerYange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // A short text gives a negative range, such as -40, and with scrollY 0 both tests fail, so
        // the parent keeps handling the drag.
        return scrollerYange != 0 && (scroller > 0 || scroller < scrollerYange - 1);
    }

    private void showExitDialog() {
        CustomDialog dialog = DialogUtil.getDoubleCustomDialog(mContext, "温馨提示", "是否放弃回复调单？\n放弃后本次回复不会保存!", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // No dialog is shown when the activity is already finishing or the same dialog is up.
        if (null == dialog || isFinishing() || dialog.isShowing()) return;
        dialog.show();
    }

    private void showMessageDialog(String msg) {
        CustomDialog dialog = DialogUtil.getSingleCustomDialog(mContext, "温馨提示", msg, "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acknowledging the presenter's final message closes the form.
                finish();
            }
        });
        if (null == dialog || isFinishing() || dialog.isShowing()) return;
        dialog.show();
    }

    private void showContinueDialog(String msg) {
        CustomDialog dialog = DialogUtil.getDoubleCustomDialog(mContext, "温馨提示", msg, "取消", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before resubmitting so the presenter receives the user's consent
                // to continue.
                continueCommit = true;
                submitReply();
            }
        });
        if (null == dialog || isFinishing() || dialog.isShowing()) return;
        dialog.show();
    }

    private void showNetworkDialog() {
        CustomDialog customDialog = DialogUtil.getDoubleCustomDialog(mContext, "温馨提示",
                "您正在使用手机网络，\n是否继续上传文件？", "取消", "继续", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Continuing on a mobile network submits without checking the network
                        // again.
                        submitReply();
                    }
                });
        if (null == customDialog || mContext == null) return;
        if (!customDialog.isShowing()) customDialog.show();
    }

    private void submitReply() {
        // The reply result is read from the tag, that is, the value set by bindViews or
        // onActivityResult, not the shown name.
        String result = (String) replyResultItem.getRightTv().getTag();
        String merchantName = merchantNameEdit.getEditContent();
        String cardholderName = cardholderNameEdit.getEditContent();
        String cardholderPhone = cardholderPhoneEdit.getEditContent();
        String agentRealName = agentRealNameEdit.getEditContent();
        // The province and city text is sent as one combined string.
        String province = cityItem.getRightText();
        String address = addressEdit.getEditContent();
        String merchantTel = merchantPhoneEdit.getEditContent();
        String remark = remarkEdit.getEditContent();
        ReplayRecordInfo.ListBean bean = new ReplayRecordInfo.ListBean();
        bean.setReply_result(result);
        bean.setMer_name(merchantName);
        bean.setCard_person_name(cardholderName);
        bean.setCard_person_mobile(cardholderPhone);
        bean.setReal_name(agentRealName);
        bean.setProvince_city(province);
        bean.setTrans_address(address);
        bean.setMer_mobile(merchantTel);
        bean.setReply_remark(remark);
        // Both picture lists go with the form, so names that never resolved locally are still
        // passed on.
        presenter.onRecord(orderNo, agentNode, continueCommit, bean, imagePaths, unresolvedPictures);
    }

    @Override
    protected String getPhotoDirName() {
        return "albeza_v2";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dollot_reply;
    }

    @Override
    protected String setTitle() {
        return "调单回复";
    }

    @Override
    protected void onPhotoResult(final File output, final Bitmap bitmap) {
        // Once the cap is reached a new photo is dropped and only the add tile is hidden.
        if (unresolvedPictures.size() + imagePaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addPictureView(output);
        }
    }

    @Override
    protected void initData() {

    }

    private boolean validateInput() {
        String replyResult = replyResultItem.getRightText();
        String merchantName = merchantNameEdit.getEditContent();
        // Despite its name, this variable holds the city item's text, which is checked against the
        // province placeholder.
        String cardholderName = cityItem.getRightText();
        String address = addressEdit.getEditContent();
        String merchantTel = merchantPhoneEdit.getEditContent();
        String remark = remarkEdit.getEditContent();
        // Checks run in order and only the first failure is shown; cardholder name and phone are
        // never checked.
        if (TextUtils.isEmpty(replyResult) || TextUtils.equals("请选择回复结果", replyResult)) {
            showError("请选择回复结果");
        } else if (TextUtils.isEmpty(merchantName)) {
            showError("请填写有效的商户姓名");
        } else if (TextUtils.isEmpty(cardholderName) || TextUtils.equals("请选择省市", cardholderName)) {
            showError("请选择省市");
        } else if (TextUtils.isEmpty(address)) {
            showError("请填写真实交易地址");
        } else if (!RegexUtils.matches(merchantTel, "^[1][0-9]+\\d{9}")) {
            showError("请填写有效的商户电话");
        } else if (TextUtils.isEmpty(remark)) {
            showError("请填写回复说明");
        } else if (imagePaths != null && imagePaths.size() > 6) {
            showError("相片最多能上传6张");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void showInsertOrUpdateReply(InsertOrUpdateReplyInfo info) {
        // The presenter's reply decides the next step: ask to resubmit with continueCommit, or
        // show the message and close on acknowledgement.
        if (info.isContinueCommit()) {
            showContinueDialog(info.getMsg());
        } else {
            showMessageDialog(info.getMsg());
        }
    }
}
