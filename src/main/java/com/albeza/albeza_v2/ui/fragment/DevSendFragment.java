/*
 * Shows a paged list of flow records from FlowRecordPresenter with type "1", and on a tap opens a
 * dialog of that record's codes from CodeListPresenter. Refresh, load-more and a date range from
 * onActivityResult all call loadPage with the current pageIndex and date bounds. showFlowRecords
 * and showError then set pageIndex, nextLoadPage and loadingMore for the next load-more. The
 * dialog pages separately through detailPageIndex, with detailLoadingMore choosing between
 * appending to the open dialog and opening a new one.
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

@Route(path = "/devicesManage/DevSendFragment")
@PresenterBinding(value = {FlowRecordPresenter.class, CodeListPresenter.class})
public class DevSendFragment extends BaseMvpFragment implements CodeListView, FlowRecordView, OnItemClickListener {

    @InjectPresenter
    FlowRecordPresenter flowRecordPresenter;
    @InjectPresenter
    CodeListPresenter flowDetailPresenter;

    // pageIndex starts at 1 and is the page the next loadPage requests; pageSize fixes each
    // request at 10 rows.
    private int pageIndex = 1, pageSize = 10;
    private int detailPageIndex = 1; //流通详情 页数
    private boolean dateFiltered = false; //是否按照日期过滤
    // Shows the empty layout when page 1 has no rows and the list again once any page has rows.
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager emptyWrapper;
    private FlowRecordAdapter adapter;
    private CommomDialog dialog;
    private TextView countView;
    private CommonLinerRecyclerView detailListView;
    private Button knowButton;
    private DevFlowDetailAdapter detailAdapter;
    private boolean detailLoadingMore = false;
    private RefreshLayout detailRefreshLayout;

    @BindView(R.id.listview)CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total)TextView tv_total;
    private String dateStart, dateEnd;
    // Holds -1 after a page with rows, or the number of a page that came back empty so load-more
    // asks for it again.
    private int nextLoadPage;
    // True while a list load-more waits for its answer; the detail presenter and the copy toast
    // also go through showError, and those must not give the page back.
    private boolean loadingMore = false;
    // The record whose codes the dialog shows; the dialog's load-more keeps paging through this
    // same record.
    private String selectedId;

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
                // A refresh returns to page 1 and clears dateFiltered, but dateStart and dateEnd
                // are kept, so a chosen range still applies.
                pageIndex = 1;
                dateFiltered = false;
                loadPage();
                // The indicator closes after 1000 ms whether or not the answer has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                dateFiltered = false;
                // Example: with nextLoadPage -1 after page 4, this requests page 5; if page 5 was
                // empty, nextLoadPage is 5 and page 5 is requested again.
                if (nextLoadPage == -1) {
                    pageIndex++;
                } else {
                    pageIndex = nextLoadPage;
                }
                // Raised before the request so a failure reported through showError can be matched
                // to this load-more.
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
        // Any answer ends the pending load-more, so later messages through showError leave
        // pageIndex alone.
        loadingMore = false;
        if (records == null || records.isEmpty()) {
            // Keeps the empty page's number so the next load-more retries it.
            nextLoadPage = pageIndex;
            // Old rows and totals are cleared on an empty answer only right after a new date range
            // was chosen.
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
                // The same count fills both figures of the total line.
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
            // Example: load-more moves pageIndex from 4 to 5 and fails, so it returns to 4 and the
            // next load-more asks for 5 again; a retried empty page already sits in pageIndex and
            // is not stepped back.
            if (pageIndex > 1 && nextLoadPage == -1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request or result code is accepted; a null Intent leaves the range unchanged.
        if (data == null) return;
        dateStart = data.getStringExtra("date_start");
        dateEnd = data.getStringExtra("date_end");
        pageIndex = 1;
        dateFiltered = true;
        loadPage();
    }

    private void loadPage() {
        // Passes "1" as given. A null or empty date becomes an empty string; otherwise the bounds
        // are padded to 00:00:00 and 23:59:59, so both end days are fully inside the range.
        flowRecordPresenter.onInput(pageIndex, pageSize, "1",
                TextUtils.isEmpty(dateStart) ? "" : dateStart + " 00:00:00",
                TextUtils.isEmpty(dateEnd) ? "" : dateEnd + " 23:59:59");
    }

    @Override
    public void onItemClick(View view, int viewType, int i) {
        selectedId = adapter.getItem(i).getId();
        // Each tap starts the detail at page 1 for the tapped record.
        detailPageIndex = 1;
        flowDetailPresenter.onResult(detailPageIndex, selectedId);
        // With the flag cleared, an answer arriving after this line builds a new dialog instead of
        // appending to the old list.
        detailLoadingMore = false;
    }

    @Override
    public void showCodeList(String count, List<String> codes) {
        // Returns without showing anything when AppUtils.isValidClick returns false, for first and
        // later detail pages alike.
        if (!AppUtils.isValidClick()){
            return;
        }
        if(codes==null||codes.isEmpty()){
            // An empty detail page only shows the no-more-data footer on the shared detail
            // adapter.
            RecyclerViewUtils.showNoMoreData(detailAdapter);
        }else {
            showDetailDialog(count, codes);
        }
    }

    private void showDetailDialog(final String count, final List<String> list) {
        // A detail load-more appends to the list already in the open dialog; otherwise a new
        // dialog is built that reuses the same detailAdapter.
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
                            detailRefreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
                            detailRefreshLayout.setEnableRefresh(false);
                            // Each load-more requests the next page of selectedId and sets
                            // detailLoadingMore so the answer is appended here.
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
                            countView.setText("入库" + count + "台");
                            detailListView.setAdapter(detailAdapter);
                            detailAdapter.setData(list);
                            detailAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int viewType, int position) {
                                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setText(detailAdapter.getItem(position));
                                    // The copy notice is shown through showError; since
                                    // loadingMore is reset by any list answer, this normally
                                    // leaves pageIndex as it is.
                                    showError("已复制");
                                }
                            });
                            knowButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the dialog field, so it closes the most recently built
                                    // dialog.
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .show();
        }
    }
}
