/*
 * Shows one agent's profile and settlement-card details in a column of labelled rows, loading them
 * through the bound presenter. newInstance stores the agent number in the arguments, and initView
 * reads it back and wires pull-to-refresh to ask the presenter for that agent. initData starts an
 * automatic refresh, so the first load goes through the same listener. The presenter answers by
 * calling showAgentBase, which trims long names, maps the status and account-type codes to labels,
 * formats the phone and card numbers, and writes each value into its row.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.BankCardValidator;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.agent2.AgentBasePresenter;
import com.albeza.albeza_v2.agent2.AgentBaseView;
import com.albeza.albeza_v2.bean.AgentBaseInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@PresenterBinding(value = AgentBasePresenter.class)
public class AgentBaseInfoFragment extends BaseMvpFragment<AgentBasePresenter> implements AgentBaseView {
    /**
     * Each bound row is filled from the matching bean field in showAgentBase. The fields are
     * package-visible so the binder in this package can assign and clear them.
     */
    @BindView(R.id.stv_agent_name)
    SuperTextView stv_agent_name;
    @BindView(R.id.stv_contact)
    SuperTextView stv_contact;
    @BindView(R.id.stv_address)
    SuperTextView stv_address;
    @BindView(R.id.stv_contactphone)
    SuperTextView stv_contactphone;
    @BindView(R.id.stv_email)
    SuperTextView stv_email;
    @BindView(R.id.stv_status)
    SuperTextView stv_status;
    @BindView(R.id.stv_accounttype)
    SuperTextView stv_accounttype;
    @BindView(R.id.stv_openName)
    SuperTextView stv_openName;
    @BindView(R.id.stv_openAccount)
    SuperTextView stv_openAccount;
    @BindView(R.id.stv_bankName)
    SuperTextView stv_bankName;
    @BindView(R.id.stv_bankNo)
    SuperTextView stv_bankNo;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;




    /**
     * Stores the agent number under the "agentNo" key, which initView reads back.
     */
    public static AgentBaseInfoFragment newInstance(String agentNo) {
        AgentBaseInfoFragment agentBaseInfoFragment = new AgentBaseInfoFragment();
        Bundle args = new Bundle();
        args.putString("agentNo", agentNo);
        agentBaseInfoFragment.setArguments(args);
        return agentBaseInfoFragment;
    }


    @Override
    protected void initView() {
        // Falls back to an empty string when the key is absent, and the presenter is then asked
        // for an empty agent number.
        String agentNo = mBundle.getString("agentNo", "");
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getPresenter().onName(agentNo);

                // Ends the refresh animation after a fixed 1000 ms, whether or not the presenter's
                // response has arrived by then.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fires the refresh listener set in initView, so that listener must already be registered
        // for the first load to happen.
        refreshLayout.autoRefresh();//自动刷新
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentbaseinfo;
    }

    @Override
    public void showAgentBase(AgentBaseInfo.DataBean bean) {
        // A null bean leaves every row as it was.
        if(bean == null) {
            return;
        }

        //渲染代理商个人信息
        String agentNameStr = bean.getAgentName();
        String contactStr = bean.getLinkName();
        String emailStr = bean.getEmail();
        String contactphoneStr = bean.getMobilephone();
        String addressStr = bean.getAddress();
        //进行字数限制
        if(!TextUtils.isEmpty(agentNameStr) && agentNameStr.length() >= 15) {
            // Names of 15 or more characters keep their first 15 and gain "...". A 20-character
            // name shows 15 characters plus the ellipsis, and a name of exactly 15 also gains the
            // ellipsis although nothing is removed.
            String agentName1 = agentNameStr.substring(0, 15);
            agentNameStr = agentName1 + "...";
        }
        stv_agent_name.setRightString(agentNameStr);
        stv_contact.setRightString(contactStr);
        stv_email.setRightString(emailStr);
        stv_address.setRightString(addressStr);
        stv_contactphone.setRightString(CommonUtils.formatPhone(contactphoneStr));
        //代理商状态0：关闭进件；1：正常；2：冻结；
        String statusStr = bean.getStatus();
        // Calling equals on the literal lets a null status reach the last branch instead of
        // throwing. Any value other than 0, 1 or 2 shows the fallback label.
        if("0".equals(statusStr)){
            stv_status.setRightString("关闭进件");
        }else if("1".equals(statusStr)){
            stv_status.setRightString("正常");
        }else if("2".equals(statusStr)){
            stv_status.setRightString("冻结");
        }else{
            stv_status.setRightString("未知");
        }

        //渲染代理商结算卡信息
        if(TextUtils.equals("1",bean.getAccountType())){
            // Only "1" selects the first label. Any other value, null included, shows the second,
            // since TextUtils.equals accepts null.
            stv_accounttype.setRightString("对公");
        }else{
            stv_accounttype.setRightString("对私");
        }
        String openNameStr = bean.getAccountName();
        stv_openName.setRightString(openNameStr);
        String openAccountStr = bean.getAccountNo();
        openAccountStr = BankCardValidator.formatCardNo(openAccountStr);
        stv_openAccount.setRightString(openAccountStr);
        String bankNameStr = bean.getBankName();
        // Unlike the agent name, this limit is strictly over 15 and the cut keeps 14 characters. A
        // 16-character bank name shows 14 characters plus "...", while one of exactly 15 is shown
        // whole.
        if(!TextUtils.isEmpty(bankNameStr) && bankNameStr.length() > 15) {
            String bankName1 = bankNameStr.substring(0, 14);
            bankNameStr = bankName1 + "...";
        }
        stv_bankName.setRightString(bankNameStr);
        String bankNoStr = bean.getCnapsNo();
        stv_bankNo.setRightString(bankNoStr);


    }

}
