/*
 * Edits the filter for the all-devices list and returns it as intent extras. initData restores
 * each field from the inherited bundle under the same keys that Confirm writes, so the extras
 * DevicesManageAct keeps and sends back reopen the form as it was left. Device state, activity
 * type and agent are chosen in other screens under requests 100, 101 and 102 and stored in
 * onActivityResult; the activity-type picker opens only after the presenter hands a list to
 * showSubTypes. Confirm reads the text fields, packs every value under fixed keys, sets RESULT_OK
 * and finishes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.f.devices.SubTypesPresenter;
import com.albeza.albeza_v2.f.devices.SubTypesView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@PresenterBinding(value = SubTypesPresenter.class)
@Route(path = "/devicesManage/DevicesManageFilterAct")
public class DevicesManageFilterAct extends BaseMvpActivity implements View.OnClickListener,SubTypesView {

    @BindView(R.id.let_sn_min)
    LabelEditText let_sn_min;

    @BindView(R.id.let_sn_max)
    LabelEditText let_sn_max;

    @BindView(R.id.hiv_device_state)
    HorizontalItemView hiv_device_state;

    @BindView(R.id.let_terminalId)
    LabelEditText let_terminalId;

    @BindView(R.id.hiv_hlf_subtypes)
    HorizontalItemView hiv_hlf_subtypes;

    @BindView(R.id.let_merName)
    LabelEditText let_merName;

    @BindView(R.id.hiv_agentName)
    HorizontalItemView hiv_agentName;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @InjectPresenter
    private SubTypesPresenter presenter;

    private String snMin = "",snMax = "";

    //激活状态
    private String openStatus = "";

    /**
     * Display names start at 全部 and codes at empty, the same pair resetFilters writes back.
     */
    private String openStatusName = "全部";

    //终端号
    private String terminalId = "";

    //活动类型
    private String activityTypeNo = "";
    private String activityTypeName = "全部";

    //机具所属商户名或编号
    private String merchantName = "";

    //机具所属代理商名或编号
    private String agentNo = "";
    private String agentName = "";



    @Override
    protected int getContentView() {
        return R.layout.activity_devices_manage_filter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected String setTitle() {
        return "机具管理";
    }

    @Override
    protected void eventOnClick() {

        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilters();
            }
        });

        hiv_device_state.setOnClickListener(this);
        hiv_hlf_subtypes.setOnClickListener(this);
        hiv_agentName.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        restoreFilters();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_device_state:
                // This replaces the inherited bundle that restoreFilters read. Names and values go
                // as parallel arrays, and the choice returns as sys_Name and sys_Value under
                // request 100.
                bundle = new Bundle();
                String[] arr1 = getResources().getStringArray(R.array.device_state);
                String[] arr2 = getResources().getStringArray(R.array.device_state_value);
                bundle.putStringArray("select_key", arr1);
                bundle.putStringArray("select_key_value", arr2);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 100);
                break;
            case R.id.hiv_hlf_subtypes:
                // Only asks the presenter for the type list; the picker itself opens from
                // showSubTypes.
                presenter.onDone();
                break;
            case R.id.hiv_agentName:   //选择代理商
                bundle = new Bundle();
                bundle.putBoolean("all", false);
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 102);
                break;

            case R.id.btn_confirm:
                // Text fields are read only here, while the picker values were stored as each
                // result came back.
                snMin = let_sn_min.getEditContent();
                snMax = let_sn_max.getEditContent();
                terminalId = let_terminalId.getEditContent();
                merchantName = let_merName.getEditContent();
                Intent intent = new Intent();
                intent.putExtra("sn_min",snMin);
                intent.putExtra("sn_max",snMax);
                intent.putExtra("open_status",openStatus);
                intent.putExtra("open_status_name",openStatusName);
                intent.putExtra("terminal_id",terminalId);
                intent.putExtra("activity_type_name",activityTypeName);
                intent.putExtra("activity_type_no",activityTypeNo);
                // These keys must match the ones restoreFilters reads, since the caller keeps
                // these extras and they come back as the bundle when the screen reopens.
                intent.putExtra("agentname_no",agentNo);
                intent.putExtra("agentName",agentName);
                intent.putExtra("mername_no",merchantName);

                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result without an intent leaves every stored value and row unchanged.
        if (data == null) return;
        switch (requestCode) {
            case 100:
                // Both the shown name and its code are kept, so Confirm sends both and
                // restoreFilters can show the name again.
                openStatusName = data.getStringExtra("sys_Name");
                openStatus = data.getStringExtra("sys_Value");
                hiv_device_state.setRightText(openStatusName);
                break;
            case 101:
                activityTypeName = data.getStringExtra("sys_Name");
                activityTypeNo = data.getStringExtra("sys_Value");
                hiv_hlf_subtypes.setRightText(activityTypeName);
                break;
            case 102:  //选择代理商回调
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                hiv_agentName.setRightText(agentName);
                break;
        }
    }

    /**
     * Clears views and stored values together; nothing reaches the caller until Confirm, so
     * leaving by back keeps the caller's earlier filter.
     */
    public void resetFilters() {
        let_sn_min.setEditContent("");
        let_sn_max.setEditContent("");
        hiv_device_state.setRightText("全部");
        let_terminalId.setEditContent("");
        hiv_hlf_subtypes.setRightText("全部");
        let_merName.setEditContent("");
        // The agent row goes to empty text, while the two picker rows go back to 全部.
        hiv_agentName.setRightText("");
        snMin = "";
        snMax = "";
        openStatus = "";
        openStatusName = "全部";
        terminalId = "";
        activityTypeNo = "";
        activityTypeName = "全部";
        merchantName = "";
        agentNo = "";
        agentName = "";
    }

    public void restoreFilters() {
        // getString gives null for an absent key, as on the first open with a fresh bundle, and
        // the codes then stay null rather than empty. The edit fields receive that value as is,
        // while the three picker rows keep their layout text when the name is empty or null.
        snMin = bundle.getString("sn_min");
        let_sn_min.setEditContent(snMin);
        snMax = bundle.getString("sn_max");
        let_sn_max.setEditContent(snMax);
        openStatus = bundle.getString("open_status");
        openStatusName = bundle.getString("open_status_name");
        if (!TextUtils.isEmpty(openStatusName))
            hiv_device_state.setRightText(openStatusName);
        terminalId = bundle.getString("terminal_id");
        let_terminalId.setEditContent(terminalId);
        activityTypeName = bundle.getString("activity_type_name");
        if (!TextUtils.isEmpty(activityTypeName))
            hiv_hlf_subtypes.setRightText(activityTypeName);
        activityTypeNo = bundle.getString("activity_type_no");
        merchantName = bundle.getString("mername_no");
        let_merName.setEditContent(merchantName);
        agentNo = bundle.getString("agentname_no");
        agentName = bundle.getString("agentName");
        if (!TextUtils.isEmpty(agentName))
            hiv_agentName.setRightText(agentName);

    }

    @Override
    public void showSubTypes(List<ActSubTypesInfo.DataBean> list) {

        // A null or empty list opens no picker, so tapping the activity-type row then shows
        // nothing.
        if (list == null || list.isEmpty()) return;

        // Names and numbers share each index so the picker's chosen name and value stay paired; a
        // list of three types gives two three-entry arrays.
        String[] subNames = new String[list.size()];
        String[] subKeys = new String[list.size()];
        for (int i=0; i< list.size(); i++) {
            subNames[i] = list.get(i).getActivity_type_name();
            subKeys[i] = list.get(i).getActivity_type_no();
        }
        bundle = new Bundle();
        bundle.putStringArray("select_key", subNames);
        bundle.putStringArray("select_key_value", subKeys);
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 101);
    }
}
