/*
 * Shows a paged list of flow records from FlowRecordPresenter in a pull-to-refresh list, and on a
 * tap opens a dialog listing that record's codes from CodeListPresenter. Pull-to-refresh,
 * load-more and a date range handed back through onActivityResult all end in loadPage, which sends
 * pageIndex and the date bounds. showFlowRecords and showError then settle pageIndex, nextLoadPage
 * and loadingMore for the next load-more. The dialog keeps its own page counter, detailPageIndex,
 * and a detailLoadingMore flag that decides whether an answer opens a new dialog or is appended to
 * the open one.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.DevFlowDetailAdapter;
import com.albeza.albeza_v2.adapter.FlowRecordAdapter;
import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2.flowrecord.CodeListPresenter;
import com.albeza.albeza_v2.flowrecord.CodeListView;
import com.albeza.albeza_v2.flowrecord.FlowRecordPresenter;
import com.albeza.albeza_v2.flowrecord.FlowRecordView;
import com.albeza.albeza_v2.util.AppUtils;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

@Route(path = "/devicesManage/DevRecFragment")
@PresenterBinding(value = {FlowRecordPresenter.class, CodeListPresenter.class})
public class DevRecFragment extends BaseMvpFragment implements CodeListView, FlowRecordView, OnItemClickListener {

    @InjectPresenter
    FlowRecordPresenter flowRecordPresenter; //流通记录分页查询
    @InjectPresenter
    CodeListPresenter flowDetailPresenter; //流通详情查询

    // pageIndex is the page the next loadPage asks for, counting from 1; a value of 1 in
    // showFlowRecords means the list is replaced rather than extended.
    private int pageIndex = 1, pageSize = 10; //流通信息 页数，每页条数
    private int detailPageIndex = 1; // 流通详情 页数
    private boolean dateFiltered = false; //是否按照日期过滤
    // Switches listView between an empty layout, shown when page 1 comes back with no rows, and
    // the normal list, shown whenever any page has rows.
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager emptyWrapper;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total) TextView tv_total;
    // Set from each answer: an empty page 3 stores 3 here so the next load-more asks for page 3
    // again instead of page 4, and any non-empty page stores -1.
    private int nextLoadPage; //-1 表示继续翻页，否则重新加载该页
    // True while a list load-more waits for its answer; the detail presenter and the copy toast
    // also go through showError, and those must not give the page back.
    private boolean loadingMore = false;

    private FlowRecordAdapter adapter;
    private CommomDialog dialog;
    private TextView countView;
    private CommonLinerRecyclerView detailListView;
    private Button knowButton;
    private DevFlowDetailAdapter detailAdapter;
    private boolean detailLoadingMore = false;
    private RefreshLayout detailRefreshLayout;

    // selectedId is reused by the dialog's load-more to page through the same record; dateStart
    // and dateEnd persist across refreshes, so a chosen range stays applied until a new one
    // arrives.
    private String selectedId, dateStart, dateEnd;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_flow_record;
    }

    @Override
    protected void initViews() {
        emptyWrapper = RecyclerViewUtils.createStatusLayout(listView);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1 and clears dateFiltered, but keeps dateStart and
                // dateEnd, so the chosen range still applies.
                pageIndex = 1;
                dateFiltered = false;
                loadPage();
                // The refresh indicator closes after 1000 ms whether or not the answer has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                dateFiltered = false;
                // Example: after page 2 loaded, nextLoadPage is -1 and this asks for page 3; if
                // page 3 then came back empty, nextLoadPage is 3 and page 3 is asked for again.
                if (nextLoadPage == -1) {
                    pageIndex++;
                } else {
                    pageIndex = nextLoadPage;
                }
                // Set before loadPage so that showError can tell that a failure belongs to this
                // load-more.
                loadingMore = true;
                loadPage();
                refreshlayout.finishLoadMore(1000);
            }
        });
        adapter = new FlowRecordAdapter(mContext, null, R.layout.item_flow_record);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        detailAdapter = new DevFlowDetailAdapter(mContext, null, R.layout.item_device_flow_detail_listview);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.autoRefresh();
    }

    @Override
    public void showFlowRecords(List<FlowRecordInfo.DataBean> records, int count) {
        // Any answer ends the pending load-more, so a later showError from the dialog or the copy
        // message cannot step pageIndex back.
        loadingMore = false;
        if (records == null || records.isEmpty()) {
            // Remembers the empty page so the next load-more retries it rather than skipping past
            // it.
            nextLoadPage = pageIndex;
            // Only right after a new date range does an empty answer wipe the rows and zero the
            // totals; otherwise earlier rows stay visible.
            if (dateFiltered) {
                adapter.clear();
                tv_total.setText("总计0台，成功0台");
            }
            if (pageIndex == 1) {
                emptyWrapper.showEmptyLayout();
            } else {
                RecyclerViewUtils.showNoMoreData(adapter);
            }
        } else {
            emptyWrapper.showSuccessLayout();
            nextLoadPage = -1;
            if (pageIndex == 1) {
                adapter.clear();
                adapter.addAll(records);
                // Both figures in the total line come from the same count the presenter returns.
                tv_total.setText("总计" + count + "台，成功" + count + "台");
            } else {
                adapter.addAll(records);
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again; a
        // retried empty page stays in nextLoadPage.
        if (loadingMore) {
            loadingMore = false;
            // Example: load-more moves pageIndex from 2 to 3 and fails, so it drops back to 2 and
            // the next load-more asks for 3 again; page 1 is never stepped below.
            if (pageIndex > 1 && nextLoadPage == -1) {
                pageIndex--;
            }
        }
    }

    /**
     * 日期过滤
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request or result code is accepted; only a missing Intent leaves the current range
        // as it was.
        if (data == null) return;
        dateStart = data.getStringExtra("date_start");
        dateEnd = data.getStringExtra("date_end");
        // Restarts at page 1 and marks the answer as filtered, so an empty result clears the old
        // rows.
        pageIndex = 1;
        dateFiltered = true;
        loadPage();
    }

    private void loadPage() {
        // Passes "2" as given. A null or empty date is sent as an empty string; otherwise the
        // start date gets 00:00:00 and the end date 23:59:59, so a start and end on the same day
        // cover that whole day.
        flowRecordPresenter.onInput(pageIndex, pageSize, "2",
                TextUtils.isEmpty(dateStart) ? "" : dateStart + " 00:00:00",
                TextUtils.isEmpty(dateEnd) ? "" : dateEnd + " 23:59:59");
    }

    /**
     * 流通信息/机具流通记录 点击消息弹出列表
     */
    @Override
    public void onItemClick(View view, int viewType, int i) {
        selectedId = adapter.getItem(i).getId();
        detailPageIndex = 1;
        // Every tap asks for page 1 of the tapped record; clearing detailLoadingMore makes an
        // answer arriving after this line open a new dialog rather than append.
        flowDetailPresenter.onResult(detailPageIndex, selectedId);
        detailLoadingMore = false;
    }


    @Override
    public void showCodeList(String count, List<String> codes) {
        // Returns without showing anything when AppUtils.isValidClick returns false, and this
        // applies to answers for later detail pages too.
        if (!AppUtils.isValidClick()){
            return;
        }
        if(codes==null||codes.isEmpty()){
            // An empty page, whether first or later, only shows the no-more-data footer on the
            // detail list.
            RecyclerViewUtils.showNoMoreData(detailAdapter);
        }else {
            showDetailDialog(count, codes);
        }
    }

    /**
     * 流通信息 点击消息弹出列表 dialog布局
     */
    private void showDetailDialog(final String count, final List<String> list) {
        // A detail load-more appends to the adapter already shown in the open dialog; otherwise a
        // new dialog is built around the same shared detailAdapter.
        if (detailLoadingMore) {
            detailAdapter.addAll(list);
        } else {
            if (null != dialog) {
                dialog = null;
            }
            dialog = CommomDialog.with(mContext);
            dialog.setView(R.layout.dialog_device_flow_detail)
                    .setViewListener(new CommomDialog.ContentViewListener() {
                        @Override
                        public void onView(View mView) {
                            countView = (TextView) mView.findViewById(R.id.tv_count);
                            countView.setText("出库" + count + "台");
                            detailRefreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
                            detailRefreshLayout.setEnableRefresh(false);
                            // Each load-more asks for the next page of the same selectedId and
                            // sets detailLoadingMore, so its answer is appended to this dialog's
                            // list.
                            detailRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore(RefreshLayout refreshLayout) {
                                    detailPageIndex++;
                                    detailLoadingMore = true;
                                    flowDetailPresenter.onResult(detailPageIndex, selectedId);
                                    detailRefreshLayout.finishLoadMore(1000);
                                }
                            });
                            detailListView = (CommonLinerRecyclerView) mView.findViewById(R.id.listview);
                            knowButton = (Button) mView.findViewById(R.id.btn_know);
                            countView.setText("出库" + count + "台");
                            detailListView.setAdapter(detailAdapter);
                            detailAdapter.setData(list);
                            detailAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int viewType, int position) {
                                    ClipboardManager cm = (ClipboardManager) mContext
                                            .getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setText(detailAdapter.getItem(position));
                                    showError("已复制");
                                }
                            });
                            knowButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // dialog is the field, so this closes whichever dialog was
                                    // built most recently.
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .show();
        }
    }


}
