/*
 * Lists quota entries for one agent number in a pull-to-refresh ListView. newInstance stores the
 * agent number in the arguments, initViews reads it back from mBundle and sends it to the
 * presenter on each refresh, and onLazyLoad starts the first refresh. The presenter's answer
 * arrives in showQuotas.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.albeza_v2.adapter.AgentQuotaAdapter;
import com.albeza.albeza_v2.agent2.AgentQuotaPresenter;
import com.albeza.albeza_v2.agent2.AgentQuotaView;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 代理商额度列表
 */
@PresenterBinding(value = AgentQuotaPresenter.class)
public class GetAgentQuotaListFragment extends BaseMvpFragment<AgentQuotaPresenter> implements AgentQuotaView {


    @BindView(R.id.lv_result)
    ListView lv_result;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private AgentQuotaAdapter adapter;

    /**
     * Stored under "agentNo", the key initViews reads; without it initViews falls back to an empty
     * string.
     */
    public static GetAgentQuotaListFragment newInstance(String agentNo) {
        GetAgentQuotaListFragment fragment = new GetAgentQuotaListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agentNo", agentNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_agentproduct;
    }

    @Override
    protected void initViews() {
        adapter = new AgentQuotaAdapter(mContext, null, R.layout.item_agentquot);
        lv_result.setDividerHeight(DensityUtils.dp2px(10.0F));//修改list分割线高度
        lv_result.setAdapter(adapter);
        // Read once and captured as final, so every refresh asks for the same agent number.
        final String agentNo = mBundle.getString("agentNo", "");
        refreshLayout.setEnableRefresh(true);
        // The request carries no page number, so only refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().onCode(agentNo);
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.autoRefresh();
    }

    @Override
    public void showQuotas(List<AgentQuotaInfo> list) {
        // setData replaces the whole list on every refresh rather than appending to it.
        adapter.setData(list);
        // Setting the adapter again makes the ListView rebuild its rows from the new data.
        lv_result.setAdapter(adapter);
    }

}
