/*
 * Shows a paged list of invite records that reloads from page 1 on pull, or whenever the fragment
 * becomes visible, and appends further pages on load-more. Each request goes to the presenter's
 * onPick with the page, size 10 and type "2". The answer comes back through showInviteFriends,
 * which also posts the day and total income on AppBus. pageIndex holds the page last asked for.
 * pendingPage remembers a page that came back empty, so the next load-more asks for it again
 * rather than skipping ahead.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.InvPriMerInfoListRecordAdapter;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2.model.DoublePoint;
import com.albeza.albeza_v2.income2.InviteFriendsPresenter;
import com.albeza.albeza_v2.income2.InviteFriendsView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

@PresenterBinding(value = {InviteFriendsPresenter.class})
public class GetInvPriMerInfoRecordFragment extends BaseMvpFragment implements
        InviteFriendsView {

    @BindView(R.id.recyclerview)
    CommonLinerRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @InjectPresenter
    private InviteFriendsPresenter presenter;
    private StatusLayoutManager statusHelper;
    private InvPriMerInfoListRecordAdapter adapter;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int listMode;
    //待请求的page
    private int pendingPage = -1;
    public static GetInvPriMerInfoRecordFragment newInstance() {
        GetInvPriMerInfoRecordFragment fragment = new GetInvPriMerInfoRecordFragment();
        return fragment;
    }

    @Override
    protected void initView() {

        statusHelper = RecyclerViewUtils.initStatusLayout(recyclerView);
        adapter = new InvPriMerInfoListRecordAdapter(mContext, new ArrayList<>(), R.layout.item_yqgl_list2);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: pages 1 to 3 are loaded and load-more asks for page 4; if page 4 is
                // empty, pendingPage becomes 4 and the next load-more asks for page 4 again
                // instead of 5.
                if (pendingPage == -1)
                    ++pageIndex;
                else
                    pageIndex = pendingPage;
                presenter.onPick(pageIndex,pageSize,"2");
                // The loading footer is closed after a one-second delay without waiting for the
                // response.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.onPick(pageIndex,pageSize,"2");
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, the list is refreshed from page 1 after a 500 ms
        // delay, through onRefresh above.
        refreshLayout.autoRefresh(500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cjtincomelistrecord;
    }

    @Override
    public void showInviteFriends(InviteFriendsInfo.DataBean dataBean) {
        double todayIncome = dataBean.getToday_income();
        double accumulatedIncome= dataBean.getAccumulated_income();
        // The totals are posted before the list check, so they go out even when the page is empty.
        AppBus.getInstance().post(new DoublePoint(todayIncome,accumulatedIncome));

        List<InviteFriendsInfo.DataBean.ListBean> list = dataBean.getList();
        if(list == null || list.isEmpty()) {
            // An empty first page shows the empty layout; an empty later page marks the end of
            // data and keeps its number for a retry.
            pendingPage = pageIndex;
            if (pageIndex == 1)
                statusHelper.showEmptyLayout();
            else
                RecyclerViewUtils.showNoMoreData(adapter);
        } else {
            statusHelper.showSuccessLayout();
            pendingPage = -1;
            // Page 1 replaces the adapter's rows, while later pages are appended to them.
            if (pageIndex == 1) {
                adapter.replaceAll(list);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.addAll(list);
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again; a
        // retried empty page stays in pendingPage.
        if (pageIndex > 1 && pendingPage == -1)
            --pageIndex;
    }
}
