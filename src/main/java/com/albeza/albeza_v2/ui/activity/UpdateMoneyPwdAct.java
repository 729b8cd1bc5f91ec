/*
 * Sets or changes the fund password. With intent_flag UPDATE_SAFE_PASSWORD the user enters old and
 * new passwords, which are encrypted and sent as an UPDATE. Any other flag takes the SET path,
 * which needs a six-digit password and an SMS code sent to the stored safe phone. SMS codes are
 * requested from one of two dialogs, a picture-captcha dialog or a forgot-password dialog. The
 * shared field captchaType, 100 or 101, tells the image, result, completion and countdown
 * callbacks which dialog's widgets to update. Every request reuses one parameter map, which is
 * cleared before each fill.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.crypto.CryptoUtils;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardValidator;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.contract.ImagePresenter;
import com.albeza.albeza_v2.contract.ImageView2;
import com.albeza.albeza_v2.mvp.submit.MapSubmitPresenter;
import com.albeza.albeza_v2.mvp.submit.MapSubmitView;
import com.albeza.albeza_v2.mvp.submit.SavePresenter;
import com.albeza.albeza_v2.mvp.submit.SaveView;
import com.albeza.albeza_v2.mvp.submit.SubmitPresenter;
import com.albeza.albeza_v2.mvp.submit.SubmitResultView;
import com.albeza.albeza_v2.model.IntValue;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改资金密码
 */
@PresenterBinding({
        SavePresenter.class
        , MapSubmitPresenter.class
        , ImagePresenter.class
        , SubmitPresenter.class
})
@Route(path = "/setting/UpdateMoneyPwdAct")
public class UpdateMoneyPwdAct extends BaseMvpActivity implements View.OnClickListener
        , ImageView2
        , SubmitResultView
        , MapSubmitView
        , SaveView {
    @InjectPresenter
    SavePresenter savePresenter;
    @BindView(R.id.layout_safe_phone)
    View layout_safe_phone;
    @BindView(R.id.tv_forgetPwd)
    TextView tv_forgetPwd;
    @BindView(R.id.let_oldPwd)
    LabelEditText let_oldPwd;
    @BindView(R.id.let_newPwd)
    LabelEditText let_newPwd;
    @BindView(R.id.ll_oldPwd)
    LinearLayout ll_oldPwd;
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @BindView(R.id.let_safe_phone)
    LabelEditText let_safe_phone;
    @BindView(R.id.btn_captcha)
    Button btn_captcha;
    @BindView(R.id.btn_save)
    Button btn_save;
    @InjectPresenter
    private MapSubmitPresenter mapSubmitPresenter;
    // Shared by submitPwd and requestCaptchaSms; each clears it before filling, so keys from one
    // request never carry into the next.
    private Map<String, Object> requestParams = new HashMap<>();
    @InjectPresenter
    private ImagePresenter imagePresenter;
    private CommomDialog captchaDialog;
    private CommomDialog safePhoneDialog;
    // These four widgets are assigned only when the matching dialog builds its view, and they are
    // replaced each time that dialog opens again.
    private ImageView captchaImage;
    private TextView captchaSubmit;
    private ImageView safePhoneCaptchaImage;
    private TextView safePhoneSmsButton;
    private String intentFlag;
    private String captcha;
    // The account's safe phone from UserManager, read in initData and again whenever the
    // forgot-password dialog opens.
    private String safePhone;
    private String newSafePwd;
    private String oldSafePwd;
    private String smsCode;
    // Created on the first SMS success and reused after that; its callbacks read captchaType when
    // they fire, not when the timer was built.
    private CountDownTimer countDownTimer;
    // 100 means the captcha dialog is active and 101 the forgot-password dialog; it stays 0 until
    // one of them opens, and while it is 0 no case in the callbacks matches.
    private int captchaType;
    @InjectPresenter
    SubmitPresenter submitPresenter;

    @Override
    protected String setTitle() {
        return "修改资金密码";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update_money_pwd;
    }

    @Override
    protected void initView() {
        // A plain text input type with the password transformation keeps entries masked while
        // still allowing letters and digits.
        let_oldPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        let_newPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        let_oldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        let_newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void eventOnClick() {
        btn_captcha.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_forgetPwd.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        intentFlag = bundle.getString("intent_flag");
        safePhone = UserManager.getInstance().getPubData().getAgent_safe_phone();

        // initData tests SET_SAFE_PASSWORD while submitPwd tests UPDATE_SAFE_PASSWORD, so the
        // layout changes only for the SET flag, but the SET request is built for every flag except
        // UPDATE.
        if ("SET_SAFE_PASSWORD".equals(intentFlag)) {
            mTitle.setText("设置资金密码");
            ll_oldPwd.setVisibility(View.GONE);
            let_newPwd.setLabel("资金密码");
            let_newPwd.setHintText("请输入6位纯数字资金密码");
            // The phone is shown formatted and read-only; the raw value in safePhone is what gets
            // sent.
            let_safe_phone.setEditContent(CommonUtils.formatPhone(safePhone));
            let_safe_phone.setEnableEdit(false);
            let_safe_phone.setEditTextColor(R.color.color_333333);
            layout_safe_phone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forgetPwd:
                //忘记密码
                showSafePhoneDialog();
                break;
            case R.id.btn_save:
                //提交
                submitPwd();
                break;
            case R.id.btn_captcha:
                //图形验证码弹窗
                showCaptchaDialog();
                break;
        }
    }

    private void submitPwd() {
        // The new password is checked before the old one, so with both empty the user is asked for
        // the new one first; this branch applies no format rule to the new value.
        if ("UPDATE_SAFE_PASSWORD".equals(intentFlag)) {
            //修改资金密码
            newSafePwd = let_newPwd.getEditContent();
            if (TextUtils.isEmpty(newSafePwd)) {
                ToastUtils.show("请输入新资金密码");
                return;
            }
            oldSafePwd = let_oldPwd.getEditContent();
            if (TextUtils.isEmpty(oldSafePwd)) {
                ToastUtils.show("请输入原资金密码");
                return;
            }
            requestParams.clear();
            requestParams.put("operateType", "UPDATE"); // 操作类型
            // If encryption throws, the toast is shown and no request is sent.
            try {
                requestParams.put("newSafePassword", CryptoUtils.encrypt(newSafePwd)); // 新密码
                requestParams.put("oldSafePassword", CryptoUtils.encrypt(oldSafePwd)); // 旧密码
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("加密异常");
                return;
            }
        } else {
            //设置资金密码
            newSafePwd = let_newPwd.getEditContent();
            // In the SET branch the password must match the six-digit pattern before the SMS code
            // is even read.
            if (!RegexUtils.matches(newSafePwd, "\\d{6}")) {
                ToastUtils.show("请输入6位纯数字资金密码");
                return;
            }
            // Unlike the passwords read through LabelEditText, the code is taken untrimmed, so
            // spaces count as content.
            smsCode = et_sms_code.getText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.show("请输入短信验证码");
                return;
            }
            requestParams.clear();
            requestParams.put("operateType", "SET"); // 操作类型
            requestParams.put("confirmed", "confirmed");
            try {
                requestParams.put("newSafePassword", CryptoUtils.encrypt(newSafePwd)); // 新密码
                // The SET request still carries the old-password key, with an empty value.
                requestParams.put("oldSafePassword", ""); // 旧密码
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("加密异常");
                return;
            }
            requestParams.put("mobileNo", safePhone); // 安全手机
            requestParams.put("verifyCode", smsCode); // 短信验证码
            // captchaSubmit is only assigned once the captcha dialog has been opened, so it is
            // still null if the dialog has never been shown.
            if (null != captchaSubmit) {
                captchaSubmit.setEnabled(false);
            }
        }
        // Both branches end in this same presenter call; only the contents of the map differ.
        savePresenter.onList(requestParams);
    }


    /**
     * 请求手机验证码
     *
     * @param declare 图形验证码
     */
    private void requestCaptchaSms(String declare) {
        if (TextUtils.isEmpty(declare)) {
            ToastUtils.show("请先输入图形验证码");
            return;
        }
        // The active dialog's button is disabled until showResult or onComplete enables it again,
        // so repeated taps cannot send a second request in the meantime.
        switch (captchaType) {
            case 100:
                captchaSubmit.setEnabled(false);
                break;
            case 101:
                safePhoneSmsButton.setEnabled(false);
                break;
        }
        requestParams.clear();
        requestParams.put("needCaptcha", "true");
        requestParams.put("captcha", declare);
        // The SMS always goes to the stored safe phone, not to anything typed in a dialog.
        requestParams.put("mobileNo", safePhone);
        requestParams.put("templateCode", "SET_SAFE_PASSWORD");
        mapSubmitPresenter.onSummary(requestParams);
    }


    @Override
    public void showImage(byte[] resource) {
        // The bytes are decoded as an animated GIF into the image view of whichever dialog is
        // active, and that dialog's submit or SMS button is enabled again.
        switch (captchaType) {
            case 100:
                com.bumptech.glide.Glide.with(mContext)
                        .asGif()
                        .load(resource)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .into(captchaImage);
                captchaSubmit.setEnabled(true);
                break;
            case 101:
                com.bumptech.glide.Glide.with(mContext)
                        .asGif()
                        .load(resource)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .into(safePhoneCaptchaImage);
                safePhoneSmsButton.setEnabled(true);
                break;
        }
    }

    @Override
    public void onImageLoadFailed() {
        // A failed picture load only re-enables the active button; no message is shown here.
        onComplete();
    }

    @Override
    public void showSaveResult(String s) {
        // On a successful save the stored flag is reset, an IntValue of 2 is posted on AppBus for
        // other listeners, and the screen closes.
        UserManager.getInstance().getPubData().setIs_safe_password(false);
        AppBus.getInstance().post(new IntValue(2));
        finish();
    }

    private void showCaptchaDialog() {
        captchaType = 100;
        if (null != captchaDialog) {

        }
        // A new dialog is built on every call, so captchaImage and captchaSubmit are rebound to
        // the new views inside onView.
        captchaDialog = CommomDialog.with(mContext);

        captchaDialog.setView(R.layout.dialog_captcha_view)
                .setViewListener(new CommomDialog.ContentViewListener() {
                    @Override
                    public void onView(View view) {
                        final EditText declare = (EditText) view.findViewById(R.id.et_captcha);
                        captchaImage = (ImageView) view.findViewById(R.id.iv_captcha);
                        TextView cancel = (TextView) view.findViewById(R.id.cancel);
                        captchaSubmit = (TextView) view.findViewById(R.id.submit);
                        captchaImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the picture calls the presenter again; any new image
                                // reaches showImage, which routes it by captchaType.
                                imagePresenter.pause();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                captchaDialog.dismiss();
                            }
                        });
                        captchaSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The captcha text is sent untrimmed here, while the
                                // forgot-password dialog trims it.
                                captcha = declare.getText().toString();
                                requestCaptchaSms(captcha);
                            }
                        });
                    }
                })
                .show();
        //获取图形验证码
        imagePresenter.pause();
    }

    private void showSafePhoneDialog() {
        captchaType = 101;
        // Read again on each opening so the dialog and the SMS request use the current value.
        safePhone = UserManager.getInstance().getPubData().getAgent_safe_phone();
        if (null != safePhoneDialog) {
        }
        safePhoneDialog = CommomDialog.with(mContext);

        safePhoneDialog.setView(R.layout.dialog_update_money_pwd_view)
                .setViewListener(new CommomDialog.ContentViewListener() {
                    @Override
                    public void onView(View view) {
                        // This local name shadows the field safePhone, which is why the formatted
                        // number below is read through UpdateMoneyPwdAct.this.
                        final LabelEditText safePhone = (LabelEditText) view.findViewById(R.id.let_safePhone);
                        final EditText declare = (EditText) view.findViewById(R.id.et_captcha);
                        safePhoneCaptchaImage = (ImageView) view.findViewById(R.id.iv_captcha);
                        final LabelEditText sms = (LabelEditText) view.findViewById(R.id.let_smsCode);
                        safePhoneSmsButton = (TextView) view.findViewById(R.id.btn_smsCode);
                        final LabelEditText pwd = (LabelEditText) view.findViewById(R.id.let_newSafePwd);
                        TextView cancel = (TextView) view.findViewById(R.id.cancel);
                        TextView submit = (TextView) view.findViewById(R.id.submit);

                        pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                        pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                        safePhone.setEditContent(CommonUtils.formatPhone(UpdateMoneyPwdAct.this.safePhone));
                        // The captcha picture is requested as soon as the dialog builds its view,
                        // before any tap.
                        imagePresenter.pause();
                        safePhoneCaptchaImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                imagePresenter.pause();
                            }
                        });
                        safePhoneSmsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                captcha = declare.getText().toString().trim();
                                requestCaptchaSms(captcha);
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String s1 = pwd.getEditContent();
                                if (TextUtils.isEmpty(s1)) {
                                    showError(getString(R.string.newSafePwd_hint));
                                    return;
                                }
                                String s2 = sms.getEditContent();
                                if (TextUtils.isEmpty(s2)) {
                                    showError(getString(R.string.plz_input_smsCode));
                                    return;
                                }
                                // Only emptiness is checked here, not the six-digit rule that
                                // submitPwd applies.
                                submitPresenter.onPairSelect(s1, s2);
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                safePhoneDialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    public void showResult(String s) {
        // On SMS success the active button is re-enabled, and only the captcha dialog is closed;
        // the forgot-password dialog stays open so the code can be typed in.
        switch (captchaType) {
            case 100:
                captchaSubmit.setEnabled(true);
                captchaDialog.dismiss();
                break;
            case 101:
                safePhoneSmsButton.setEnabled(true);
                break;
        }
        ToastUtils.show(s);
        // startCountDown only builds the timer, so start is called separately; on later successes
        // the same timer restarts from 60 seconds.
        if (null == countDownTimer) {
            startCountDown();
        }
        countDownTimer.start();
    }

    @Override
    public void onComplete() {
        switch (captchaType) {
            case 100:
                captchaSubmit.setEnabled(true);
                break;
            case 101:
                safePhoneSmsButton.setEnabled(true);
                break;
        }
    }


    public void startCountDown() {
        // Sixty seconds in one-second steps; the label shows whole seconds left by integer
        // division, so 42500 ms remaining reads 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                switch (captchaType) {
                    case 100:
                        // On the captcha path the countdown is shown on the page's own captcha
                        // button, because showResult has already closed that dialog.
                        btn_captcha.setEnabled(false);
                        btn_captcha.setText(millisUntilFinished / 1000 + "s重发");
                        btn_captcha.setBackgroundResource(R.drawable.btn_unselect_style);
                        break;
                    case 101:
                        safePhoneSmsButton.setEnabled(false);
                        safePhoneSmsButton.setText(millisUntilFinished / 1000 + "s重发");
                        break;
                }

            }

            @Override
            public void onFinish() {
                // When time is up the button is usable again with a retry label, and the page
                // button also gets its selectable background back.
                switch (captchaType) {
                    case 100:
                        btn_captcha.setEnabled(true);
                        btn_captcha.setText("重新获取");
                        btn_captcha.setBackgroundResource(R.drawable.btn_select_style);
                        break;
                    case 101:
                        safePhoneSmsButton.setEnabled(true);
                        safePhoneSmsButton.setText("重新获取");
                        break;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            // Cancelling stops the ticks from touching views after the activity is destroyed.
            countDownTimer.cancel();
        }
    }

    @Override
    public void showResult2(String s) {
        // The message is shown first; the forgot-password dialog is closed only if it exists and
        // is still showing.
        showError(s);
        if (null != safePhoneDialog && safePhoneDialog.isShowing()) {
            safePhoneDialog.dismiss();
        }
    }
}
