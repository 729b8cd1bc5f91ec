/*
 * Runs a safe-phone screen that works in three modes chosen by the "intent_flag" extra: set a
 * phone, verify the old phone, or enter a new phone. btn_captcha opens a dialog that takes an
 * image captcha; submitting it sends the phone through the submit presenter, and showResult then
 * starts a 60-second resend countdown. btn_next sends the phone and SMS code through the update
 * presenter, and showUpdateResult picks the next screen by mode. The shared params map and the
 * captcha dialog fields link these steps, and the dialog must be opened before the image callbacks
 * can touch its views.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.contract.ImagePresenter;
import com.albeza.albeza_v2.contract.ImageView2;
import com.albeza.albeza_v2.mvp.submit.MapSubmitPresenter;
import com.albeza.albeza_v2.mvp.submit.MapSubmitView;
import com.albeza.albeza_v2.mvp.submit.MapUpdatePresenter;
import com.albeza.albeza_v2.mvp.submit.MapUpdateView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.HashMap;
import java.util.Map;

@PresenterBinding(value = {MapSubmitPresenter.class,
        ImagePresenter.class,
        MapUpdatePresenter.class
})
@Route(path = "/setting/SecSettingStep1Act")
public class SecSettingStep1Act extends BaseMvpActivity implements View.OnClickListener,
        ImageView2,
        MapSubmitView,
        MapUpdateView {
    @BindView(R.id.let_safe_phone)
    LabelEditText let_safe_phone;
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @BindView(R.id.btn_captcha)
    Button btn_captcha;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_del_all)
    ImageView iv_del_all;
    @BindView(R.id.iv_dot)
    ImageView iv_dot;
    @BindView(R.id.tv_step1)
    TextView tv_step1;
    @BindView(R.id.iv_step2)
    ImageView iv_step2;
    @BindView(R.id.tv_step2)
    TextView tv_step2;

    // Holds "SET_SAFE_PHONE", "UPDATE_SAFE_PHONE_1" or "UPDATE_SAFE_PHONE_2". Any other value,
    // null included, keeps the layout's default texts, and btn_next then sends no request.
    private String intentFlag;
    // Not read here except to pass it on unchanged to the next screen after SET_SAFE_PHONE
    // succeeds.
    private String selectKey;
    // In UPDATE_SAFE_PHONE_1 this comes from the stored user data; in the other modes it is
    // re-read from the input field on each click. After success it is written back to the user
    // data.
    private String safePhone;
    private String smsCode;
    // Sent as the string "true" with every captcha request; nothing here changes it.
    private String needCaptcha = "true";

    // Shared by the captcha request and the SMS-code request, so each request clears it first, and
    // keys such as "captcha" never leak into the other call.
    private Map<String, Object> params = new HashMap<>();


    // 验证码弹框
    private CommomDialog captchaDialog;
    private ImageView captchaImage;
    private TextView captchaSubmitView;
    // Created on the first successful SMS send and reused for every later one.
    private CountDownTimer countDownTimer;
    private String captchaText;

    @InjectPresenter
    private ImagePresenter captchaImagePresenter;
    @InjectPresenter
    private MapSubmitPresenter captchaVerifyPresenter;
    @InjectPresenter
    private MapUpdatePresenter smsCodePresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_security_setting_step1;
    }

    @Override
    protected String setTitle() {
        return "安全设置";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {
        btn_captcha.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_del_all.setOnClickListener(this);
        // The watcher keeps the clear button in step with the phone field's text.
        let_safe_phone.getEditText().addTextChangedListener(new ClearButtonWatcher());
    }

    /**
     * 输入框监听文本变化
     */
    class ClearButtonWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the clear button only while the field holds text, so an empty field has no
            // button to clear it.
            iv_del_all.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    protected void initData() {
        intentFlag = bundle.getString("intent_flag");
        selectKey = bundle.getString("select_key");
        // Verify-old-phone mode: the stored phone is shown masked and locked, and the user
        // supplies only the SMS code.
        if ("UPDATE_SAFE_PHONE_1".equals(intentFlag)) {
            mTitle.setText("修改安全手机");
            tv_step1.setText("验证原号码");
            tv_step2.setText("设置新号码");
            safePhone = UserManager.getInstance().getPubData().getAgent_safe_phone();
            let_safe_phone.setLabel("原安全手机");
            let_safe_phone.setEditContent(CommonUtils.formatPhone(safePhone));
            let_safe_phone.setEnableEdit(false);
            let_safe_phone.setEditTextColor(R.color.color_333333);
            // Set after the content is filled, so the button ends hidden even if the text watcher
            // has already reacted to that text.
            iv_del_all.setVisibility(View.GONE);
        } else if ("UPDATE_SAFE_PHONE_2".equals(intentFlag)) {
            mTitle.setText("修改安全手机");
            tv_step1.setText("验证原号码");
            tv_step2.setText("设置新号码");
            let_safe_phone.setLabel("新号码");
            let_safe_phone.setHintText("请输入新安全手机号码");
            let_safe_phone.setHintTextColor(getResources().getColor(R.color.color_9197A6));
            btn_next.setText("保存");
            iv_dot.setBackgroundResource(R.mipmap.step_dot);
            iv_step2.setBackgroundResource(R.mipmap.step_two);
            tv_step2.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_captcha:
                // Old-phone mode skips the field, because safePhone was already set from the user
                // data in initData.
                if (!"UPDATE_SAFE_PHONE_1".equals(intentFlag)) {
                    safePhone = let_safe_phone.getEditContent();
                    if (TextUtils.isEmpty(safePhone)) {
                        ToastUtils.show("请输入安全手机号码");
                        return;
                    }
                }
                showCaptchaDialog();
                break;
            case R.id.btn_next:
                if (!"UPDATE_SAFE_PHONE_1".equals(intentFlag)) {
                    safePhone = let_safe_phone.getEditContent();
                    if (TextUtils.isEmpty(safePhone)) {
                        showError("请输入安全手机号码");
                        return;
                    }
                }
                // Trimmed so that a code made only of spaces counts as empty.
                smsCode = et_sms_code.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    showError("请输入短信验证码");
                    return;
                }
                params.clear();
                params.put("mobileNo", safePhone);
                params.put("verifyCode", smsCode);
                // operateType tracks the mode: SET, UPDATE_FIRST or UPDATE_SECOND. The reply comes
                // back in showUpdateResult.
                if ("SET_SAFE_PHONE".equals(intentFlag)) {
                    params.put("operateType", "SET");
                    smsCodePresenter.onDetail(params);
                } else if ("UPDATE_SAFE_PHONE_1".equals(intentFlag)) {
                    params.put("operateType", "UPDATE_FIRST");
                    smsCodePresenter.onDetail(params);
                } else if ("UPDATE_SAFE_PHONE_2".equals(intentFlag)) {
                    params.put("operateType", "UPDATE_SECOND");
                    smsCodePresenter.onDetail(params);
                }
                break;
            case R.id.iv_del_all:
                let_safe_phone.setEditContent("");
                break;
        }
    }

    /**
     * 展示验证码dialog
     */
    private void showCaptchaDialog() {
        // A new dialog is built on each tap, and the captchaImage and captchaSubmitView fields are
        // replaced with its views.
        CommomDialog dialog_old = captchaDialog;
        captchaDialog = CommomDialog.with(mContext);
        // initCaptchaDialogViews gets the dialog's inflated view and wires the image, cancel and
        // submit views.
        captchaDialog.setView(R.layout.dialog_captcha_view).setViewListener(this::initCaptchaDialogViews).show();
        // The captcha picture arrives later through showImage or onImageLoadFailed.
        captchaImagePresenter.pause();
    }

    private void initCaptchaDialogViews(View view) {
        final EditText captchaText = view.findViewById(R.id.et_captcha);
        captchaImage = view.findViewById(R.id.iv_captcha);
        final TextView cancelView = view.findViewById(R.id.cancel);
        captchaSubmitView = view.findViewById(R.id.submit);
        // Tapping the image repeats the same presenter call made when the dialog opens.
        captchaImage.setOnClickListener(this::onCaptchaImageClick);
        cancelView.setOnClickListener(this::onCaptchaCancelClick);
        captchaSubmitView.setOnClickListener(v -> onCaptchaSubmitClick(captchaText, v));
    }

    private void onCaptchaImageClick(View v) {
        captchaImagePresenter.pause();
    }

    private void onCaptchaCancelClick(View v) {
        captchaDialog.dismiss();
    }

    // captchaText2 is the dialog's own input; its text is kept in the captchaText field.
    private void onCaptchaSubmitClick(EditText captchaText2, View v) {
        captchaText = captchaText2.getText().toString();
        if (TextUtils.isEmpty(captchaText)) {
            ToastUtils.show("请先输入图形验证码");
            return;
        }
        // Disabled to block repeat submits. Only showImage and onImageLoadFailed enable it again.
        captchaSubmitView.setEnabled(false);
        params.clear();
        params.put("needCaptcha", needCaptcha);
        params.put("captcha", captchaText);
        params.put("mobileNo", safePhone);
        // This template code is sent in every mode, including both update steps.
        params.put("templateCode", "SET_SAFE_PHONE");
        captchaVerifyPresenter.onSummary(params);
        captchaDialog.dismiss();
    }

    @Override
    public void showImage(byte[] bytes) {
        // The bytes are loaded as a GIF into the current dialog's image view, so a dialog must
        // have been opened first.
        Glide.with(mContext).asGif().load(bytes).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(captchaImage);
        captchaSubmitView.setEnabled(true);
    }

    @Override
    public void onImageLoadFailed() {
        captchaSubmitView.setEnabled(true);
    }

    @Override
    public void showResult(String result) {
        ToastUtils.show(result);
        captchaDialog.dismiss();
        if (countDownTimer == null) {
            createCountDownTimer();
        }
        countDownTimer.start();
    }

    public void createCountDownTimer() {
        // Runs for 60 s and ticks once a second. A tick with 42,300 ms left shows "42s重发", because
        // integer division drops the fraction. While it runs, btn_captcha stays disabled.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                btn_captcha.setEnabled(false);
                btn_captcha.setText((millisUntilFinished / 1000) + "s重发");
                btn_captcha.setBackgroundResource(R.drawable.btn_unselect_style);
            }

            // Enables the button again and restores its normal background after the 60 s.
            public void onFinish() {
                btn_captcha.setEnabled(true);
                btn_captcha.setText("重新获取");
                btn_captcha.setBackgroundResource(R.drawable.btn_select_style);
            }
        };
    }

    @Override
    public void showUpdateResult(String result) {
        if ("SET_SAFE_PHONE".equals(intentFlag)) {
            UserManager.getInstance().getPubData().setAgent_safe_phone(safePhone);
            // A new bundle carries only select_key to the password step.
            bundle = new Bundle();
            bundle.putString("select_key", selectKey);
            goActivity("/setting/SecSettingStep3Act", bundle);
            finish();
        } else if ("UPDATE_SAFE_PHONE_1".equals(intentFlag)) {
            // This same screen is reopened in new-phone mode; the current screen is not finished,
            // so it stays below the new one.
            bundle = new Bundle();
            bundle.putString("intent_flag", "UPDATE_SAFE_PHONE_2");
            goActivity("/setting/SecSettingStep1Act", bundle);
        } else if ("UPDATE_SAFE_PHONE_2".equals(intentFlag)) {
            showError("修改成功");
            // The locally stored phone is updated only after the server accepts the new number.
            UserManager.getInstance().getPubData().setAgent_safe_phone(safePhone);
            goActivity("/my/SettingAct");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching btn_captcha after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
