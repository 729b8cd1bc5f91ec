/*
 * Lists subsidy account entries page by page and shows income and outcome totals above them. Each
 * request goes through ProfitAccPresenter.onResult with queryParams, rebuilt from the page and
 * filter fields, and the fixed account type "act_subsidy". showProfitAccount replaces the rows for
 * page 1 and appends them for later pages. A filter result resets to page 1 and sets
 * filterApplied, so that totals update even when no rows match. pendingPage and the page rollback
 * in showError decide which page load-more asks for.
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

@PresenterBinding(value = {ProfitAccPresenter.class})
@Route(path = "/actSubsidy/ProfitAccount")
public class ActSubsidyFrgament extends BaseMvpFragment implements ProfitAccView {

    @InjectPresenter private ProfitAccPresenter presenter;
    private ProfitAdapter adapter;//adapter
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;//listview
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayout;
    @BindView(R.id.tv_income)
    TextView tv_income;

    @BindView(R.id.tv_outcome)
    TextView tv_outcome;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;//refreshLayout

    private List<ProfitAccInfo.DataBean.DetailListBean> dataList = new ArrayList<>();
    private Map<String, Object> queryParams = new HashMap<>();
    private int pageNo = 1;
    // Both are null until a filter result arrives, and are then sent as they are.
    private String dateStart;
    private String dateEnd;
    // True only from a filter result until the next refresh or load-more; it lets the totals
    // update when the filtered list is empty.
    private boolean filterApplied = false;
    private String selectType="0";
    private String pageSize = "10";
    // Sent as the second argument of every onResult call.
    private String accountType = "act_subsidy";
    // 加载失败的页码，下次请求时加载
    private int pendingPage = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_subsidy;
    }

    @Override
    protected void initView() {
        statusLayout = RecyclerViewUtils.createStatusLayout(listView);
        adapter = new ProfitAdapter(mContext, dataList, R.layout.item_profit_account_listview);
        listView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        buildQueryParams();
        // The first page is requested directly here, before the refresh listener exists.
        presenter.onResult(queryParams, accountType);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                filterApplied = false;
                // While pendingPage is set, load-more only moves pageNo back to it and sends no
                // request; pendingPage is cleared only by a non-empty response.
                if (pendingPage == -1) {
                    pageNo++;
                    buildQueryParams();
                    presenter.onResult(queryParams, accountType);
                } else {
                    pageNo = pendingPage;
                }
                // Closes the footer after 500 ms, whether or not the response has arrived.
                refreshlayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                buildQueryParams();
                filterApplied = false;
                presenter.onResult(queryParams, accountType);
                refreshlayout.finishRefresh(500);
            }
        });
    }

    @Override
    public void showProfitAccount(ProfitAccInfo.DataBean data) {
        // With no rows, the current page is recorded as pending. Page 1 shows the empty layout,
        // and a later page shows the no-more-data footer.
        if (data.getDetail_list() == null || data.getDetail_list().isEmpty()) {
            pendingPage = pageNo;
            if (pendingPage == 1) {
                statusLayout.showEmptyLayout();
            } else {
                RecyclerViewUtils.showNoMoreData(adapter);
            }
            // Totals are updated only after a filter, so that a filter with no rows still shows
            // its totals.
            if (filterApplied) {
                tv_income.setText(data.getIncome() + "元");
                tv_outcome.setText(data.getOutcome() + "元");
            }
        } else {
            statusLayout.showSuccessLayout();
            pendingPage = -1;
            // Page 1 refreshes the totals and replaces the rows; later pages only append rows and
            // leave the totals unchanged.
            if (pageNo == 1) {
                tv_income.setText(data.getIncome() + "元");
                tv_outcome.setText(data.getOutcome() + "元");
                adapter.setData(data.getDetail_list());
                listView.setAdapter(adapter);
            } else {
                adapter.addAll(data.getDetail_list());
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageNo > 1) {
            pageNo--;
        }
    }
    /**
     * 创建请求数据参数
     */
    public void buildQueryParams() {
        // profit_type is always "2". The date values may be null and are put in as they are.
        queryParams.clear();
        queryParams.put("profit_type", "2");
        queryParams.put("select_type", selectType);
        queryParams.put("date_start", dateStart);
        queryParams.put("date_end", dateEnd);
        queryParams.put("pageNo", pageNo + "");//第几页
        queryParams.put("pageSize", pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent is treated as a filter result, whatever the request code.
        if (data == null) return;
        dateStart = data.getStringExtra("date_start");
        dateEnd = data.getStringExtra("date_end");
        // getStringExtra gives null when the extra is absent, and that null replaces the default
        // "0".
        selectType = data.getStringExtra("typeValue");
        filterApplied = true;
        pageNo = 1;
        buildQueryParams();
        presenter.onResult(queryParams, accountType);
    }

}
