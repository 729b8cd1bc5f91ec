/*
 * Shows one activation code's details in one of three layouts, chosen by the bundle's
 * "intent_flag" value. In "act_gen" mode, every onResume asks ParentCodePresenter for parent-code
 * data. When showParentCode receives that data, it fills the included, used and unused counts,
 * keeps the QR code URL for copying, and submits params with source "1" to the status presenter.
 * In "unused" mode, the code record passed as a serializable extra fills the rows, and params with
 * source "0" and its codeId are submitted. Any other flag shows the full record with no request.
 * The showResult callback turns a result string into the bitmap that is displayed and saved.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.common.lib.view.cardgallery.util.BitmapUtils;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.bean.ParentCodeInfo;
import com.albeza.albeza_v2.contract.actcode.ActCodeStatusPresenter;
import com.albeza.albeza_v2.contract.actcode.ActCodeStatusView;
import com.albeza.albeza_v2.contract.actcode.ParentCodePresenter;
import com.albeza.albeza_v2.contract.actcode.ParentCodeView;
import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.HashMap;
import java.util.Map;

@PresenterBinding(value = {ParentCodePresenter.class, ActCodeStatusPresenter.class})
@Route(path = "/actCode/ActCodeDetailsActivity")
public class ActCodeDetailsActivity extends BaseMvpActivity implements View.OnClickListener, ActCodeStatusView, ParentCodeView {

    // Called only from onResume, and only in "act_gen" mode.
    @InjectPresenter
    ParentCodePresenter presenter;
    // Despite its name, this presenter is submitted to both in "unused" mode and after parent-code
    // data arrives in "act_gen" mode.
    @InjectPresenter
    ActCodeStatusPresenter unusedPresenter;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.ll_saveOrCopy)
    LinearLayout ll_saveOrCopy;
    @BindView(R.id.btn_saveToAlbum)
    Button btn_saveToAlbum;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.lrt_includeNum)
    LeftRightText lrt_includeNum;
    @BindView(R.id.lrt_usedNum)
    LeftRightText lrt_usedNum;
    @BindView(R.id.lrt_unusedNum)
    LeftRightText lrt_unusedNum;
    @BindView(R.id.ll_detail_unused)
    LinearLayout ll_detail_unused;
    @BindView(R.id.lrt_codeNo)
    LeftRightText lrt_codeNo;
    @BindView(R.id.lrt_subAgent)
    LeftRightText lrt_subAgent;
    @BindView(R.id.lrt_status)
    LeftRightText lrt_status;
    @BindView(R.id.ctl_details_all)
    ConstraintLayout ctl_details_all;
    @BindView(R.id.lrt_isAddGenCode)
    LeftRightText lrt_isAddGenCode;
    @BindView(R.id.lrt_userName)
    LeftRightText lrt_userName;
    @BindView(R.id.lrt_merNo)
    LeftRightText lrt_merNo;
    @BindView(R.id.lrt_actTime)
    LeftRightText lrt_actTime;
    @BindView(R.id.fl_code_manage)
    FrameLayout fl_code_manage;
    @BindView(R.id.btn_manage)
    Button btn_manage;

    // Read from the bundle's "serializable" entry. When it is null, the detail rows keep their
    // layout defaults.
    private ActCodeListInfo.DataBean.PageDataBean pageData;
    private String intentFlag;
    // Stays null when the status is not "0", "1" or "2", and that null is what lrt_status
    // receives.
    private String statusText;
    // Set only by showParentCode, so it is null until parent-code data has arrived; tv_copy copies
    // whatever it holds.
    private String qrCodeUrl;
    private String codeNumber;
    // Shared by showUnusedDetails and showParentCode and never cleared, so a key put earlier stays
    // in every later submit.
    private Map<String, Object> params = new HashMap<>();
    // Set by showResult and saved by btn_saveToAlbum; it is null before the first result arrives.
    private Bitmap bitmap;

    @Override
    protected String setTitle() {
        return "激活码详情";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_act_code_details;
    }

    @Override
    protected void initView() {
        // A missing flag falls back to "act_gen", the mode that loads its data in onResume.
        intentFlag = bundle.getString("intent_flag", "act_gen");

        // Only the title changes here; the layout's default visibility is kept, and onResume
        // triggers the data load.
        if ("act_gen".equals(intentFlag)) {

            setTitle("通用激活码");

        } else if ("unused".equals(intentFlag)) {

            // Hides the copy link, the code counts and the manage button, but keeps the QR image
            // and the save button.
            tv_copy.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
            ll_detail_unused.setVisibility(View.VISIBLE);
            fl_code_manage.setVisibility(View.GONE);

            showUnusedDetails();

        } else {

            // Hides the QR image and both actions and shows the full detail block; nothing is
            // requested from a presenter.
            ll_code.setVisibility(View.GONE);
            ll_detail_unused.setVisibility(View.VISIBLE);
            fl_code_manage.setVisibility(View.GONE);
            iv_code.setVisibility(View.GONE);
            ll_saveOrCopy.setVisibility(View.GONE);
            ctl_details_all.setVisibility(View.VISIBLE);

            showActDetails();

        }
    }

    private void showUnusedDetails() {
        pageData = (ActCodeListInfo.DataBean.PageDataBean) bundle.getSerializable("serializable");

        if (null == pageData) {

            return;
        }

        lrt_codeNo.setRightText(pageData.getId());
        lrt_subAgent.setRightText(pageData.getAgentName());


        // Maps the status code to a label: "0" becomes "已入库", "1" becomes "未使用" (unused) and "2"
        // becomes "已使用" (used). An empty status leaves lrt_status untouched.
        if (!TextUtils.isEmpty(pageData.getStatus())) {

            switch (pageData.getStatus()) {

                case "0":
                    statusText = "已入库";
                    break;

                case "1":
                    statusText = "未使用";
                    break;

                case "2":
                    statusText = "已使用";
                    break;

                default:
                    break;
            }

            lrt_status.setRightText(statusText);
        }

        // Source "0" together with this code's id is what the "unused" layout sends.
        params.put("source", "0");
        params.put("codeId", pageData.getId());

        unusedPresenter.submit(params);
    }

    // Fills the same rows as showUnusedDetails plus the public flag, merchant name, merchant
    // number and activation time, but sends no request.
    private void showActDetails() {
        pageData = (ActCodeListInfo.DataBean.PageDataBean) bundle.getSerializable("serializable");

        if (null == pageData) {

            return;
        }

        lrt_codeNo.setRightText(pageData.getId());
        lrt_subAgent.setRightText(pageData.getAgentName());


        if (!TextUtils.isEmpty(pageData.getStatus())) {

            switch (pageData.getStatus()) {

                case "0":
                    statusText = "已入库";
                    break;

                case "1":
                    statusText = "未使用";
                    break;

                case "2":
                    statusText = "已使用";
                    break;

                default:
                    break;
            }

            lrt_status.setRightText(statusText);
        }

        lrt_isAddGenCode.setRightText(pageData.getPublicFlag());
        lrt_userName.setRightText(pageData.getUnifiedMerchantName());
        lrt_merNo.setRightText(pageData.getUnifiedMerchantNo());
        lrt_actTime.setRightText(pageData.getActivateTime());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        btn_saveToAlbum.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        btn_manage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_saveToAlbum:

                // Writes the current bitmap into the "albeza_images" folder; both success and
                // failure messages go through showError.
                ImageSaver.with(this).setBitmap(bitmap).setFolderName("albeza_images").setCallback(new ImageSaver.SaveCallback() {
                    @Override
                    public void onSuccess(String s) {
                        showError(s);
                    }

                    @Override
                    public void onFailed(String s) {
                        showError(s);
                    }
                }).build().save();

                break;

            case R.id.tv_copy:

                // Puts qrCodeUrl on the clipboard, then shows "已复制" (copied) as a message.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                cm.setText(qrCodeUrl);

                showError("已复制");

                break;

            case R.id.btn_manage:
                goActivity("/home/ActivationCodeActivity");
                break;

        }
    }

    // Counts are shown even when the URL is empty; only the save and copy row is hidden in that
    // case.
    @Override
    public void showParentCode(ParentCodeInfo.DataBean codeData) {
        if (null == codeData) {
            return;
        }

        qrCodeUrl = codeData.getQrCodeUrl();

        if (TextUtils.isEmpty(qrCodeUrl)) {
            ll_saveOrCopy.setVisibility(View.GONE);
        }

        lrt_includeNum.setRightText(codeData.getTotal());
        lrt_usedNum.setRightText(codeData.getUsed());
        lrt_unusedNum.setRightText(codeData.getNoUsed());

        // In "act_gen" mode no codeId has been put, so this submit carries only source "1". It
        // repeats on every onResume.
        params.put("source", "1");

        unusedPresenter.submit(params);
    }

    @Override
    public void showResult(String result) {

        // The string goes through BitmapUtils.decodeBse64Image, and whatever that returns is both
        // displayed and kept for saving.
        bitmap = BitmapUtils.decodeBse64Image(result);

        iv_code.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because the check sits in onResume and not in initView, returning from
        // ActivationCodeActivity reloads the parent code and its image.
        if ("act_gen".equals(intentFlag)) {

            presenter.onBack();

        }
    }
}
