/*
 * Shows today's cumulative agent summary records as a paged list with pull-to-refresh and
 * load-more. initData triggers an automatic refresh, the refresh listener asks the presenter for a
 * page, and the presenter answers through showAgentSummaryAlt or showError. pageIndex and
 * pendingPage are shared between the listener and these callbacks. An empty page stores its index
 * in pendingPage so the next load-more asks for the same page again instead of moving on. Page 1
 * replaces the adapter contents, and later pages are appended.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.albeza_v2.adapter.AgentSummaryAdapter;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.business.AgentSummaryAltPresenter;
import com.albeza.albeza_v2.business.AgentSummaryAltView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 当日累计
 */
@PresenterBinding(AgentSummaryAltPresenter.class)
public class AgentTodaySummaryFragment extends BaseMvpFragment implements AgentSummaryAltView {

    @InjectPresenter
    private AgentSummaryAltPresenter presenter;

    @BindView(R.id.lv_agentRecord)
    CommonLinerRecyclerView lv_agentRecord;
    private AgentSummaryAdapter adapter;

    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager loadingHelper;
    /**
     * 当前查询页数
     */
    private int pageIndex = 1;
    /**
     * 每页条数
     */
    private int pageSize = 10;
    /**
     * 返回数据为空时，记录此次请求的页索引
     */
    private int pendingPage = -1;
    private int selectedIndex;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentsummary;
    }

    public static AgentTodaySummaryFragment newInstance() {
        return new AgentTodaySummaryFragment();
    }



    @Override
    protected void initView() {
        loadingHelper = RecyclerViewUtils.initStatusLayout(lv_agentRecord);
        // The adapter starts with no data and is only attached to the list once a non-empty page 1
        // arrives in showAgentSummaryAlt.
        adapter = new AgentSummaryAdapter(mContext, null, R.layout.item_agentsummary);
        adapter.setOnlyOnce(true);
        refreshLayout.setEnableLoadMore(true);// 是否启用上拉加载功能
        refreshLayout.setEnableRefresh(true);// 是否启用下拉刷新功能
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pendingPage of -1 means the last page had data, so move to the next one;
                // otherwise retry the page that came back empty. Example: page 3 returns nothing,
                // pendingPage becomes 3, and the next load-more requests page 3 again instead of
                // page 4.
                if(pendingPage==-1){
                    pageIndex++;
                }else{
                    pageIndex = pendingPage;
                }
                presenter.onChange(pageIndex,pageSize);
                // Closes the load-more indicator after 1000 ms without waiting for the presenter's
                // answer.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 makes showAgentSummaryAlt replace the list rather
                // than append to it; pendingPage keeps its old value until a non-empty page
                // arrives.
                pageIndex = 1;
                presenter.onChange(pageIndex,pageSize);
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fires onRefresh after 500 ms, which makes the first request for page 1.
        refreshLayout.autoRefresh(500);
    }

    /**
     * 显示当日累计记录
     * @param dataBeanList
     */
    @Override
    public void showAgentSummaryAlt(List<AgentSummaryInfo.DataBean> dataBeanList) {
        // A null list and an empty list are both handled as an empty page.
        if(dataBeanList!=null&&!dataBeanList.isEmpty()){
            loadingHelper.showSuccessLayout();
            pendingPage = -1;
            // pageIndex still holds the page of the latest request, so it decides whether to
            // replace or append.
            if(pageIndex==1){
                adapter.replaceAll(dataBeanList);
                lv_agentRecord.setAdapter(adapter);
            }else{
                adapter.addAll(dataBeanList);
            }
        }else{
            // Example: page 1 empty shows the empty layout; page 4 empty keeps the loaded rows,
            // adds the no-more-data marker and sets pendingPage to 4.
            pendingPage = pageIndex;
            if(pageIndex==1){
                loadingHelper.showEmptyLayout();
            }else{
                RecyclerViewUtils.showNoMoreData(adapter);
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if(pageIndex>1){
            pageIndex--;
        }
    }
}
