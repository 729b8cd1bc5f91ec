/*
 * Shows a single step screen whose button opens the password step with the bundle it received
 * unchanged, for example the select_key sent back from that step, and then closes itself.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2_yunsbhb.R;

@Route(path = "/setting/SecSettingStep2Act")
public class SecSettingStep2Act extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.btn_next)
    Button btn_next;


    @Override
    protected int getContentView() {
        return R.layout.activity_security_setting_step2;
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
        btn_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The click ignores which view was tapped; only btn_next has this listener.
        goActivity("/setting/SecSettingStep3Act", bundle);
        finish();
    }
}
