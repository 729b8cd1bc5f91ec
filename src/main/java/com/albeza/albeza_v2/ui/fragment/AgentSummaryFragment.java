/*
 * Shows a paged list of agent summaries in a recycler view with pull-to-refresh and load-more,
 * plus empty and no-more-data states. Refresh resets pageNo to 1 and load-more advances it; each
 * asks the presenter for one page of pageSize rows. showAgentSummary then replaces or appends the
 * rows, or records an empty page in resumePage so the next load-more requests it again. showError
 * steps pageNo back after a later page fails. pageNo and resumePage are shared by the listener and
 * both callbacks, and together they decide which page the next request asks for.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.albeza_v2.adapter.AgentSummaryAdapter;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.business.AgentSummaryPresenter;
import com.albeza.albeza_v2.business.AgentSummaryView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@PresenterBinding(value = AgentSummaryPresenter.class)
public class AgentSummaryFragment extends BaseMvpFragment implements AgentSummaryView {

    /**
     * Used for every page request in place of getPresenter().
     */
    @InjectPresenter
    private AgentSummaryPresenter presenter;

    @BindView(R.id.lv_agentRecord)
    CommonLinerRecyclerView lv_agentRecord;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    /**
     * Wraps lv_agentRecord so the screen can switch between the list and an empty view.
     */
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusView;

    private AgentSummaryAdapter adapter;
    /**
     * Page most recently requested, starting at 1; the callbacks use it to tell a first page from
     * a later one.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int pageTotal;
    /**
     * -1 means the last response had rows; any other value is the number of the page that came
     * back empty.
     */
    private int resumePage = -1;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentsummary;
    }

    @Override
    protected void initView() {
        statusView = RecyclerViewUtils.createStatusLayout(lv_agentRecord);

        adapter = new AgentSummaryAdapter(mContext, null, R.layout.item_agentsummary);

        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {

                // retry the page that came back empty, otherwise go to the next one
                if (resumePage == -1) {
                    pageNo++;
                } else {
                    // For example, if page 2 returned nothing, resumePage is 2 and this call asks
                    // for page 2 again instead of page 3.
                    pageNo = resumePage;
                }
                presenter.onSize(pageNo, pageSize);

                // Closes the load-more indicator after a fixed 1000 ms, not when the page arrives.
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                // Refresh always restarts at page 1, so its response replaces the list instead of
                // being appended.
                pageNo = 1;
                presenter.onSize(pageNo, pageSize);

                refreshlayout.finishRefresh(1000);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first refresh after a 500 ms delay.
        refreshLayout.autoRefresh(500);
    }


    @Override
    public void showAgentSummary(List<AgentSummaryInfo.DataBean> data) {
        // A null list is handled the same as an empty one.
        if (data != null && !data.isEmpty()) {
            statusView.showSuccessLayout();
            // Rows arrived, so the next load-more moves on to the following page.
            resumePage = -1;
            //列表显示
            if (pageNo == 1) {
                // Page 1 replaces the adapter's rows and attaches it; later pages append. After
                // pages 1 and 2 of 10 rows each, the list holds 20.
                adapter.setData(data);
                lv_agentRecord.setAdapter(adapter);
            } else {
                adapter.addAll(data);
            }
        } else {
            // Remembers the empty page for the next load-more. On page 1 the empty view replaces
            // the list; on later pages the rows already shown stay and the adapter is passed to
            // showNoMoreData.
            resumePage = pageNo;
            if (pageNo == 1) {
                statusView.showEmptyLayout();
            } else {
                RecyclerViewUtils.showNoMoreData(adapter);
            }
        }


    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageNo > 1) {
            // For example, if page 3 fails, pageNo returns to 2 and the next load-more increments
            // it back to 3. Page 1 is never stepped below 1.
            pageNo--;
        }
    }


    /**
     * Takes no arguments, because the requests here need only page numbers.
     */
    public static AgentSummaryFragment newInstance() {
        AgentSummaryFragment agentSummaryFragment = new AgentSummaryFragment();
        return agentSummaryFragment;
    }
}
