/*
 * Shows the 调单 search results as a paged list with pull-to-refresh and load-more. The query built
 * by DallotActivity arrives as a SelectBySyskeyInfo extra and is sent unchanged with every page
 * request through SurveyOrderPresenter.onSelected. The presenter answers through showSurveyOrders
 * or showError. pageNo and nextPage carry the paging state between those callbacks: page 1
 * replaces the list, later pages append, and an empty page is asked for again on the next
 * load-more rather than skipped. Tapping a row opens the detail screen, and the filter button goes
 * back to the form.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.DallotAdapter;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2.dallot.mvp.SurveyOrderPresenter;
import com.albeza.albeza_v2.dallot.mvp.SurveyOrderView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = SurveyOrderPresenter.class)
@Route(path = "/dallot/DallotListActivity")
public class DallotListActivity extends BaseMvpActivity<SurveyOrderPresenter> implements SurveyOrderView {

    @InjectPresenter
    private SurveyOrderPresenter presenter;

    // 占位
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager stateLayout;
    private ListView listView;
    private DallotAdapter adapter;
    //刷新操作对象
    RefreshLayout smartRefreshLayout;
    // 页码相关
    private int pageNo = 1;
    private int pageSize = 10;
    private int pageCount;
    /**
     * Stays -1 while pages keep coming. After an empty page it holds that page's number, so
     * load-more asks for the same page again instead of advancing.
     */
    private int nextPage = -1;

    /**
     * Filters from DallotActivity; stays null if the screen was opened without extras.
     */
    private SelectBySyskeyInfo queryInfo;
    /**
     * 存放调单业务数据
     */
    List<SurveyOrderInfo.ListBean> orders = new ArrayList<>();
    @Override
    protected String setTitle() {
        return "调单管理列表";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dollot_list;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            queryInfo = (SelectBySyskeyInfo) bundle.getSerializable("selectBySyskeyInfo");
        }
        smartRefreshLayout = getViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        orders.clear();
        adapter = new DallotAdapter(this.mContext, orders,R.layout.item_dallot2);
        listView = getViewById(R.id.lv_result);
        listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        listView.setAdapter(adapter);
    }

    @Override
    protected void eventOnClick() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {//上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 2 came back with rows, so pageNo becomes 3. If page 3 comes back
                // empty, nextPage is set to 3 and the next pull asks for page 3 again.
                if (nextPage == -1) {
                    pageNo+=1;
                } else {
                    pageNo = nextPage;
                }
                presenter.onSelected(pageNo, pageSize, queryInfo);
                // The loading indicator closes after 1000 ms, whenever the response arrives.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                // Going back to page 1 makes showSurveyOrders replace the rows rather than append
                // to them.
                pageNo = 1;
                presenter.onSelected(pageNo, pageSize, queryInfo);
                refreshLayout.finishRefresh(1000);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from the adapter, and the order number, own status and agent node are
                // passed on under these keys.
                SurveyOrderInfo.ListBean listBean = (SurveyOrderInfo.ListBean) parent.getAdapter().getItem(position);
                String orderNo = listBean.getOrder_no();
                String ownStatus = listBean.getOwn_status();
                String agentNo = listBean.getAgent_node();
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("ownStatus", ownStatus);
                bundle.putString("agentNode", agentNo);
                goActivity("/dallot/DollotDetailActivity",bundle);
            }
        });
        super.setRightTitle("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the filter form and closes this list.
                goActivity("/dallot/DallotActivity", 1048576);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The state layout is set up before autoRefresh. autoRefresh fires onRefresh, which loads
        // the first page that showSurveyOrders then answers.
        stateLayout = RecyclerViewUtils.initStateLayout(listView);
        smartRefreshLayout.autoRefresh(500);
    }

    @Override
    public void showSurveyOrders(SurveyOrderInfo surveyOrderInfo) {
        List<SurveyOrderInfo.ListBean> list = surveyOrderInfo.getList();
        // On an empty page 1 the whole screen shows the empty state; on a later page the adapter
        // is marked as having no more data.
        if (list == null || list.isEmpty()) {
            nextPage = pageNo;
            if(nextPage==1){
                stateLayout.showEmptyLayout();
            }else{
                RecyclerViewUtils.showNoMoreData(adapter);
            }
            return;
        }
        nextPage = -1;
        stateLayout.showSuccessLayout();
        // Page 1 replaces all rows and sets the adapter on the list again; later pages append.
        if(pageNo==1){
            adapter.replaceAll(list);
            listView.setAdapter(adapter);
        }else{
            adapter.addAll(list);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageNo > 1) pageNo--;
    }

}
