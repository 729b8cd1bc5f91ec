/*
 * Third step of adding an agent: loads the business products available to the current user and
 * lets the user tick them in a list. It then passes the agent data from the previous step, plus
 * the ticked products, to the fourth step. Ticks live in the adapter's checked map, keyed by
 * product id. onItemClick keeps products of the same group consistent, and onClick turns the map
 * back into product objects by matching ids against bpList. The list becomes clickable only after
 * showBpList attaches the adapter.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.AddProAdapter;
import com.albeza.albeza_v2.agent2.AgentBpPresenter;
import com.albeza.albeza_v2.agent2.AgentBpView;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 选择需要申请的产品
 *
 */

@PresenterBinding(value = AgentBpPresenter.class)
@Route(path = "/agent/AddAgentStep3Act")
public class AddAgentStep3Act extends BaseMvpActivity<AgentBpPresenter>
    implements View.OnClickListener, AdapterView.OnItemClickListener, AgentBpView {

    @BindView(R.id.lv_add_agent)
    ListView lv_add_agent;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private Add_AgentInfo agentInfo;
    private AddProAdapter proAdapter;
    /**
     * Copy of the last list from the presenter; null until showBpList runs.
     */
    private List<AgentBpInfo> bpList;
    private List<AgentBpInfo> selectedList;

    @Override
    protected String setTitle() {
        return "新增代理商";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_agent_step3;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            agentInfo = (Add_AgentInfo) extras.getSerializable("agentInfo");
        }
        // Created empty here; showBpList supplies the rows and attaches the adapter to the list.
        proAdapter = new AddProAdapter(mContext, null);
    }

    @Override
    protected void eventOnClick() {
        lv_add_agent.setOnItemClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String userId = UserManager.getInstance().getUserId();
        // The presenter's result comes back through showBpList.
        getPresenter().onStatus(userId);
    }

    @Override
    public void showBpList(List<AgentBpInfo> bpInfoList) {
        // A fresh list, so later changes to the presenter's list do not alter the rows or the id
        // lookup in onClick.
        bpList = new ArrayList<>();
        bpList.addAll(bpInfoList);

        proAdapter.setData(bpList);
        lv_add_agent.setAdapter(proAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button registers this listener, so any click here means submit.
        if (hasCheckedItems()) {
            selectedList = new ArrayList<>();
            // Selected products follow the checked map's iteration order. An id with no matching
            // product adds nothing, and duplicate ids in bpList add each match.
            for (Map.Entry<String, Boolean> next : proAdapter.getCheckedMap()
                .entrySet()) {
                String id = next.getKey();
                for (int j = 0; j < bpList.size(); j++) {
                    AgentBpInfo agentBpInfo = bpList.get(j);
                    if (id.equals(agentBpInfo.getBp_id())) {
                        Log.i("AgentAddStep3", "onClick: " + agentBpInfo.toString());
                        selectedList.add(agentBpInfo);
                    }
                }
            }
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("agentInfo", agentInfo);
            mBundle.putSerializable("agent_add_list", (Serializable) selectedList);

            goActivity("/agent/AddAgentStep4Act", mBundle);

        } else {
            showError("请勾选业务产品");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AgentBpInfo item = (AgentBpInfo) parent.getAdapter().getItem(position);
        // The item's own apply flag and the checked map are both toggled, but only the checked map
        // decides what onClick submits.
        item.setApply(!item.isApply());
        String allowIndividualApply = item.getAllowIndividualApply();
        String groupNo = item.getGroupNo();
        // Ungrouped products simply toggle on and off.
        if (TextUtils.isEmpty(groupNo)) {
            if (!proAdapter.getCheckedMap().containsKey(item.getBp_id())) {
                proAdapter.getCheckedMap().put(item.getBp_id(), true);
            } else {
                proAdapter.getCheckedMap().remove(item.getBp_id());

            }
        } else {
            if (proAdapter.getCheckedMap().containsKey(item.getBp_id())) {
                proAdapter.getCheckedMap().remove(item.getBp_id());
            } else {
                proAdapter.getCheckedMap().put(item.getBp_id(), true);
            }
            // Tapping a product whose allowIndividualApply is 0 also ticks every product in its
            // group marked 1; unticking it leaves them ticked. Example: group G holds A (0) and B
            // (1); tapping A ticks A and B, and tapping A again unticks only A.
            if (TextUtils.equals(allowIndividualApply, "0")) {

                for (int i = 0; i < bpList.size(); i++) {
                    AgentBpInfo agentBpInfo = bpList.get(i);
                    if (TextUtils.equals(agentBpInfo.getGroupNo(), groupNo)) {
                        if (TextUtils.equals(agentBpInfo.getAllowIndividualApply(), "1")) {
                            if (!proAdapter.getCheckedMap().containsKey(agentBpInfo.getBp_id())) {
                                proAdapter.getCheckedMap().put(agentBpInfo.getBp_id(), true);
                            }
                        }
                    }
                }
            } else {
                // Otherwise, when the tapped product ends up unticked, every product marked 0 in
                // its group is unticked too; in the same group G, unticking B also unticks A.
                for (int i = 0; i < bpList.size(); i++) {
                    AgentBpInfo agentBpInfo = bpList.get(i);
                    if (TextUtils.equals(agentBpInfo.getGroupNo(), groupNo)) {
                        if (TextUtils.equals(agentBpInfo.getAllowIndividualApply(), "0")) {
                            if (!proAdapter.getCheckedMap().containsKey(item.getBp_id())) {
                                if (proAdapter.getCheckedMap().containsKey(agentBpInfo.getBp_id())) {
                                    proAdapter.getCheckedMap().remove(agentBpInfo.getBp_id());
                                }
                            }
                        }
                    }
                }
            }
        }
        proAdapter.refreshList();
    }

    public boolean hasCheckedItems() {
        // True when at least one product is ticked; both conditions test the same emptiness.
        return !(proAdapter.getCheckedMap().isEmpty()
            || proAdapter.getCheckedMap().size() <= 0);
    }



}
