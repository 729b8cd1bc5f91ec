/*
 * Collects a new member's name, phone, optional e-mail and role. submit checks them locally and
 * only then passes them to the presenter's onResult. The presenter answers through
 * showAccountResult.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.albeza.albeza_v2.mvp.agentuser.AccountPresenter;
import com.albeza.albeza_v2.mvp.agentuser.AccountView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Adds a staff user: name, phone, e-mail and role, sent with user/saveAgentUserInfo. On
 * success the screen closes with RESULT_OK so the member list reloads.
 */
@Route(path = "/app/PersonAddActivity")
@PresenterBinding(value = AccountPresenter.class)
public class PersonAddActivity extends BaseMvpActivity<AccountPresenter> implements AccountView {

    private LabelEditText let_userName;
    private LabelEditText let_mobilephone;
    private LabelEditText let_email;
    private RadioGroup rg_manage;
    private RadioButton rb_salesman;
    private RadioButton rb_manager;
    private Button btn_confirm;

    @Override
    protected int getContentView() {
        return R.layout.activity_person_add;
    }

    @Override
    protected String setTitle() {
        return "新增人员";
    }

    @Override
    protected void initView() {
        let_userName = findViewById(R.id.let_userName);
        let_mobilephone = findViewById(R.id.let_mobilephone);
        let_email = findViewById(R.id.let_email);
        rg_manage = findViewById(R.id.rg_manage);
        rb_salesman = findViewById(R.id.rb_salesman);
        rb_manager = findViewById(R.id.rb_manager);
        btn_confirm = findViewById(R.id.btn_confirm);
        // Sets a phone keypad. The 11 given to setFilter matches the eleven digits that the phone
        // check in submit requires.
        let_mobilephone.setInputType(InputType.TYPE_CLASS_PHONE);
        let_mobilephone.setFilter(11);
        let_email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The list it was opened from suggests the role.
        if (TextUtils.equals("1", bundle.getString("manage"))) {
            rb_manager.setChecked(true);
        } else {
            // Any value other than "1", including a missing extra, selects the salesman button.
            rb_salesman.setChecked(true);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String userName = let_userName.getEditContent();
        String mobilephone = let_mobilephone.getEditContent();
        String email = let_email.getEditContent();
        // The checks run in order and stop at the first failure, so only one error is shown at a
        // time.
        if (TextUtils.isEmpty(userName)) {
            showError("请输入姓名");
            return;
        }
        // Accepts exactly eleven digits that start with 1. Ten digits starting with 1 fail, and so
        // do eleven digits starting with 2.
        if (!RegexUtils.matches(mobilephone, "^1\\d{10}$")) {
            showError("请输入有效的手机号");
            return;
        }
        if (!TextUtils.isEmpty(email) && !RegexUtils.matches(email, "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
            showError("请输入有效的邮箱");
            return;
        }
        // The role is sent as a string: "1" when manager is checked, "0" in every other case.
        String manage = rg_manage.getCheckedRadioButtonId() == R.id.rb_manager ? "1" : "0";
        getPresenter().onResult(userName, mobilephone, email, manage);
    }

    @Override
    public void showAccountResult(String info) {
        ToastUtils.show(info);
        // The member list waits for RESULT_OK before it refreshes. If the screen closes without
        // it, the list stays unchanged.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
