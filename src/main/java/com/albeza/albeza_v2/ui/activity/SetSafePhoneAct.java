/*
 * Verifies a phone number by SMS in one of two modes, chosen by the "intent_flag" bundle string:
 * setting the safe phone, or recovering the login password ("SEEK_LOGIN_PWD"). btn_captcha opens a
 * dialog with an image captcha. Submitting that dialog sends the phone and captcha through
 * submitPresenter to request an SMS code, and showResult then starts a 60-second resend countdown.
 * btn_next checks the phone and SMS code, then either passes them to seekLoginPwdPresenter, which
 * leads to onSeekSuccess, or sends a SET request through updatePresenter, which leads to
 * showUpdateResult. The phone, params and dialog views are kept in fields shared between the click
 * handlers and these callbacks.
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
import com.bumptech.glide.RequestBuilder;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.contract.ImagePresenter;
import com.albeza.albeza_v2.contract.ImageView2;
import com.albeza.albeza_v2.mvp.reset.SeekLoginPwdPresenter;
import com.albeza.albeza_v2.mvp.reset.SeekLoginPwdView;
import com.albeza.albeza_v2.mvp.submit.MapSubmitPresenter;
import com.albeza.albeza_v2.mvp.submit.MapSubmitView;
import com.albeza.albeza_v2.mvp.submit.MapUpdatePresenter;
import com.albeza.albeza_v2.mvp.submit.MapUpdateView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.HashMap;
import java.util.Map;

@PresenterBinding(value = {MapSubmitPresenter.class, ImagePresenter.class, MapUpdatePresenter.class, SeekLoginPwdPresenter.class})
@Route(path = "/setting/SetSafePhoneAct")
public class SetSafePhoneAct extends BaseMvpActivity implements View.OnClickListener, ImageView2, MapSubmitView, MapUpdateView, SeekLoginPwdView {


    @BindView(R.id.let_safe_phone)
    LabelEditText let_safe_phone;
    @BindView(R.id.btn_captcha)
    Button btn_captcha;
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @BindView(R.id.btn_next)
    Button btn_next;
    @InjectPresenter
    private MapSubmitPresenter submitPresenter;
    @InjectPresenter
    private ImagePresenter imagePresenter;
    @InjectPresenter
    private MapUpdatePresenter updatePresenter;
    @BindView(R.id.iv_del_all)
    ImageView iv_del_all;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @InjectPresenter
    private SeekLoginPwdPresenter seekLoginPwdPresenter;

    // Only "SEEK_LOGIN_PWD" changes behaviour; any other value, including null, takes the
    // safe-phone path.
    private String mode;
    private CommomDialog captchaDialog;
    // Holds the submit view of the most recently bound captcha dialog; it is set in
    // bindCaptchaView.
    private TextView submitButton;
    // Created on the first showResult and reused for later sends.
    private CountDownTimer countDownTimer;
    private String captchaInput;
    private String phone;
    private ImageView captchaImage;
    private String smsCode;
    // One map is shared by the captcha request and the update request; each clears it before
    // filling it.
    private Map<String, Object> params = new HashMap<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_set_safe_phone;
    }

    @Override
    protected void initView() {
        // The string literal is the receiver of equals, so a missing extra (null) just selects the
        // safe-phone mode.
        mode = bundle.getString("intent_flag");
        if ("SEEK_LOGIN_PWD".equals(mode))
        {
            mTitle.setText("找回密码");
            let_safe_phone.setLabel("手机号");
            tv_tip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        btn_captcha.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_del_all.setOnClickListener(this);
        let_safe_phone.getEditText().addTextChangedListener(new SafePhoneWatcher());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_captcha:
                // The number is captured when the dialog opens; submitCaptcha sends this value.
                phone = let_safe_phone.getEditContent();
                if (TextUtils.isEmpty(phone))
                {
                    // The toast says "请输入安全手机号码" only for the exact mode "SET_SAFE_PHONE"; every
                    // other mode gets the generic prompt.
                    ToastUtils.show("SET_SAFE_PHONE".equals(mode) ? "请输入安全手机号码" : "请输入手机号码");
                    return;
                }
                showCaptchaDialog();
                break;
            case R.id.btn_next:
                // The phone is read again here, so the number submitted is whatever the field
                // holds at this moment.
                phone = let_safe_phone.getEditContent();
                if (TextUtils.isEmpty(phone))
                {
                    showError("SET_SAFE_PHONE".equals(mode) ? "请输入安全手机号码" : "请输入手机号码");
                    return;
                }
                smsCode = et_sms_code.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode))
                {
                    showError("请输入短信验证码");
                    return;
                }
                if ("SEEK_LOGIN_PWD".equals(mode))
                {
                    seekLoginPwdPresenter.onInput(phone, smsCode);
                }else {
                    // Clearing drops the captcha keys that submitCaptcha left in the shared map.
                    params.clear();
                    params.put("mobileNo", phone);
                    params.put("verifyCode", smsCode);
                    params.put("operateType", "SET");
                    // submitButton is set only by the captcha dialog, so it is still null if the
                    // dialog has never been shown.
                    if (submitButton != null)
                    {
                        submitButton.setEnabled(false);
                    }
                    updatePresenter.onDetail(params);
                }
                break;
            case R.id.iv_del_all:
                let_safe_phone.setEditContent("");
                break;
        }
    }

    // Loads the image bytes into the dialog as a GIF with Glide and re-enables submitButton.
    // bindCaptchaView must already have set captchaImage and submitButton.
    @Override
    public void showImage(byte[] imageByte) {
        ((RequestBuilder) com.bumptech.glide.Glide.with(mContext).asGif().load(imageByte).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)).into(captchaImage);
        submitButton.setEnabled(true);
    }

    // A failed load also re-enables submitButton, so the user can still act in the dialog.
    @Override
    public void onImageLoadFailed() {
        submitButton.setEnabled(true);
    }

    // Dismisses the captcha dialog and starts the resend countdown, creating the timer on first
    // use.
    @Override
    public void showResult(String msg) {
        ToastUtils.show(msg);
        captchaDialog.dismiss();
        if (countDownTimer == null)
        {
            initCountDownTimer();
        }
        countDownTimer.start();
    }

    // Saves the submitted phone as the agent's safe phone in UserManager's pub data, then closes
    // the screen.
    @Override
    public void showUpdateResult(String msg) {
        //更新 安全手机号
        UserManager.getInstance().getPubData().setAgent_safe_phone(phone);
        finish();
    }

    public void initCountDownTimer() {
        // The timer runs for 60,000 ms and ticks every 1,000 ms. Integer division truncates the
        // label: with 45,300 ms left it shows "45s重发". During the countdown btn_captcha is
        // disabled.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_captcha.setEnabled(false);
                btn_captcha.setText(millisUntilFinished / 1000 + "s重发");
                btn_captcha.setBackgroundResource(R.drawable.btn_unselect_style);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, btn_captcha becomes usable again and its label changes
                // to "重新获取".
                btn_captcha.setEnabled(true);
                btn_captcha.setText("重新获取");
                btn_captcha.setBackgroundResource(R.drawable.btn_select_style);
            }
        };
    }

    // Builds a new dialog on each call. bindCaptchaView wires the inflated layout through the view
    // listener. The captcha image is then requested with the same imagePresenter call that the
    // image click uses to refresh it.
    private void showCaptchaDialog() {
        if (captchaDialog != null)
        {
            CommomDialog oldDialog = captchaDialog;
            oldDialog = null;
        }
        captchaDialog = CommomDialog.with(mContext);
        captchaDialog.setView(R.layout.dialog_captcha_view)
                .setViewListener(view -> bindCaptchaView(view)).show();

        imagePresenter.pause();
    }

    // Keeps the image and submit views in fields because showImage and onImageLoadFailed work on
    // them from outside the dialog.
    private void bindCaptchaView(View dialogView) {
        EditText et_captcha = (EditText) dialogView.findViewById(R.id.et_captcha);
        captchaImage = (ImageView) dialogView.findViewById(R.id.iv_captcha);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        submitButton = (TextView) dialogView.findViewById(R.id.submit);

        captchaImage.setOnClickListener(view -> refreshCaptcha(view));
        cancel.setOnClickListener(view -> closeCaptchaDialog(view));
        // The lambda captures this dialog's captcha field, so the submit handler reads its text.
        submitButton.setOnClickListener(view -> submitCaptcha(et_captcha, view));

    }
    private void refreshCaptcha(View v) {
        //刷新图形验证码
        imagePresenter.pause();
    }
    private void closeCaptchaDialog(View v) {
        captchaDialog.dismiss();
    }
    // An empty captcha stops here with a toast and leaves the dialog open. Otherwise the dialog is
    // dismissed right after the SMS request is sent.
    private void submitCaptcha(EditText et_captcha, View v) {
        //提交验证码并获取短信验证码
        captchaInput = et_captcha.getText().toString();
        if (TextUtils.isEmpty(captchaInput))
        {
            ToastUtils.show("请先输入图形验证码");
            return;
        }
        params.clear();
        params.put("needCaptcha", "true");
        params.put("captcha", captchaInput);
        params.put("mobileNo", phone);
        // The mode decides which SMS template the request asks for.
        if ("SEEK_LOGIN_PWD".equals(mode))
        {
            params.put("templateCode", "SEEK_LOGIN_PWD");
        }else {
            params.put("templateCode", "SET_SAFE_PHONE");
        }
        submitPresenter.onSummary(params);
        captchaDialog.dismiss();
    }



    @Override
    public void onComplete() {

    }

    // Replaces the inherited bundle with the mode and phone, then opens the update-login-password
    // screen and finishes.
    @Override
    public void onSeekSuccess() {
        //跳转设置登录密码
        bundle = new Bundle();
        bundle.putString("intent_flag", "SEEK_LOGIN_PWD");
        bundle.putString("mobilePhone", phone);
        goActivity("/setting/UpdateLoginPwdAct", bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the pending ticks, so they no longer update btn_captcha after this
        // activity is destroyed.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }
    // Shows iv_del_all only while the phone field has text.
    class SafePhoneWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            iv_del_all.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE: View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    // In recovery mode, initView writes "找回密码" straight to mTitle.
    @Override
    protected String setTitle() {
        return "安全设置";
    }



}
