/*
 * Shows a paged, filterable list of merchant entry applications and opens the entry editor from
 * it. Pull-to-refresh and load-more both call the list presenter with the current page and four
 * filter strings. Its answer arrives in the list overload of showAcqMerDetail, which replaces or
 * appends adapter rows depending on pageNum. pageNum and resumePage are shared between the refresh
 * callbacks and that handler to keep paging in step. Tapping a row with audit status 3 asks the
 * detail presenter for that application, and the detail overload of showAcqMerDetail packs the
 * answer into a bundle for the edit screen; the entry button opens the same screen with no data.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.ReceivingMerchantEntryAdapter;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2.mvp.merchant.AcqMerDetailPresenter;
import com.albeza.albeza_v2.mvp.merchant.AcqMerDetailView;
import com.albeza.albeza_v2.mvp.merchant.AcqMerInfoListPresenter;
import com.albeza.albeza_v2.mvp.merchant.AcqMerInfoView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * Both presenters are bound here, so the activity implements both view interfaces and gets list
 * results and detail results through two showAcqMerDetail overloads that differ only by parameter
 * type.
 */
@PresenterBinding(value = {AcqMerInfoListPresenter.class, AcqMerDetailPresenter.class})
@Route(path = "/home/path/ReceivingmerchantEntry")
public class ReceivingmerchantEntryAct extends BaseMvpActivity implements AcqMerDetailView,AcqMerInfoView {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_receivingmerchantentry)
    ListView lv_receivingmerchantentry;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.btn_entry)
    Button btn_entry;//进件按钮
    @InjectPresenter
    private AcqMerInfoListPresenter entryPresenter;

    @InjectPresenter
    private AcqMerDetailPresenter detailPresenter;
    private ReceivingMerchantEntryAdapter adapter;

    // Page to request next; refresh resets it to 1, so a pageNum of 1 in the result handler means
    // the list is replaced rather than appended.
    private int pageNum = 1;
    private int pageSize = 10;
    // Holds -1 while the last answer had rows; otherwise holds the page that came back empty, so
    // the next load-more repeats that page instead of moving past it.
    private int resumePage = -1;
    private int unusedCount;

    private StatusLayoutManager statusView;

    @Override
    protected int getContentView() {
        return R.layout.activity_receivingmerchant_entry;
    }
    @Override
    protected String setTitle() {
        return "特约商户进件列表";
    }

    @Override
    protected void initView() {
        setRightResource(R.mipmap.screen_black);
        // The adapter starts with no data; rows arrive only through showAcqMerDetail after the
        // first refresh.
        adapter = new ReceivingMerchantEntryAdapter(mContext, null, R.layout.item_receivingmerchant_entry2);
        lv_receivingmerchantentry.setAdapter(adapter);
    }

    @Override
    protected void eventOnClick() {
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 101 ties the filter screen's result to the branch in
                // onActivityResult that reloads the list.
                goActivityForResult("/home/path/MerchantEntryFilter", 101);
            }
        });
        lv_receivingmerchantentry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item can be cast to the list row type because in this class the adapter is
                // filled only from the list callback.
                AcqMerInfo.DataBean.ListBean listBean = (AcqMerInfo.DataBean.ListBean) parent.getAdapter().getItem(position);
                int auditStatus = listBean.getAudit_status();
                if (3 == auditStatus){//仅审核状态为3的数据可重新进件
                    String acq_into_no = listBean.getAcq_into_no();
                    // The detail answer comes back later in
                    // showAcqMerDetail(AcqMerDetailInfo.DataBean), which opens the edit screen;
                    // tapping a row with any other status does nothing.
                    detailPresenter.onAddress(acq_into_no);
                }
            }
        });
        refreshLayout.setEnableRefresh(true);//允许刷新
        refreshLayout.setEnableLoadMore(true);//允许加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Example: after page 2 returned rows, resumePage is -1 and this asks for page 3;
                // if page 3 came back empty, resumePage is 3 and the next load-more asks for page
                // 3 again.
                if (resumePage == -1) {
                    pageNum++;
                } else {
                    pageNum = resumePage;
                }
                entryPresenter.onForm(pageNum, pageSize,verifyStatus,merchantName,startDate,endDate);

                // The loading indicator closes after one second whatever the request does; rows
                // are added later, when the presenter answers.
                refreshlayout.finishLoadMore(1000);

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                //下拉刷新
                pageNum = 1;
                // Refresh always restarts at page 1 with the current filters; resumePage is reset
                // by whatever that answer turns out to be.
                entryPresenter.onForm(pageNum, pageSize,verifyStatus,merchantName,startDate,endDate);
                refreshlayout.finishRefresh(1000);

            }
        });
        // Triggers onRefresh once the listeners are wired, so page 1 is fetched when the screen
        // opens.
        refreshLayout.autoRefresh();
        initScrollListeners();
    }
    // Filter values sent with every list request; they stay empty strings until the filter screen
    // returns, then all four are replaced together.
    private String verifyStatus = "";
    private String startDate = "";
    private String endDate = "";
    private String merchantName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled filter screen leaves the current filters and rows untouched.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == 101) {
            // A missing extra gives null, and that null is what the next request sends for the
            // filter.
            verifyStatus=data.getStringExtra("verify_statusValue");
            merchantName=data.getStringExtra("merchantName");
            startDate=data.getStringExtra("start_date");
            endDate=data.getStringExtra("end_date");
            // Old rows are cleared first so results from the previous filter are not shown while
            // page 1 of the new filter loads.
            adapter.clear();
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.btn_entry})
    public void onClickBtnEntry() {
        Bundle bundle = new Bundle();
        bundle.putString("merchantEntryFlag","0");// 0新增进件，1编辑进件
        // Opens the editor with only the new-entry flag and no merchant data, unlike the status-3
        // path that also sends the loaded details.
        goActivity("/home/path/EditReceivingmerchantEntry", bundle);
    }

    /**
     * 回到顶部处理
     */
    private void initScrollListeners(){
        //返回顶部
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_receivingmerchantentry.smoothScrollToPosition(0);
            }
        });

        //listView滑动监听
        lv_receivingmerchantentry.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button is hidden only while the first row is the top visible
                // item.
                if(firstVisibleItem == 0){
                    go_up.setVisibility(View.GONE);
                }else{
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The status manager wraps the list so the empty layout can stand in for it when page 1
        // has no rows.
        statusView = RecyclerViewUtils.createStatusManager(lv_receivingmerchantentry);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the value stored under EntryFilterInfo when the screen is destroyed, so it does
        // not outlive this list.
        SpUtils.remove("EntryFilterInfo");
    }

    @Override
    public void showAcqMerDetail(AcqMerInfo.DataBean result) {
        List<AcqMerInfo.DataBean.ListBean> acqMerInfoList = result.getList();
        // An empty page is handled two ways: on page 1 the empty layout is shown and the
        // back-to-top button hidden, on later pages the adapter is told there is no more data;
        // either way resumePage remembers the page for a retry.
        if (acqMerInfoList == null || acqMerInfoList.isEmpty()) {
            resumePage = pageNum;
            if (resumePage == 1) {
                statusView.showEmptyLayout();
                go_up.setVisibility(View.GONE);
            } else {
                RecyclerViewUtils.showNoMoreData(adapter);
            }
            return;
        }
        // Example: pageNum 1 replaces all rows and reattaches the adapter; pageNum 3 appends its
        // rows after the existing ones.
        statusView.showSuccessLayout();
        resumePage = -1;
        if (pageNum == 1) {
            adapter.replaceAll(acqMerInfoList);
            lv_receivingmerchantentry.setAdapter(adapter);
        } else {
            adapter.addAll(acqMerInfoList);
        }
    }

    // 特约商户列表状态改变，然后刷新
    @Subscribe
    public void onEventRefresh(EventData eventData) {
        if (eventData == null){
            return;
        }
        // Any non-empty value under specialMerRefresh triggers a full reload from page 1; other
        // events are ignored.
        if (!TextUtils.isEmpty((CharSequence) eventData.getDataMap().get("specialMerRefresh"))){
            refreshLayout.autoRefresh();
        }
    }
    @Override
    public void showAcqMerDetail(AcqMerDetailInfo.DataBean result) {
        if (result == null){
            return;
        }
        String specialIndustry = result.getSpecialIndustry();
        AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoBean = result.getAcqMerInfo();
        List<AcqMerDetailInfo.DataBean.AcqMerFileInfoListBean> acqMerFileInfoList= result.getAcqMerFileInfoList();
        List<AcqMerDetailInfo.DataBean.ProductListBean> productList= result.getProductList();

        // Each file entry is wrapped in an AcqMerFileInfoModel, keeping the order and count of the
        // response list.
        List<AcqMerFileInfoModel> model = new ArrayList<>(acqMerFileInfoList.size());
        for (int i = 0; i<acqMerFileInfoList.size(); i++){
            AcqMerFileInfoModel modelTemp = new AcqMerFileInfoModel(acqMerFileInfoList.get(i));
            model.add(modelTemp);
        }
        Bundle bundle = new Bundle();
        // Flag 1 marks an edit, and the keys that follow carry the loaded application to the
        // editor.
        bundle.putString("merchantEntryFlag", "1"); // 0新增进件，1编辑进件
        bundle.putString("specialIndustry", specialIndustry);
        bundle.putSerializable("AcqMerInfoModel", acqMerInfoBean);
        bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) model);
        bundle.putSerializable("ProductList", (Serializable) productList);
        goActivity("/home/path/EditReceivingmerchantEntry", bundle);
    }
}
