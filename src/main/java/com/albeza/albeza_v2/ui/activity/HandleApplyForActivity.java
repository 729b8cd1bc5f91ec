/*
 * Lets an agent reply to an application record and submits the handling through SubmitPresenter,
 * whose message comes back through showResult. The record id, agent numbers, merchant number and
 * status are read from the launching intent in initView. An SN field is shown and required only
 * when agentNoOne differs from agentNoParent and the status is 2 or the pending text. Otherwise
 * the field is hidden and its content is sent as read.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.mvp.terminal.SubmitPresenter;
import com.albeza.albeza_v2.mvp.terminal.SubmitView;
import com.albeza.albeza_v2_yunsbhb.R;

/**
 * @desc 处理申请详情
 */
@PresenterBinding(presenter = SubmitPresenter.class)
@Route(path = "/config/HandleApplyForActivity")
public class HandleApplyForActivity extends BaseMvpActivity  implements SubmitView{

    private  String recordId;
    private String agentNoParent;
    private String agentNoOne;
    private String status;

    private RadioGroup handleRadioGroup;
    private EditText contentEdit;
    private Button submitButton;
    private LabelEditText snEdit;

    private String merchantNo;

    @InjectPresenter
    private SubmitPresenter mPresenter;

    @Override
    protected String setTitle() {
        return "处理申请";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_handle_apply_for;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Each key defaults to an empty string, so later equals calls on status never meet null;
        // getExtras itself must return a bundle.
        recordId = bundle.getString("record_id", "");
        agentNoParent = bundle.getString("agent_no_parent", "");
        agentNoOne = bundle.getString("agentNoOne", "");
        merchantNo = bundle.getString("merchantNo", "");
        status = bundle.getString("status", "");

        handleRadioGroup = (RadioGroup) getViewById(R.id.rgp_handle);
        contentEdit = (EditText) getViewById(R.id.et_handlecontent);
        snEdit = (LabelEditText) getViewById(R.id.let_sno);
        snEdit.setFilter(24);
        submitButton = (Button) getViewById(R.id.btn_handle);


        // 一级代理不用填写sno，二级代理只用在状态为待处理时填写sno
        if (TextUtils.equals(agentNoParent, agentNoOne)){
            snEdit.setVisibility(View.GONE);
        }else {
            // The status may arrive as the code 2 or as its display text, so both forms are
            // matched.
            if (status.equals("2") || status.equals("待一级处理")){
                snEdit.setVisibility(View.VISIBLE);
            }else{
                snEdit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reply = contentEdit.getText().toString().trim();
                String editContent = snEdit.getEditContent();

                // Repeats the visibility rule from initView, so the SN is mandatory exactly where
                // its field is shown.
                if (status.equals("2") || status.equals("待一级处理")){
                    if (TextUtils.equals(agentNoParent, agentNoOne)){
                        // 不用填写SN号
                    }else{
                        // 必填SN号
                        if (TextUtils.isEmpty(editContent)){
                            showError("SN号不能为空,请重新输入！");
                            return;
                        }
                    }
                }

                // The second argument is always 1, and the SN text is sent even when its field is
                // hidden.
                mPresenter.onResult(recordId, "1", reply,editContent,merchantNo);

            }
        });
    }

    @Override
    public void showResult(String msg) {
        // Only a toast is shown; the screen stays open after the presenter reports back.
        ToastUtils.show(msg);
    }
}
