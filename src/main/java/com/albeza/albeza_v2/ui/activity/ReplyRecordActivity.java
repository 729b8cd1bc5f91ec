/*
 * Shows a paged list of reply records for the order number passed in the launching intent.
 * initView reads orderNo and builds the list and adapter, eventOnClick wires refresh and load-more
 * to the presenter's onStatus call, and initData creates the status view and starts the first
 * refresh. Answers arrive in showReplayRecord, which replaces or appends rows by pageNum. pageNum
 * and resumePage keep load-more on the right page, and showError steps pageNum back after a
 * failure when it is above 1.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.ReplyRecordAdapter;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.dallot.mvp.ReplayRecordPresenter;
import com.albeza.albeza_v2.dallot.mvp.ReplayRecordView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

@Route(path = "/dallot/ReplyRecordActivity")
@PresenterBinding(value = ReplayRecordPresenter.class)
public class ReplyRecordActivity extends BaseMvpActivity implements ReplayRecordView {

    private ListView listView;
    private RefreshLayout refreshLayout;
    private int pageSize = 10;
    private int pageNum = 1;

    private int unusedFlag = 0;
    /**
     * Holds -1 after a page with rows; otherwise holds the page that came back empty, which the
     * next load-more asks for again.
     */
    private  int resumePage = -1;
    private ReplyRecordAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared just before the adapter is built.
     */
    List<ReplayRecordInfo.ListBean> records = new ArrayList<>();
    @InjectPresenter
    private ReplayRecordPresenter presenter;
    private StatusLayoutManager statusView; //状态更换

    /**
     * Stays null when the intent has no extras and is an empty string when the extras lack
     * orderNo; either value is passed to onStatus as it is.
     */
    private String orderNo;

    @Override
    protected int getContentView() {
        return R.layout.activity_reply_record;
    }

    @Override
    protected String setTitle() {
        return "回复记录";
    }

    @Override
    protected void initView() {

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
             orderNo = bundle.getString("orderNo","");
        }



        records.clear();
        adapter = new ReplyRecordAdapter(this.mContext,records,R.layout.item_replyrecord);
        refreshLayout = (RefreshLayout) getViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);//允许刷新
        refreshLayout.setEnableLoadMore(true);//允许加载
        listView = (ListView) getViewById(R.id.lv_result);

        listView.setAdapter(adapter);

    }

    @Override
    protected void eventOnClick() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Example: page 2 had rows, so this moves to page 3; had page 2 been empty,
                // resumePage would be 2 and this would ask for page 2 again.
                if(resumePage == -1){
                    pageNum++;
                }else{
                    pageNum = resumePage;
                }
                presenter.onStatus(pageNum, pageSize,orderNo);
                // The indicator closes after one second whatever the response; rows are handled
                // later in showReplayRecord.
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                //下拉刷新
                pageNum = 1;

                presenter.onStatus(pageNum, pageSize,orderNo);
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void initData() {
        statusView = RecyclerViewUtils.createStatusManager(listView);
        // The first refresh starts after a 500 ms delay; statusView is created just before it so
        // the empty or success layout can be shown when the answer arrives.
        refreshLayout.autoRefresh(500);
    }

    @Override
    public void showReplayRecord(ReplayRecordInfo result) {
        //记录分页信息，用于加载更多数据
        List<ReplayRecordInfo.ListBean> replyRecords = result.getList();

        // An empty first page shows the empty layout; an empty later page only signals that there
        // is no more data, and resumePage keeps that page number for the next load-more.
        if (replyRecords == null || replyRecords.size() < 1){
            resumePage = pageNum;
            if(resumePage == 1){
                statusView.showEmptyLayout();
            }else {
                RecyclerViewUtils.showNoMoreData(adapter);
            }
            return;
        }
        statusView.showSuccessLayout();
        resumePage = -1;
        // On page 1 the rows replace the old ones and the adapter is reattached; later pages
        // append.
        if(pageNum == 1){
            adapter.replaceAll(replyRecords);
            listView.setAdapter(adapter);
        }else{
            adapter.addAll(replyRecords);
        }
    }

    @Override
    public void showError(String msg) {
        // Example: load-more moves pageNum from 2 to 3 and the request fails; pageNum drops back
        // to 2, so the next load-more asks for page 3 again. A failed page-1 refresh leaves
        // pageNum at 1.
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageNum > 1) pageNum--;
    }
}
