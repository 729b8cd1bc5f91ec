/*
 * Shows the login form with the phone stored under "L_M" already filled in. The trimmed phone and
 * the raw password go to the presenter's validate. The presenter replies through showMessage,
 * which shows a toast, opens the main route and closes this screen. The other two handlers only
 * open routes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.login.LoginPresenter;
import com.albeza.albeza_v2.login.LoginView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 登录: phone and password go to LoginPresenter; after a successful login the main window opens.
 * The phone of the last login is filled in. "忘记密码" opens the SMS password reset; a long press
 * on the logo opens the server switch.
 */
@Route(path = "/config/path/login")
@PresenterBinding(LoginPresenter.class)
public class LoginAct extends BaseMvpActivity<LoginPresenter> implements LoginView {
    @InjectPresenter
    LoginPresenter presenter;
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_login_phone);
        etPassword = findViewById(R.id.et_login_password);
        // An empty default leaves the field blank when no phone has been stored yet.
        etPhone.setText(SpUtils.getString("L_M", ""));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        Button login = findViewById(R.id.btn_login);
        // Only the phone is trimmed. The password is sent as typed, so any spaces in it are kept.
        login.setOnClickListener(v -> presenter.validate(etPhone.getText().toString().trim(), etPassword.getText().toString()));
        TextView forget = findViewById(R.id.tv_forget_pwd);
        forget.setOnClickListener(v -> {
            Bundle extras = new Bundle();
            extras.putString("intent_flag", "SEEK_LOGIN_PWD");
            goActivity("/setting/SetSafePhoneAct", extras);
        });
        ImageView logo = findViewById(R.id.iv_login_logo);
        // Returning true consumes the long press, so no ordinary click is reported after it.
        logo.setOnLongClickListener(v -> {
            goActivity("/config/path/updateip");
            return true;
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        goActivity("/config/path/main");
        finish();
    }
}
