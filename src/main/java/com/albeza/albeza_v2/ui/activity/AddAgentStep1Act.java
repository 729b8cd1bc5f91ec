/*
 * Collects and checks the first page of a new sub-agent, then passes it on as a Serializable
 * Add_AgentInfo. The area picker callback stores province, city and district in fields.
 * onViewClick reads those fields together with the typed ones, validating in screen order and
 * stopping at the first failure.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;

/**
 * Adding a sub-agent, step 1 of 4: the agent's name, its salesman, phone, e-mail, area and
 * address. "下一步" checks them and opens step 2 (the settlement account) with the agent so far
 * in the "agentInfo" extra. The views are bound by AddAgentStep1Act_ViewBinding.
 */
@Route(path = "/agent/AddAgentStep1Act")
public class AddAgentStep1Act extends BaseMvpActivity {

    LabelEditText let_agent_name;
    LabelEditText let_sale_name;
    LabelEditText let_phone;
    LabelEditText let_email;
    SuperTextView stv_agent_address;
    LabelEditText let_address;
    Button btn_confirm;

    /**
     * Empty until the city picker returns; an empty province is what blocks the next step.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_add_agent_step1;
    }

    @Override
    protected String setTitle() {
        return "新增代理商";
    }

    @Override
    protected void initView() {
        let_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 is the same length the phone check in onViewClick requires.
        let_phone.setFilter(11);
        let_email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        stv_agent_address.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // The keyboard is hidden first so it does not sit over the picker.
                ActivityUtils.hideSoftKeyboard(mContext);
                DateUtils.showCityPicker(mContext, new DateUtils.CitySelectListener() {
                    @Override
                    public void onCitySelect(String p, String c, String d) {
                        province = p;
                        city = c;
                        district = d;
                        // Example: with no district the row reads province-city; with one it reads
                        // province-city-district.
                        stv_agent_address.setRightString(TextUtils.isEmpty(d) ? p + "-" + c : p + "-" + c + "-" + d);
                    }
                });
            }
        });
    }

    /**
     * Checks run top to bottom; the first failing field shows its message and stops the step, so
     * nothing is passed on.
     */
    public void onViewClick(View view) {
        String agentName = let_agent_name.getEditContent();
        String saleName = let_sale_name.getEditContent();
        String phone = let_phone.getEditContent();
        String email = let_email.getEditContent();
        String address = let_address.getEditContent();
        if (TextUtils.isEmpty(agentName)) {
            showError("请输入代理商名称");
            return;
        }
        if (TextUtils.isEmpty(saleName)) {
            showError("请输入销售人员姓名");
            return;
        }
        // The phone must be 1 followed by exactly ten digits: 12345678901 passes, while a 10-digit
        // number fails.
        if (!RegexUtils.matches(phone, "^1\\d{10}$")) {
            showError("请输入有效的手机号");
            return;
        }
        if (!TextUtils.isEmpty(email) && !RegexUtils.matches(email, "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
            showError("请输入有效的邮箱");
            return;
        }
        // Only the province is checked, since city and district come from the same picker
        // callback; district may be empty.
        if (TextUtils.isEmpty(province)) {
            showError("请选择代理商地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showError("请输入详细地址");
            return;
        }
        Add_AgentInfo agentInfo = new Add_AgentInfo();
        agentInfo.setAgentName(agentName);
        agentInfo.setSaleName(saleName);
        agentInfo.setMobilephone(phone);
        agentInfo.setEmail(email);
        agentInfo.setAgentProvince(province);
        agentInfo.setAgentCity(city);
        agentInfo.setAgentArea(district);
        agentInfo.setAddress(address);
        Bundle extras = new Bundle();
        // The whole agent travels as one Serializable extra rather than as separate fields.
        extras.putSerializable("agentInfo", agentInfo);
        goActivity("/agent/AddAgentStep2Act", extras);
    }
}
