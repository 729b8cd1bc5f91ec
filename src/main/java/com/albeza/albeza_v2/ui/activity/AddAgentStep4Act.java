/*
 * Collects a profit-share setting for each service of a new agent, then either saves the agent or
 * passes everything on to a cashback setup screen. initView reads the agent and its chosen
 * business lines from the extras and asks two presenters for data. showServices fills the editable
 * list. A non-empty showHappyBackList switches the confirm button from finish to next. On confirm,
 * every row is validated and turned into a ShareDataBeanInfo. hasHappyBack then decides whether
 * the lists travel in a bundle to the cashback route or go straight to the save presenter.
 * showSuccess closes the flow.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.adapter.AddProfitAdapter2;
import com.albeza.albeza_v2.agent2.AddAgentPresenter;
import com.albeza.albeza_v2.agent2.AddAgentView;
import com.albeza.albeza_v2.agent2.AgentServicesPresenter;
import com.albeza.albeza_v2.agent2.AgentServicesView;
import com.albeza.albeza_v2.agent2.HappyBackPresenter;
import com.albeza.albeza_v2.agent2.HappyBackView;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.ShareDataBeanInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增代理商-步骤4-设置分润
 */
@Route(path = "/agent/AddAgentStep4Act")
@PresenterBinding(value = {AgentServicesPresenter.class, HappyBackPresenter.class, AddAgentPresenter.class})
public class AddAgentStep4Act extends BaseMvpActivity implements AgentServicesView, AddAgentView, HappyBackView {
    @BindView(R.id.lv_add_agent)
    ListView listView;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;


    @InjectPresenter
    private  AgentServicesPresenter presenter;
    @InjectPresenter
    private  HappyBackPresenter profitPresenter;
    @InjectPresenter
    private AddAgentPresenter rateSettingPresenter;

    // Taken from the extras and passed on unchanged, either in the cashback bundle or to onSave.
    private Add_AgentInfo agentInfo;
    // submitAgent reads every entry's id, so the direct-save path needs this list to have arrived
    // in the extras.
    private ArrayList<AgentBpInfo> bpList;
    private AddProfitAdapter2 profitAdapter;
    private List<ShareDataBeanInfo> shareDataList;
    // Decides the confirm path. It is set true only by a non-empty showHappyBackList and reset by
    // showLoadError.
    private boolean hasHappyBack = false;
    // Starts empty, so a save before any cashback data arrives passes an empty list rather than
    // null.
    private List<HappyBackInfo> happyBackList = new ArrayList<HappyBackInfo>();
    @Override
    protected String setTitle() {
        return "新增代理商";
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_add_agent_step3;
    }
    @Override
    protected void initData() {
    }
    @Override
    protected void initView() {

        // Without extras nothing is loaded, profitAdapter stays null, and the confirm tap does
        // nothing.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            agentInfo = (Add_AgentInfo)bundle.getSerializable("agentInfo");
            bpList = (ArrayList<AgentBpInfo>)bundle.getSerializable("agent_add_list");
            // The services are requested only for a non-empty list, but the cashback config is
            // requested either way.
            if (bpList != null && bpList.size() > 0){
                loadAgentBps(bpList);
            }
            loadShareConfig();
        }
        // The button starts as finish and is relabelled next only once cashback data arrives.
        btn_confirm.setText(getResources().getText(R.string.str_finish));
        listView.setDividerHeight(30);
        // These focus settings let the input fields inside the rows take focus instead of the list
        // swallowing it.
        listView.setItemsCanFocus(true);
        listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        listView.requestFocus();
    }

    private void loadAgentBps(ArrayList<AgentBpInfo> bps) {
        presenter.onLoaded(bps);
    }

    private void loadShareConfig() {
        // Keyed by the logged-in user's agent number, not by the agent being created.
        profitPresenter.onInputDone(UserManager.getInstance().getAgentNo());
    }

    @Override
    protected void eventOnClick() {
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the service list has been shown.
                if(profitAdapter == null) return;
                List<AgentServicesInfo> list = profitAdapter.getDatas();
                // Validation stops at the first bad row and shows an error naming its service, so
                // nothing is built or sent until every row passes.
                for (AgentServicesInfo servicesInfo : list){
                    if(TextUtils.isEmpty(servicesInfo.getProfit())){
                        showError("请完成 "+servicesInfo.getBpName()+" 的分润设置填写");
                        return;
                    }
                    String rateType = servicesInfo.getRateType();
                    // Only rate type "6" must also carry a capping fee, which must be non-empty
                    // and pass AmountUtils.isNumeric.
                    if(!TextUtils.isEmpty(rateType) && rateType.equals("6")){
                        //费率类型为6时需校验封顶手续费
                        String feeEvenPassName = servicesInfo.getCostCapping();
                        servicesInfo.getUpCapping();
                        servicesInfo.getMerCapping();
                        if (TextUtils.isEmpty(feeEvenPassName)) {
                            showError(servicesInfo.getBpName() + "封顶手续费不能为空");
                            return ;
                        }
                        if (!AmountUtils.isNumeric(feeEvenPassName)) {
                            showError(servicesInfo.getBpName()+"封顶手续费必须为纯数字");
                            return ;
                        }
                    }
                }

                // Each row maps one-to-one to a bean with fixed profitType "5" and
                // shareProfitPercent "100". The entered profit becomes cost, so a row with profit
                // "0.55" yields cost "0.55".
                shareDataList = new ArrayList<>(list.size());
                for(int i = 0; i < list.size(); ++i){
                    AgentServicesInfo servicesInfo = list.get(i);
                    ShareDataBeanInfo bean = new ShareDataBeanInfo();
                    bean.setCardType(servicesInfo.getCardType());
                    bean.setHolidaysMark(servicesInfo.getHolidaysMark());
                    bean.setProfitType("5");
                    bean.setServiceId(String.valueOf(servicesInfo.getServiceId()));
                    bean.setShareProfitPercent("100");
                    bean.setServiceType(String.valueOf(servicesInfo.getServiceType()));
                    bean.setCost(servicesInfo.getProfit());
                    bean.setCostCapping(servicesInfo.getCostCapping());//手续费封顶值
                    bean.setBpName(servicesInfo.getBpName());
                    bean.setServiceTypeName(servicesInfo.getServiceTypeName());
                    shareDataList.add(bean);
                }

                // With cashback data the whole set, including bpList, goes to the next screen.
                // Otherwise it is saved here.
                if (hasHappyBack){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("agentInfo", agentInfo);
                    bundle.putSerializable("happybackdata_list", (Serializable)happyBackList);
                    bundle.putSerializable("sharedata_list", (Serializable)shareDataList);
                    bundle.putSerializable("bpid_list", bpList);

                    goActivity("/agent/HappyReturnSettingAct", bundle);
                }else {
                    submitAgent();
                }
            }
        });
    }

    // Reduces the business-line objects to their ids, in their original order, for the save call.
    private void submitAgent(){
        List<String> bps = new ArrayList<>();
        for (int i = 0; i < bpList.size(); i++) {
            bps.add(bpList.get(i).getBp_id());
        }
        // Sends whatever cashback list is currently held, which is empty unless showHappyBackList
        // stored one.
        rateSettingPresenter.onSave(agentInfo, bps, shareDataList, happyBackList);
    }

    @Override
    public void showServices(List<AgentServicesInfo> data) {
        // A new adapter replaces any earlier one. The confirm handler reads the edited values back
        // through getDatas.
        profitAdapter = new AddProfitAdapter2(mContext, data);
        profitAdapter.setDatas(data);
        listView.setAdapter(profitAdapter);
    }

    @Override
    public void showHappyBackList(List<HappyBackInfo> data) {
        // Null or empty data leaves hasHappyBack false, so confirm saves directly.
        if (data == null || data.isEmpty()) return;
        happyBackList = new ArrayList<>(data);
        hasHappyBack = true;
        btn_confirm.setText(getString(R.string.str_next));
    }

    @Override
    public void showLoadError(String error) {
        // A load error falls back to the direct-save path and restores the finish label.
        hasHappyBack = false;
        btn_confirm.setText(getResources().getText(R.string.str_finish));
    }

    @Override
    public void showSuccess(String success) {
        ToastUtils.show(success);
        // CLEAR_TOP returns to the main route, and finish removes this step.
        goActivity("/config/path/main", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }
}
