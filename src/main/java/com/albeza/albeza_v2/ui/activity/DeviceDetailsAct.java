/*
 * Shows one device record by writing its serial number, PSAM number, terminal id, state, model,
 * times, agent and merchant fields into LeftRightText rows. The record is read as a serialized
 * DevicesManageListInfo.DataBean under the key deviceInfo from the inherited bundle. initData
 * fills the rows once, and the copy button later reads the serial number back from its row and
 * puts it on the clipboard.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_yunsbhb.R;

/**
 * 机具详情
 */
@Route(path = "/devicesManage/DeviceDetailsAct")
public class DeviceDetailsAct extends BaseMvpActivity {


    @BindView(R.id.lrt_device_sn)
    LeftRightText lrt_device_sn;

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @BindView(R.id.lrt_psam)
    LeftRightText lrt_psam;

    @BindView(R.id.lrt_terminal)
    LeftRightText lrt_terminal;

    @BindView(R.id.lrt_device_state)
    LeftRightText lrt_device_state;

    @BindView(R.id.lrt_device_model)  //设备型号
    LeftRightText lrt_device_model;

    @BindView(R.id.lrt_start_time)   //激活时间
    LeftRightText lrt_start_time;

    @BindView(R.id.lrt_put_time)    //入库时间
    LeftRightText lrt_put_time;

    @BindView(R.id.lrt_agent_no)   //所属代理商编号
    LeftRightText lrt_agent_no;

    @BindView(R.id.lrt_agent_name)   //所属代理商名称
    LeftRightText lrt_agent_name;

    @BindView(R.id.lrt_merchant_number)   //商户编号
    LeftRightText lrt_merchant_number;

    @BindView(R.id.lrt_merchant_name)   //商户名称
    LeftRightText lrt_merchant_name;

    private DevicesManageListInfo.DataBean dataBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing deviceInfo entry gives null, and the return below then leaves every row with
        // its layout text and the copy button copying that text.
        dataBean = (DevicesManageListInfo.DataBean) bundle.getSerializable("deviceInfo");
        if (dataBean == null) {
            return;
        }
        lrt_device_sn.setRightText(dataBean.getSN());
        lrt_psam.setRightText(dataBean.getPSAM_NO());
        lrt_terminal.setRightText(dataBean.getTerminal_id());
        // Open status 1 shows 已分配 and 2 shows 已使用; any other value, null included, leaves the
        // state row as laid out. The literal is compared against the getter so a null status
        // cannot throw.
        if ("1".equals(dataBean.getOpen_status())) {
            lrt_device_state.setRightText("已分配");
        } else if ("2".equals(dataBean.getOpen_status())) {
            lrt_device_state.setRightText("已使用");
        }
        lrt_device_model.setRightText(dataBean.getModel());
        lrt_start_time.setRightText(dataBean.getSTART_TIME());
        lrt_put_time.setRightText(dataBean.getCreate_time());
        lrt_agent_no.setRightText(dataBean.getAgent_no());
        lrt_agent_name.setRightText(dataBean.getAgent_name());
        lrt_merchant_name.setRightText(dataBean.getMerchant_name());
        lrt_merchant_number.setRightText(dataBean.getMerchant_no());
    }

    @Override
    protected void eventOnClick() {

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the row text rather than reading dataBean, so it still works when no
                // device was passed.
                clipboardManager.setText(lrt_device_sn.getRighText());
                showError("已复制");
            }
        });
    }

    @Override
    protected String setTitle() {
        return "机具详情";
    }
}
