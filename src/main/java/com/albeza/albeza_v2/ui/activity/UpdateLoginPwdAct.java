/*
 * Lets the user change the login password or, when opened with the intent_flag SEEK_LOGIN_PWD, set
 * a new one for a mobile number without giving the old password. initView reads the flag once and
 * hides the old-password row in that mode. The same flag later decides which fields checkInput
 * requires and which presenter onClick calls. checkInput must run before the presenter call,
 * because it copies the trimmed field texts into oldPwd, newPwd and confirmPwd. Three checkboxes
 * each toggle masking of their own field, and both presenter callbacks close the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.mvp.submit.EncryptedSubmitPresenter;
import com.albeza.albeza_v2.mvp.submit.EncryptedSubmitView;
import com.albeza.albeza_v2.mvp.reset.ResetPwdPresenter;
import com.albeza.albeza_v2.mvp.reset.ResetPwdView;
import com.albeza.albeza_v2_yunsbhb.R;

/**
 * 修改登录密码
 */
@PresenterBinding({
        EncryptedSubmitPresenter.class
        , ResetPwdPresenter.class
})
@Route(path = "/setting/UpdateLoginPwdAct")
public class UpdateLoginPwdAct extends BaseMvpActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EncryptedSubmitView, ResetPwdView {
    @InjectPresenter
    EncryptedSubmitPresenter pwdPresenter;
    @InjectPresenter
    ResetPwdPresenter forgetPwdPresenter;
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_pwd_confirm)
    EditText et_pwd_confirm;
    @BindView(R.id.cb_show_old_pwd)
    CheckBox cb_show_old_pwd;
    @BindView(R.id.cb_show_new_pwd)
    CheckBox cb_show_new_pwd;
    @BindView(R.id.cb_show_pwd_confirm)
    CheckBox cb_show_pwd_confirm;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.layout_old_pwd)
    LinearLayout layout_old_pwd;
    // Flag from the launching bundle; only the value SEEK_LOGIN_PWD changes behaviour, and any
    // other value or null means change-password mode.
    private String intentFlag;
    // Set only in SEEK_LOGIN_PWD mode; otherwise it stays null and is never sent.
    private String mobilePhone;
    // These three are filled by checkInput on each confirm tap and read straight afterwards by
    // onClick.
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    @Override
    protected String setTitle() {
        return "修改登录密码";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update_login_pwd;
    }

    @Override
    protected void initView() {
        intentFlag = bundle.getString("intent_flag");
        if ("SEEK_LOGIN_PWD".equals(intentFlag)) {
            mTitle.setText("找回密码");
            mobilePhone = bundle.getString("mobilePhone");
            layout_old_pwd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        cb_show_old_pwd.setOnCheckedChangeListener(this);
        cb_show_new_pwd.setOnCheckedChangeListener(this);
        cb_show_pwd_confirm.setOnCheckedChangeListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (checkInput()) {
                    if ("SEEK_LOGIN_PWD".equals(intentFlag)) {
                        // The reset path sends the phone and the two new-password values; oldPwd
                        // is not passed here, even if the hidden field holds text.
                        forgetPwdPresenter.onInput(mobilePhone, newPwd, confirmPwd);
                    } else {
                        pwdPresenter.onUpdate(oldPwd, newPwd, confirmPwd);
                    }
                }
                break;
        }
    }

    private boolean checkInput() {
        // Each value is trimmed, so surrounding spaces are neither stored nor compared, and a
        // field of only spaces counts as empty.
        oldPwd = et_old_pwd.getText().toString().trim();
        newPwd = et_new_pwd.getText().toString().trim();
        confirmPwd = et_pwd_confirm.getText().toString().trim();
        if (!"SEEK_LOGIN_PWD".equals(intentFlag) && TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show("旧密码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.show("新密码不能为空");
            return false;
        }
        // The lookahead demands a letter directly beside a digit, which any alphanumeric string
        // holding both kinds has, and then the whole value must be 4 to 20 letters or digits:
        // abc123 passes, abcdef fails for lacking a digit, ab1 fails on length, abc_12 fails on
        // the underscore.
        if (!RegexUtils.matches(newPwd, "^(?=[a-zA-Z0-9]*(?:[a-zA-Z][0-9]|[0-9][a-zA-Z]))[a-zA-Z0-9]{4,20}$")) {
            ToastUtils.show("新密码不合法,必须4-20位并含有数字和字母");
            return false;
        }
        // Checked last, so a mismatch is reported only once the new password itself is valid;
        // after trimming, "abc1 " and "abc1" count as equal.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.show("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    private void setPasswordVisible(EditText editText, boolean isCheck) {
        // HideReturns leaves the text readable, while the Password method masks each character.
        if (isCheck) {
            //显示密码
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_show_old_pwd:
                setPasswordVisible(et_old_pwd, isChecked);
                break;
            case R.id.cb_show_new_pwd:
                setPasswordVisible(et_new_pwd, isChecked);
                break;
            case R.id.cb_show_pwd_confirm:
                setPasswordVisible(et_pwd_confirm, isChecked);
                break;
        }
    }

    @Override
    public void showResult(String s) {
        // An empty message is treated as success and replaced by a fixed success text; either way
        // the screen closes, so an error text does not keep the user on this page.
        if (TextUtils.isEmpty(s)) {
            showError("修改登录密码成功");
        } else {
            showError(s);
        }
        finish();
    }

    @Override
    public void onResetSuccess() {
        finish();
    }
}
