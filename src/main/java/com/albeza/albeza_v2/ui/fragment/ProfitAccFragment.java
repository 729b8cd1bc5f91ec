/*
 * Shows a paged list of account detail entries, with income and outcome totals above it, loaded
 * through the bound presenter under queryKey. initView loads page 1. Pull-to-refresh resets to
 * page 1, load-more advances pageNo, and a filter result in onActivityResult restarts at page 1
 * with a new type and new dates. Each path first updates the paging fields, then rebuilds the
 * shared requestParams map with fillRequestParams, then calls presenter.onResult. The presenter
 * answers through showProfitAccount or showError, which move jumpPage and pageNo so later pulls
 * know whether more pages exist.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.albeza_v2.adapter.ProfitAdapter;
import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2.contract.profit.ProfitAccPresenter;
import com.albeza.albeza_v2.contract.profit.ProfitAccView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分润账户
 */
@PresenterBinding(value = ProfitAccPresenter.class)
@Route(path = "/accDetail/ProfitAccount")
public class ProfitAccFragment extends BaseMvpFragment implements ProfitAccView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_outcome)
    TextView tv_outcome;
    @InjectPresenter
    private ProfitAccPresenter presenter;
    private ProfitAdapter adapter;
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager stateLayout;
    /**
     * Backing list given to the adapter at construction; later pages reach the adapter through
     * setData and addAll.
     */
    private List<ProfitAccInfo.DataBean.DetailListBean> dataList = new ArrayList<>();
    /**
     * One map is reused for every request; it is cleared and refilled, so it holds only the page
     * and filters of the latest call.
     */
    private Map<String,Object> requestParams = new HashMap<>();

    private String selectType = "0";
    private String dateStart = "";
    private String dateEnd = "";
    private int pageNo = 1;
    /**
     * Sent as a string, as pageNo is in fillRequestParams.
     */
    private String pageSize = "10";
    // 无更多数据时所在的页码，-1 表示还可以继续加载
    private int jumpPage = -1;
    private String queryKey = "prfit_account";
    /**
     * True only between a filter change and the next refresh or load-more; it lets an empty result
     * still update the totals.
     */
    private boolean filterChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profit_account;
    }

    @Override
    protected void initView() {
        stateLayout = RecyclerViewUtils.createStatusLayout(listView);
        adapter = new ProfitAdapter(mContext, dataList, R.layout.item_profit_account_listview);
        listView.setAdapter(adapter);

        // 第一次加载
        fillRequestParams();
        presenter.onResult(requestParams, queryKey);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                filterChanged = false;
                // Example: page 2 came back empty, so jumpPage is 2. The next pull sets pageNo
                // back to 2 and sends no request, and only a refresh or a new filter (pageNo 1)
                // loads again.
                if(jumpPage == -1) {
                    pageNo++;
                    fillRequestParams();
                    presenter.onResult(requestParams, queryKey);
                }else{
                    pageNo = jumpPage;
                }
                // The load-more animation ends after 500 ms whatever the response, since the
                // request is not awaited here.
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                filterChanged = false;
                // Refresh always starts over at page 1, so showProfitAccount replaces the rows
                // instead of appending them.
                pageNo = 1;
                fillRequestParams();
                presenter.onResult(requestParams, queryKey);
                refreshLayout.finishRefresh(500);
            }
        });
    }

    // 查看分润帐户
    @Override
    public void showProfitAccount(ProfitAccInfo.DataBean dataBean) {
        // An empty or absent list marks the current page as the end; jumpPage records that page so
        // load-more stops requesting.
        if(dataBean.getDetail_list() == null || dataBean.getDetail_list().isEmpty()) {
            jumpPage = pageNo;
            // An empty page 1 means there is no data at all, so the empty layout replaces the
            // list; a later empty page only shows a no-more-data footer.
            if(jumpPage == 1) { //  没有数据、显示界面布局
                stateLayout.showEmptyLayout();
            } else {
                RecyclerViewUtils.showNoMoreData(adapter);
            }
            //  筛选条件变更后、列表为空时也需要更新顶部数据
            if (filterChanged) {
                tv_income.setText(dataBean.getIncome()+"元");
                tv_outcome.setText(dataBean.getOutcome()+"元");
            }
        } else {
            stateLayout.showSuccessLayout();
            // Non-empty data means more pages may follow, so load-more sends requests again.
            jumpPage = -1;
            // Totals are taken from page 1 only; later pages just append rows.
            if(pageNo == 1) {
                tv_income.setText(dataBean.getIncome()+"元");
                tv_outcome.setText(dataBean.getOutcome()+"元");

                // Page 1 replaces the adapter's rows rather than adding to them.
                adapter.setData(dataBean.getDetail_list());
                listView.setAdapter(adapter);
            } else {
                adapter.addAll(dataBean.getDetail_list());
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next pull asks for that page again.
        if(pageNo > 1 && jumpPage == -1) {
            pageNo--;
        }
    }


    // 设置查询参数
    public void fillRequestParams(){
        // Must run after pageNo or the filters change and before presenter.onResult, or the
        // request carries stale values.
        requestParams.clear();
        // profit_type is fixed at "1" for every request.
        requestParams.put("profit_type","1");
        requestParams.put("select_type", selectType);
        requestParams.put("date_start", dateStart);
        requestParams.put("date_end",dateEnd);
        requestParams.put("pageNo",  pageNo+"");
        requestParams.put("pageSize", pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no result data, the current filters and list stay unchanged.
        if(data == null){
            return;
        }
        // getStringExtra yields null for an absent extra, and that null is put into the request
        // map as is.
        dateStart = data.getStringExtra("date_start");//获取返回日期布值
        dateEnd = data.getStringExtra("date_end");//获取返回日期布值
        selectType = data.getStringExtra("typeValue");
        filterChanged = true;//更换过筛选条件后 、记录下
        pageNo = 1; //重新设置查询条件后 从第1页开始
        fillRequestParams();
        presenter.onResult(requestParams, queryKey);
    }

}
