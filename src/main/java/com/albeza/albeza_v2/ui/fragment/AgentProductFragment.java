/*
 * Lists one agent's products in a ListView under a pull-to-refresh layout. The agent number
 * travels from newInstance through the arguments to initView, where the refresh listener passes it
 * to the presenter's onTextChanged. initData fires an automatic refresh for the first load. The
 * presenter replies through showProducts, which puts the list into the adapter that initView
 * created empty.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.albeza_v2.adapter.AgentProductInfoAdapter;
import com.albeza.albeza_v2.agent2.AgentProductPresenter;
import com.albeza.albeza_v2.agent2.AgentProductView;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@PresenterBinding(value = AgentProductPresenter.class)
public class AgentProductFragment extends BaseMvpFragment<AgentProductPresenter> implements AgentProductView {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_result)
    ListView lv_result;
    /**
     * Created in initView; showProducts relies on it already existing.
     */
    private AgentProductInfoAdapter adapter;

    public static AgentProductFragment newInstance(String agentNo) {
        AgentProductFragment businessProductFragment = new AgentProductFragment();
        Bundle args = new Bundle();
        args.putString("agentNo", agentNo);
        businessProductFragment.setArguments(args);
        return businessProductFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentproduct;
    }

    @Override
    protected void initView() {
        // Read once here and captured by the listener, so every later pull reuses the same agent
        // number.
        String agentNo = mBundle.getString("agentNo", "");
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getPresenter().onTextChanged(agentNo);

                // Closes the refresh indicator after a fixed 1000 ms, independent of the
                // presenter's reply.
                refreshlayout.finishRefresh(1000);
            }
        });
        //初始化显示
        adapter = new AgentProductInfoAdapter(mContext, null, R.layout.item_children2);
        // The adapter starts with null data and is attached now, so the list is in place before
        // the first response.
        lv_result.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout.autoRefresh();//自动刷新
    }

    @Override
    public void showProducts(List<AgentProductInfo> data) {
        adapter.setData(data);
        // Attaching the adapter again after setData makes the ListView reset and rebuild its rows
        // from the new data.
        lv_result.setAdapter(adapter);
    }
}
