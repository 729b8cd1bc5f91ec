/*
 * Shows one agent's profit-share rates and lets the user open a profit-setting screen for a row.
 * newInstance packs the agent number, a direct-child flag and a parent id into the arguments.
 * initView reads all three, gives the flag and parent id to the adapter, and wires pull-to-refresh
 * to request the agent's rates through the presenter's onItem. Rows come back through
 * showShareRates, and a profit tap on a row navigates with that row's bean attached.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.albeza_v2.adapter.AgentSeparateInfoAdapter;
import com.albeza.albeza_v2.agent2.AgentShareRatePresenter;
import com.albeza.albeza_v2.agent2.AgentShareRateView;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@PresenterBinding(value = AgentShareRatePresenter.class)
public class AgentShareReteListFragment extends BaseMvpFragment<AgentShareRatePresenter> implements AgentShareRateView {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_result)
    ListView lv_result;
    private AgentSeparateInfoAdapter adapter;

    /**
     * directChild and parentId only configure the adapter; the presenter request uses agentNo
     * alone.
     */
    public static AgentShareReteListFragment newInstance(String agentNo, boolean directChild, String parentId) {
        AgentShareReteListFragment agentShareReteListFragment = new AgentShareReteListFragment();
        Bundle args = new Bundle();
        args.putString("agentNo", agentNo);
        args.putBoolean("directChild", directChild);
        args.putString("parentId", parentId);
        agentShareReteListFragment.setArguments(args);
        return agentShareReteListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentsharerateinfo;
    }

    @Override
    protected void initView() {
        final String agentNo = mBundle.getString("agentNo", "");
        final String parentId = mBundle.getString("parentId", "");
        // Without these arguments the flag is false and the parent id is an empty string.
        final boolean directChild = mBundle.getBoolean("directChild", false);
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getPresenter().onItem(agentNo);

                // Ends the refresh animation after 1000 ms regardless of the response.
                refreshlayout.finishRefresh(1000);
            }
        });

        adapter = new AgentSeparateInfoAdapter(mContext, null, R.layout.item_agent_sharerate);
        // Set once, before any data arrives, so every row is drawn with the same flag and parent
        // id.
        adapter.setDirectChild(directChild);
        adapter.setParentId(parentId);
        lv_result.setAdapter(adapter);

        adapter.setOnProfitClickListener(new AgentSeparateInfoAdapter.OnProfitClickListener() {
            @Override
            public void onProfitClick(SuperTextView temp, AgentShareRateInfo bean) {
                Bundle bundle = new Bundle();
                // The whole tapped bean is passed under "profit_info"; putSerializable only
                // accepts it because AgentShareRateInfo is Serializable.
                bundle.putSerializable("profit_info", bean);
                goActivity("/agent/ProfitSetActivity", bundle);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout.autoRefresh();//自动刷新
    }

    @Override
    public void showShareRates(List<AgentShareRateInfo> data) {
        // Attaching the adapter again makes the ListView rebuild its rows from the new list.
        adapter.setData(data);
        lv_result.setAdapter(adapter);
    }
}
