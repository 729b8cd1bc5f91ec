/*
 * Shows a paged list of modification records for the shareId passed in the launch extras. initView
 * reads the id and attaches an empty adapter, and eventOnClick wires pull-to-refresh and load-more
 * and then fires an automatic refresh. Both gestures ask the presenter for page pageNum of size
 * pageSize. The answer comes back through showProfitUpdate or showError. pageNum and savedPage are
 * shared between the listeners and these callbacks: page 1 replaces the rows, later pages append,
 * and an empty page is remembered so it can be asked for again.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.UpdatepPofitRecordAdapter;
import com.albeza.albeza_v2.agent2.UpdateProfitPresenter;
import com.albeza.albeza_v2.agent2.UpdateProfitView;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 修改记录
 */
@Route(path = "/agent/UpdateProfitRecordAct")
@PresenterBinding(presenter = {UpdateProfitPresenter.class})
public class UpdateProfitRecordAct extends BaseMvpActivity<UpdateProfitPresenter>implements UpdateProfitView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_result)
    ListView lv_result;
    private UpdatepPofitRecordAdapter recordAdapter;

    private StatusLayoutManager statusHelper;
    // One-based: page 1 replaces the adapter contents and any higher page appends to them.
    private int pageNum = 1;
    private int pageSize = 10;
    private int pageCount;
    // 数据为空时所在的页码，-1 表示上次加载有数据
    private int savedPage = -1;
    // Stays 0 when the intent has no extras or no "shareId" long.
    long shareId;

    @Override
    protected int getContentView() {
        return R.layout.activity_profit_updaterecord;
    }

    @Override
    protected String setTitle() {
        return "修改记录";
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            shareId = bundle.getLong("shareId",0);
        }
        recordAdapter = new UpdatepPofitRecordAdapter(mContext,null,R.layout.item_updateprofit);
        lv_result.setAdapter(recordAdapter);
    }


    @Override
    protected void eventOnClick() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // If page 3 came back empty, savedPage is 3 and the next load-more asks for page 3
                // again rather than 4. After a page with rows savedPage is -1, so the number
                // advances, for example from 2 to 3.
                if (savedPage == -1) {
                    pageNum ++;
                }else{
                    pageNum = savedPage;
                }
                getPresenter().onTime(shareId,pageNum, pageSize);
                // The footer closes after a fixed 1000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh( RefreshLayout refreshLayout) {

                // Resetting to 1 makes the next result replace the list instead of appending to
                // it. savedPage is left as it is until that result arrives.
                pageNum = 1;
                getPresenter().onTime(shareId, pageNum, pageSize);
                refreshLayout.finishRefresh(1000);
            }
        });
        // autoRefresh triggers onRefresh, which sends the first page request.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        statusHelper = RecyclerViewUtils.createStatusHelper(lv_result);
    }

    @Override
    public void showProfitUpdate(UpdatePofitInfo.DataBean data) {
        List<UpdatePofitInfo.DataBean.ListBean> list = data.getList();
        // A null list is handled the same as an empty one.
        if (list != null && !list.isEmpty()) {
            statusHelper.showSuccessLayout();
            savedPage = -1;
            if (pageNum == 1) {
                recordAdapter.replaceAll(list);
                lv_result.setAdapter(recordAdapter);
            } else {
                recordAdapter.addAll(list);
            }
        } else {
            // Remembering the empty page makes the next load-more request it again.
            savedPage = pageNum;
            // An empty first page shows the empty layout. An empty later page only signals that
            // there is no more data and keeps the rows already shown.
            if (pageNum == 1) {
                statusHelper.showEmptyLayout();
            } else {
                RecyclerViewUtils.showNoMoreData(recordAdapter);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Rollback example: a failed page 3 leaves pageNum at 2, and the next load-more with
        // savedPage -1 increments it back to 3. A failed page 1 leaves pageNum at 1.
        super.showError(msg);
        // 加载更多失败时退回页码，下次加载更多重新请求该页
        if (pageNum > 1) pageNum--;
    }

}
