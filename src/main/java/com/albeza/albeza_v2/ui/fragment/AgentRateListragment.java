/*
 * Lists one agent's rate entries in a ListView with pull-to-refresh, reusing the product screen's
 * layout. newInstance stores the agent number. initView sets up the list and its adapter, then
 * registers a refresh listener that passes the agent number to the presenter's onMessage. initData
 * starts an automatic refresh. Results arrive through showRates, which hands them to the adapter.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.albeza_v2.adapter.AgentRateAdapter;
import com.albeza.albeza_v2.agent2.AgentRatePresenter;
import com.albeza.albeza_v2.agent2.AgentRateView;
import com.albeza.albeza_v2.bean.AgentRateInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@PresenterBinding(value = AgentRatePresenter.class)
public class AgentRateListragment extends BaseMvpFragment<AgentRatePresenter> implements AgentRateView {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_result)
    ListView lv_result;
    private AgentRateAdapter adapter;

    public static AgentRateListragment newInstance(String agentNo) {
        AgentRateListragment agentRateListragment = new AgentRateListragment();
        Bundle args = new Bundle();
        args.putString("agentNo", agentNo);
        agentRateListragment.setArguments(args);
        return agentRateListragment;
    }

    @Override
    public int getLayoutId() {
        // Same layout as the product list, so it must hold the refreshLayout and lv_result ids
        // that the binder looks up.
        return R.layout.fragment_agentproduct;
    }

    @Override
    protected void initView() {
        //初始化显示
        adapter = new AgentRateAdapter(mContext, null, R.layout.item_agentrate);
        // setDividerHeight takes pixels, so the 10 dp gap between rows is converted with dp2px
        // first.
        lv_result.setDividerHeight(DensityUtils.dp2px(10.0F));
        lv_result.setAdapter(adapter);
        String agentNo = mBundle.getString("agentNo", "");
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getPresenter().onMessage(agentNo);

                // Closes the indicator after a fixed 1000 ms, not when the response arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout.autoRefresh();//自动刷新
    }

    @Override
    public void showRates(List<AgentRateInfo> data) {
        // Attaching the adapter again resets the ListView, so rows are rebuilt from the new list.
        adapter.setData(data);
        lv_result.setAdapter(adapter);
    }
}
