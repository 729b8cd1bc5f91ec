/*
 * Edits an existing member passed in the "person" extra. initData copies its fields into the form.
 * submit checks the form with the same rules as the add screen and sends the member's userId with
 * the new values to the presenter. showRegisterResult closes the screen with RESULT_OK. The person
 * field connects these steps and stays null when the extra is missing.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2.mvp.agentuser.RegisterPresenter;
import com.albeza.albeza_v2.mvp.agentuser.RegisterView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Edits a staff user, handed over in the "person" extra: name, phone, e-mail, role and
 * whether the account is enabled, sent with user/updateAgentUserInfo. On success the screen
 * closes with RESULT_OK so the member list reloads.
 */
@Route(path = "/app/PersonEditActivity")
@PresenterBinding(value = RegisterPresenter.class)
public class PersonEditActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    private LabelEditText let_userName;
    private LabelEditText let_mobilephone;
    private LabelEditText let_email;
    private RadioGroup rg_manage;
    private RadioButton rb_salesman;
    private RadioButton rb_manager;
    private RadioGroup rg_status;
    private RadioButton rb_enable;
    private RadioButton rb_disable;
    private Button btn_confirm;

    private PersonInfo.DataBean.ListBean person;

    @Override
    protected int getContentView() {
        return R.layout.activity_person_edit;
    }

    @Override
    protected String setTitle() {
        return "编辑人员信息";
    }

    @Override
    protected void initView() {
        let_userName = findViewById(R.id.let_userName);
        let_mobilephone = findViewById(R.id.let_mobilephone);
        let_email = findViewById(R.id.let_email);
        rg_manage = findViewById(R.id.rg_manage);
        rb_salesman = findViewById(R.id.rb_salesman);
        rb_manager = findViewById(R.id.rb_manager);
        rg_status = findViewById(R.id.rg_status);
        rb_enable = findViewById(R.id.rb_enable);
        rb_disable = findViewById(R.id.rb_disable);
        btn_confirm = findViewById(R.id.btn_confirm);
        // Same input setup as the add screen, so edited values face the same limits.
        let_mobilephone.setInputType(InputType.TYPE_CLASS_PHONE);
        let_mobilephone.setFilter(11);
        let_email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    protected void initData() {
        // The extra must hold a serialized ListBean; any other type makes this cast fail.
        person = (PersonInfo.DataBean.ListBean) bundle.getSerializable("person");
        // Without a person there is nothing to show and no userId to send, so the screen reports
        // the problem and closes.
        if (person == null) {
            showError("人员信息无效");
            finish();
            // Returning here skips filling the form, because every later line reads person.
            return;
        }
        let_userName.setEditContent(person.getUserName());
        let_mobilephone.setEditContent(person.getMobilephone());
        let_email.setEditContent(person.getEmail());
        // A role of "1" shows manager. Any other value, null included, shows salesman.
        if (TextUtils.equals("1", person.getManage())) {
            rb_manager.setChecked(true);
        } else {
            rb_salesman.setChecked(true);
        }
        // Only "0" means disabled. A null or any other status is shown as enabled.
        if (TextUtils.equals("0", person.getStatus())) {
            rb_disable.setChecked(true);
        } else {
            rb_enable.setChecked(true);
        }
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
        // Guards against a tap that arrives after initData found no person. Calling finish does
        // not stop input that is already queued.
        if (person == null) return;
        String userName = let_userName.getEditContent();
        String mobilephone = let_mobilephone.getEditContent();
        String email = let_email.getEditContent();
        if (TextUtils.isEmpty(userName)) {
            showError("请输入姓名");
            return;
        }
        // Same phone rule as on the add screen: a 1 followed by ten digits.
        if (!RegexUtils.matches(mobilephone, "^1\\d{10}$")) {
            showError("请输入有效的手机号");
            return;
        }
        if (!TextUtils.isEmpty(email) && !RegexUtils.matches(email, "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
            showError("请输入有效的邮箱");
            return;
        }
        String manage = rg_manage.getCheckedRadioButtonId() == R.id.rb_manager ? "1" : "0";
        // Status works the opposite way to role: the disable button gives "0", anything else gives
        // "1". This matches how initData read the value.
        String status = rg_status.getCheckedRadioButtonId() == R.id.rb_disable ? "0" : "1";
        // userId comes from the original record, so editing the phone number does not change which
        // member is updated.
        getPresenter().onResult(person.getUserId(), userName, mobilephone, email, manage, status);
    }

    @Override
    public void showRegisterResult(String info) {
        ToastUtils.show(info);
        // The list's onActivityResult refreshes only when the result is RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
