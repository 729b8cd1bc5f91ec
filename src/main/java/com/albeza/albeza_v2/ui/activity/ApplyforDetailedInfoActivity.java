/*
 * Shows one device-application record whose fields all arrive as Intent extras, and can pass the
 * record on to a handling screen. initView binds the label rows, reads each extra (missing keys
 * become empty strings, while "sn" falls back to 无) and writes the values into the rows. It also
 * keeps the status and four ids in fields. eventOnClick then shows the action button only when
 * needOperation is "Y". onClick sends the kept values to the HandleApplyForActivity route.
 * initData does nothing.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_yunsbhb.R;

/**
 * 申请详情
 */
@Route(path = "/config/ApplyforDetailedInfoActivity")
public class ApplyforDetailedInfoActivity extends BaseMvpActivity implements View.OnClickListener {
    private Button                    btnImmediate;
    private LeftRightText applyTime, agentName, agentNo, deviceName, agent, agentNumber,
            agentOne, consigneePhone, agentOneNo, handleSnNo, handleForce, handleState, handleTime;
    private EditText    consigneeAddress, handleRemarks;
    /**
     * Copied from the extras in initView, then reused when the button passes the record on;
     * needOperation is read in eventOnClick.
     */
    private String      status, recordId, agentNoParent, agentNoOne, merchantNo, needOperation;


    @Override
    protected void initView() {
        btnImmediate = (Button) getViewById(R.id.btn_immediate);
        applyTime = (LeftRightText) getViewById(R.id.lrv_applyTime);
        agentName = (LeftRightText) getViewById(R.id.lrv_agentName);
        agentNo = (LeftRightText) getViewById(R.id.lrv_agentNo);
        deviceName = (LeftRightText) getViewById(R.id.lrv_deviceName);
        agent = (LeftRightText) getViewById(R.id.lrv_agent);
        agentNumber = (LeftRightText) getViewById(R.id.lrv_agentNumber);
        agentOne = (LeftRightText) getViewById(R.id.lrv_agentOne);
        agentOneNo = (LeftRightText) getViewById(R.id.lrv_agentOneNO);
        handleSnNo = (LeftRightText) getViewById(R.id.lrv_handleSNNo);
        handleForce = (LeftRightText) getViewById(R.id.lrv_handleForce);
        consigneePhone = (LeftRightText) getViewById(R.id.lrv_consigneePhone);
        consigneeAddress = (EditText) getViewById(R.id.lrv_consigneeAddress);
        handleState = (LeftRightText) getViewById(R.id.lrv_handleState);
        handleTime = (LeftRightText) getViewById(R.id.lrv_handleTime);
        handleRemarks = (EditText) getViewById(R.id.lrv_handleRemarks);

        // The launching intent must carry an extras bundle, because getExtras returns null when
        // there are none.
        Bundle extras = getIntent().getExtras();
        recordId = extras.getString("record_id", "");
        needOperation = extras.getString("needOperation", "");
        String createTime = extras.getString("createTime", "");
        String merchantName = extras.getString("merchantName", "");
        String bpName = extras.getString("bpName", "");
        String agentNameParent = extras.getString("agentNameParent", "");
        String agentNameOne = extras.getString("agentNameOne", "");
        String mobilephone = extras.getString("mobilephone", "");
        String address = extras.getString("address", "");
        status = extras.getString("status", "");
        String updateTime = extras.getString("updateTime", "");
        String remark = extras.getString("remark", "");
        agentNoParent = extras.getString("agentNoParent", "");
        agentNoOne = extras.getString("agentNoOne", "");
        merchantNo = extras.getString("merchantNo", "");
        String isForce = extras.getString("isForce", "");
        // Unlike the other keys, "sn" has a display fallback, so a record without a serial number
        // shows that text rather than a blank.
        String sn = extras.getString("sn", "无");

        agentOneNo.setRightText(agentNoOne);
        agentNumber.setRightText(agentNoParent);
        handleSnNo.setRightText(sn);
        handleForce.setRightText(isForce);
        applyTime.setRightText(createTime);
        agentName.setRightText(merchantName);
        agentNo.setRightText(merchantNo);
        deviceName.setRightText(bpName);
        agent.setRightText(agentNameParent);
        agentOne.setRightText(agentNameOne);
        consigneePhone.setRightText(mobilephone);
        // Address and remarks sit in EditText fields, so they can be edited, but onClick does not
        // send either of them on.
        consigneeAddress.setText(address);
        handleState.setRightText(status);
        handleTime.setRightText(updateTime);
        handleRemarks.setText(remark);
    }

    @Override
    protected void eventOnClick() {
        // Requires initView to have run first, since it sets needOperation. Only the exact string
        // "Y" shows the button; any other value, including the empty default, hides it.
        if (needOperation.equals("Y")) {
            btnImmediate.setVisibility(View.VISIBLE);
        } else {
            btnImmediate.setVisibility(View.GONE);
        }
        // The listener is attached in both cases; a GONE button cannot be clicked, so it only acts
        // when shown.
        btnImmediate.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_immediate:
                Bundle bundle = new Bundle();
                bundle.putString("record_id", recordId);
                // The parent agent number goes out under the key agent_no_parent, not the
                // agentNoParent key read in initView. The other four keys keep their incoming
                // names.
                bundle.putString("agent_no_parent", agentNoParent);
                bundle.putString("agentNoOne", agentNoOne);
                bundle.putString("merchantNo", merchantNo);
                bundle.putString("status", status);
                // This activity is not finished here, so it stays beneath the handling screen.
                goActivity("/config/HandleApplyForActivity", bundle);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_applyfor_detailed_info;
    }

    @Override
    protected String setTitle() {
        return "申请详情";
    }
}
