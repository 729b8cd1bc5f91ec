/*
 * Shows a paged list of transactions with a total-amount header, reloading through the collect
 * presenter on refresh, load-more, filter changes, results returned from another screen, and
 * reset. Each query path first writes the filter fields into the shared params map with
 * fillQueryParams and then calls onPage with pageNo and pageSize. The answer arrives in
 * showTransDetail, which replaces or appends rows depending on the page. pageNo, resumePage,
 * loadingMore and clearOnLoad decide which page is asked for next and whether an empty answer
 * wipes the list. Tapping a row asks the order-detail presenter for that order, and its answer
 * opens the detail screen.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.albeza_v2.adapter.TransDetailAdapter;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2.bean.TransQueryInfo;
import com.albeza.albeza_v2.mvp.transaction.TransCollectPresenter;
import com.albeza.albeza_v2.mvp.transaction.TransCollectView;
import com.albeza.albeza_v2.mvp.transaction.TransOrderDetailPresenter;
import com.albeza.albeza_v2.mvp.transaction.TransOrderDetailView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.OnItemClickListener;

@PresenterBinding(value = {TransCollectPresenter.class, TransOrderDetailPresenter.class})
@Route(path = "/transQuery/TransDetail")
public class TransDetailFragment extends BaseMvpFragment
        implements View.OnClickListener, TransOrderDetailView, TransCollectView, OnItemClickListener {

    // Request body shared by every onPage call; it is rewritten in place by fillQueryParams, so a
    // changed filter field only reaches the server after that method runs.
    private Map<String, Object> params = new HashMap();
    private int pageNo = 1;
    private int pageSize = 10;
    // -1 means the last answer had rows and the next load-more should advance; otherwise it holds
    // the page that came back empty, so the next load-more asks for that same page again.
    private int resumePage = -1;
    // True while a load-more is waiting for its answer; the order-detail presenter reports its
    // failures through showError too, and those must not give the page back.
    private boolean loadingMore = false;
    private String queryScope = "ALL";
    private String agentNo = "";
    private String startCreateTime = "";
    private String endCreateTime = "";
    private String minTransAmount = "";        // 交易大于等于
    private String maxTransAmount = "";        // 交易小于等于
    private String teamId = "";
    private String bpId = "";
    private String cardType = "";
    private String accountNo = "";
    // Starts as "SUCCESS", so the first load is limited to that status until a filter changes it
    // or reset sets it to "".
    private String transStatus = "SUCCESS";
    private String mobileNo = "";
    private String merchantKey = "";
    private String payMethod = "";
    private String orderNo = "";
    private String settleStatus = "";
    private String deviceSn = "";
    private String entryTeam = "";

    private boolean filterActive = false;

    // Set by the filter entry points so that an empty answer also empties the list and sets the
    // total to "0"; refresh and load-more set it false, so an empty page there keeps the rows
    // already shown.
    private boolean clearOnLoad = false;

    private TransDetailAdapter adapter;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_totalAmount)
    LinearLayout ll_totalAmount;

    @BindView(R.id.tv_totalAmount)
    TextView tv_totalAmount;

    @BindView(R.id.tv_filter_tip)
    TextView tv_filter_tip;

    @BindView(R.id.tv_reset)
    TextView tv_reset;

    private TransQueryInfo queryInfo;

    @InjectPresenter
    private TransCollectPresenter transDetailPresenter;
    @InjectPresenter
    private TransOrderDetailPresenter transOrderPresenter;

    // Static, so every instance shares it; the reset button sets it true and showing the filter
    // tip sets it back to false.
    public static boolean isReset = false;

    private StatusLayoutManager statusView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trans_query;
    }

    @Override
    protected void initView() {
        statusView = RecyclerViewUtils.initStatusLayout(listView);     //设置加载中的空态
        ll_totalAmount.setVisibility(View.VISIBLE);
        setFilterTipVisible(false);
        fillQueryParams();
        adapter = new TransDetailAdapter(mContext, null, R.layout.item_trans_detail_listview);
        listView.setAdapter(adapter);
        refreshLayout.autoRefresh();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                clearOnLoad = false;
                pageNo = 1;
                fillQueryParams();
                transDetailPresenter.onPage(pageNo, pageSize, params);
                // The spinner is closed after a fixed delay, independent of when the presenter
                // answers.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: pages 1 to 3 are loaded and resumePage is -1, so pageNo becomes 4; if
                // page 4 comes back empty, resumePage becomes 4 and the next load-more asks for 4
                // again rather than 5.
                if (resumePage == -1)
                    pageNo ++;
                else pageNo = resumePage;
                clearOnLoad = false;
                loadingMore = true;
                transDetailPresenter.onPage(pageNo, pageSize, params);
                refreshlayout.finishLoadMore(1000);
            }
        });
        transDetailPresenter.onPage(pageNo, pageSize, params);
        ((SuperAdapter) adapter).setOnItemClickListener(this);
        tv_reset.setOnClickListener(this);
    }

    @Override
    public void showTransCollect(TransCollectInfo.DataBean bean) { }

    @Override
    public void showTransDetail(TransDetailInfo.DataBean bean) {
        loadingMore = false;
        // An empty or null page list means either no data at all or no further pages.
        if (bean.getPageBean() == null || bean.getPageBean().isEmpty()) {
            resumePage = pageNo; //因为调用这里时，在此之前先调用了加1，保证后面加载不会加错页数
            if (clearOnLoad) {
                adapter.clear();
                tv_totalAmount.setText("0");
            }
            // An empty first page shows the whole-list empty state; an empty later page only shows
            // the no-more-data marker below existing rows.
            if (pageNo == 1) {
                statusView.showEmptyLayout();
            } else RecyclerViewUtils.showNoMoreData(adapter);
        } else {
            statusView.showSuccessLayout();     //加载完了，变回正常态
            resumePage = -1;
            // The total is taken only from page 1, which also replaces the list; later pages are
            // appended and leave the total as it was.
            if (pageNo == 1){
                tv_totalAmount.setText(AmountUtils.formatAmount(AmountUtils.parse(bean.getTotalTransAmount())));
                adapter.clear();
                adapter.addAll(bean.getPageBean());
            } else adapter.addAll(bean.getPageBean());
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again; a
        // retried empty page stays in resumePage.
        if (loadingMore) {
            loadingMore = false;
            // Example: a load-more from page 3 asks for 4 and fails, so pageNo goes back to 3 and
            // the next load-more asks for 4 again; when resumePage is set, pageNo is left alone
            // because load-more reads resumePage instead.
            if (pageNo > 1 && resumePage == -1) pageNo--;
        }
    }

    // Restarts at page 1 with clearOnLoad set, so an empty result wipes the list; only queryScope
    // changes and every other filter field is kept.
    public void filterByScope(String scope) {
        pageNo = 1;
        queryScope = scope;
        clearOnLoad = true;
        fillQueryParams();
        setFilterTipVisible(true);
        transDetailPresenter.onPage(pageNo, pageSize, params);
    }
    //显示或隐藏筛选提示和重置按钮
    private void setFilterTipVisible(boolean show) {
        // Showing the tip also clears isReset, so that flag stays true only until the next filter
        // is applied.
        if (show) {
            tv_filter_tip.setVisibility(View.VISIBLE);
            tv_reset.setVisibility(View.VISIBLE);
            isReset = false;
        } else {
            tv_filter_tip.setVisibility(View.GONE);
            tv_reset.setVisibility(View.GONE);
        }
    }

    // teamId and agentNo exclude each other: this method blanks agentNo, and filterByAgentNo
    // blanks teamId and entryTeam.
    public void filterByTeamAndStatus(String teamId, String transStatus, String entryTeam) {
        pageNo = 1;
        this.teamId = teamId;
        agentNo = "";
        this.transStatus = transStatus;
        this.entryTeam = entryTeam;
        clearOnLoad = true;
        fillQueryParams();
        setFilterTipVisible(true);
        transDetailPresenter.onPage(pageNo, pageSize, params);
    }

    public void filterByAgentNo(String agentNo) {
        pageNo = 1;
        this.agentNo = agentNo;
        this.teamId = "";
        this.entryTeam = "";
        clearOnLoad = true;
        fillQueryParams();
        setFilterTipVisible(true);
        transDetailPresenter.onPage(pageNo, pageSize, params);
    }

    @Override
    public void onItemClick(View itemView, int viewType, int position) {
        // The position indexes the adapter's current rows; only the order number is sent, and the
        // answer comes back through showTransOrderDetail.
        TransDetailInfo.DataBean.PageBeanBean payInfo = adapter.getItem(position);
        transOrderPresenter.onText(payInfo.getOrder_no());
    }

    @Override
    public void showTransOrderDetail(TransOrderDetailInfo.DataBean bean) {
        // The order detail is passed to the next screen under the key "order_detail", in a fresh
        // bundle for each tap.
        mBundle = new Bundle();
        mBundle.putSerializable("order_detail", bean);
        goActivity("/TransCollect/TransOrderDetailAct", mBundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A screen closed without returning data leaves the current query unchanged.
        if (data == null) return;
        // Request 100 returns a TransQueryInfo under "trans_query"; every filter field except
        // queryScope is overwritten from it before page 1 is requested with clearOnLoad set.
        if (requestCode == 100){
            queryInfo = (TransQueryInfo) data.getSerializableExtra("trans_query");
            agentNo = queryInfo.getAgentNo();
            startCreateTime = queryInfo.getStartCreateTime();
            endCreateTime = queryInfo.getEndCreateTime();
            minTransAmount = queryInfo.getMinTransAmount();
            maxTransAmount = queryInfo.getMaxTransAmount();
            teamId = queryInfo.getTeamId();
            bpId = queryInfo.getBpId();
            cardType = queryInfo.getCardType();
            accountNo = queryInfo.getAccountNo();
            transStatus = queryInfo.getTransStatus();
            mobileNo = queryInfo.getMobileNo();
            merchantKey = queryInfo.getMerchantKey();
            payMethod = queryInfo.getPayMethod();
            settleStatus = queryInfo.getSettleStatus();
            orderNo = queryInfo.getOrderNo();
            deviceSn = queryInfo.getDeviceSn();
            entryTeam = queryInfo.getEntryTeam();
            clearOnLoad = true;
            pageNo = 1;
            fillQueryParams();
            setFilterTipVisible(true);
            transDetailPresenter.onPage(pageNo, pageSize, params);
        }
    }
    // Writes every key on each call, so the map always carries the same 19 entries, with keyword
    // always "".
    private void fillQueryParams() {
        params.put("keyword", "");
        params.put("queryScope", queryScope);
        params.put("agentNo", agentNo);
        params.put("startCreateTime", startCreateTime);
        params.put("endCreateTime", endCreateTime);
        params.put("minTransAmount", minTransAmount);
        params.put("maxTransAmount", maxTransAmount);
        params.put("teamId", teamId);
        params.put("bpId", bpId);
        params.put("cardType", cardType);
        params.put("accountNo", accountNo);
        params.put("transStatus", transStatus);
        params.put("mobileNo", mobileNo);
        params.put("merchantKey", merchantKey);
        params.put("payMethod", payMethod);
        params.put("orderNo", orderNo);
        params.put("settleStatus", settleStatus);
        params.put("deviceSn", deviceSn);
        params.put("entryTeam", entryTeam);
    }

    @Override
    public void onClick(View v) {
        // tv_reset is the only view given this listener, so v is not checked.
        isReset = true;
        resetQueryParams();
        setFilterTipVisible(false);
        // pageNo is already 1 here because resetQueryParams sets it.
        transDetailPresenter.onPage(pageNo, pageSize, params);
    }

    // Returns each filter to blank and queryScope to "ALL", with transStatus becoming "" rather
    // than its starting "SUCCESS"; clearOnLoad goes false, so an empty answer after reset keeps
    // the rows already shown.
    private void resetQueryParams() {
        pageNo = 1;
        queryScope = "ALL";
        startCreateTime = "";
        endCreateTime = "";
        minTransAmount = "";
        maxTransAmount = "";
        teamId = "";
        bpId = "";
        cardType = "";
        accountNo = "";
        transStatus = "";
        mobileNo = "";
        agentNo = "";
        merchantKey = "";
        payMethod = "";
        orderNo = "";
        settleStatus = "";
        deviceSn = "";
        clearOnLoad = false;
        entryTeam = "";
        fillQueryParams();
    }

    public void setFilterActive(boolean active) {
        filterActive = active;
    }


}
