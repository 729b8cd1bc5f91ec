/*
 * Lists merchants page by page in a pull-to-refresh list, with scope, filter-type and sort choices
 * that all feed one shared queryParams map. Launch extras seed the map and the title in initView.
 * eventOnClick and initData wire up the popups, the advanced-query screen and the reset link; each
 * of these edits queryParams and then calls refreshLayout.autoRefresh. The refresh and load-more
 * callbacks pass pageNo, pageSize and the map to the presenter, which answers through
 * showMerchantManager, showError or showNetworkError. Those answers keep pageNo, lastPageNo and
 * jumpPageNo in step, so a failed or empty page is requested again rather than skipped.
 */
package com.albeza.albeza_v2.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.gson.CustomTypeAdapterFactory;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.albeza_v2.api.MerchantParamsCache;
import com.albeza.albeza_v2.adapter.MerchantManagerAdapter;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.MerchantQueryCri;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.business.MerchantManagerPresenter;
import com.albeza.albeza_v2.business.MerchantManagerView;
import com.albeza.albeza_v2.util.FilterDialogHelper;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;

@Route(path = "/merchantmanager/MerchantManagerAct")
@PresenterBinding(MerchantManagerPresenter.class)
public class MerchantManagerAct extends BaseMvpActivity implements MerchantManagerView {

    /**
     * Gson built with the custom adapter factory; it is used only in onActivityResult, to turn the
     * returned query object into map entries.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new
            CustomTypeAdapterFactory<>()).create();
    @InjectPresenter
    private MerchantManagerPresenter presenter;
    @BindView(R.id.lv_merchantRecord)
    CommonLinerRecyclerView lv_merchantRecord;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_tagtotal)
    TextView tv_tagtotal;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    private MerchantManagerAdapter merchantAdapter;
    private StatusLayoutManager emptyViewHelper;
    View filterHeaderView;
    SuperTextView superTextViewFilterTag;//头部筛选
    /**
     * Page currently being requested; it starts at 1 and is rewound to lastPageNo when a request
     * fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Last page the presenter answered, set to 0 by a pull-to-refresh. If that first page then
     * fails, pageNo becomes 0 and the next load-more asks for page 1.
     */
    private int lastPageNo;
    /**
     * -1 means the last page held data, so load-more moves on to pageNo + 1; any other value is a
     * page that came back empty, and load-more requests that same page again. Example: page 3
     * returns nothing, jumpPageNo becomes 3, and the next load-more asks for page 3 rather than 4.
     */
    private int jumpPageNo = -1;
    private String queryScope = "ALL";//商户范围标识
    private String searchType = "ALL";//筛选类型
    private String sortType = "DEFAULT_ORDER";//排序类型
    /**
     * Parameters sent with every page request. The popups, the reset link and the query screen all
     * edit this one map, so a key stays in effect until it is overwritten or resetFilters clears
     * the map.
     */
    private HashMap<String, Object> queryParams = new HashMap<>();
    private String teamId = "";
    private String teamName = "";
    private String teamEntryId = "";
    private String theOpenBpId = "";
    private String theOpenBp = "";
    private String agentNo = "";
    private String agentName = "";
    private String agentNode = "";
    private String createStartTime = "";
    private String createEndTime = "";
    private String specialMerFlag = "";
    private String specialMerFlagName = "";
    /**
     * Read from the extras and only passed on to the query screen.
     */
    private boolean merchantManager = false;
    /**
     * Set once the reset link is used and passed to the query screen as isRest; nothing in this
     * class sets it back to false.
     */
    private boolean isRest = false;//是否点击重置

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_manager;
    }

    @Override
    protected String setTitle() {
        return "全部商户";
    }

    @Override
    protected void initView() {
        //筛选头部
        filterHeaderView = LayoutInflater.from(mContext).inflate(R.layout.view_my_drop_down_header, null, false);
        superTextViewFilterTag = (SuperTextView) filterHeaderView.findViewById(R.id.stv_filter_tag);
        dropDownView.setHeaderView(filterHeaderView);

        // Without extras, the field defaults stay and queryParams starts empty, so the first
        // request carries no scope, type or sort keys.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String hlfActive = bundle.getString("hlfActive", "");
            merchantManager = bundle.getBoolean("merchantManager", false);
            teamId = bundle.getString("teamid", "");
            teamEntryId = bundle.getString("team_entry_id", "");
            teamName = bundle.getString("teamName", "");
            theOpenBpId = bundle.getString("theOpenBpId", "");
            theOpenBp = bundle.getString("theOpenBp", "");
            agentNo = bundle.getString("agentNo", "");
            agentName = bundle.getString("agentName", "");
            agentNode = bundle.getString("agentNode", "");
            specialMerFlag = bundle.getString("specialMerFlag", "");
            specialMerFlagName = bundle.getString("specialMerFlagName", "");
            // Optional filters are added only when non-empty, so the request leaves them out
            // instead of sending blank values.
            if (!TextUtils.isEmpty(hlfActive)) {
                queryParams.put("hlfActive", hlfActive);
            }
            if (!TextUtils.isEmpty(teamId)) {
                queryParams.put("teamId", teamId);
            }
            if (!TextUtils.isEmpty(teamEntryId)) {
                queryParams.put("teamEntryId", teamEntryId);
            }
            if (!TextUtils.isEmpty(theOpenBpId)) {
                queryParams.put("theOpenBpId", theOpenBpId);
            }
            if (!TextUtils.isEmpty(agentNo)) {
                queryParams.put("agentNo", agentNo);
            }
            if (!TextUtils.isEmpty(agentNode)) {
                queryParams.put("agentNode", agentNode);
            }
            if (!TextUtils.isEmpty(specialMerFlag)) {
                queryParams.put("specialMerFlag", specialMerFlag);
            }
            String title = bundle.getString("title", "全部商户");
            createStartTime = bundle.getString("create_start_time", "");
            createEndTime = bundle.getString("create_end_time", "");
            queryScope = bundle.getString("queryScope", "ALL");
            // The three known scopes get fixed titles; any other scope uses the title extra, which
            // itself falls back to the all-merchants title.
            if (TextUtils.equals(queryScope, "ALL")) {
                setTitle("全部商户");
            } else if (TextUtils.equals(queryScope, "OFFICAL")) {
                setTitle("直营商户");
            } else if (TextUtils.equals(queryScope, "CHILDREN")) {
                setTitle("下级商户");
            } else {
                setTitle(title);
            }
            searchType = bundle.getString("searchType", "ALL");
            // A screen opened already in query mode shows the reset link at once, because
            // searchType is no longer the default.
            if (TextUtils.equals(searchType, "QUERY")) {
                updateResetVisibility(true);
            }
            sortType = bundle.getString("sortType", "DEFAULT_ORDER");
            // Unlike the optional filters, these five keys are always put, so the creation date
            // range may go out as empty strings.
            queryParams.put("queryScope", queryScope);
            queryParams.put("searchType", searchType);
            queryParams.put("sortType", sortType);
            queryParams.put("startCreateTime", createStartTime);
            queryParams.put("endCreateTime", createEndTime);
        }
    }

    @Override
    protected void eventOnClick() {
        // 设置刷新和加载数据
        setupRefresh();
        // 点击筛选下拉
        superTextViewFilterTag.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                // Choosing a filter type stores its key, shows its name on the left of the header
                // and reloads after a 500 ms delay.
                FilterDialogHelper.showSearchTypePopup(mContext, superTextViewFilterTag, dropDownView,
                        searchType, new FilterDialogHelper.OptionSelectListener() {
                            @Override
                            public void onSelect(int position, OptionTypeInfo optionTypeInfo) {
                                searchType = optionTypeInfo.getKey();
                                // The quality filter forces sorting by this month's transaction
                                // volume, highest first, and the sort popup below refuses changes
                                // while this filter is active.
                                if (TextUtils.equals("QUALITY", searchType)) {
                                    sortType = "CUR_MONTH_TRANS_DESC";
                                    superTextViewFilterTag.setCenterString("本月交易量从高到低");
                                    queryParams.put("sortType", sortType);
                                }
                                String name = optionTypeInfo.getValue();
                                superTextViewFilterTag.setLeftString(name);
                                queryParams.put("searchType", searchType);
                                refreshLayout.autoRefresh(500);
                                tv_reset.setVisibility(View.VISIBLE);
                                updateResetVisibility(true);

                            }
                        });

            }
        });
        // 点击排序下拉
        superTextViewFilterTag.setCenterTvClickListener(new SuperTextView.OnCenterTvClickListener() {
            @Override
            public void onClickListener() {
                //优质商户筛选下不支持选择排序，给出提示并不响应
                if (TextUtils.equals("QUALITY", searchType)) {
                    showError("优质商户项暂不支持选择");
                    return;
                }
                // Choosing a sort option replaces sortType in the map and reloads at once, without
                // the 500 ms delay used elsewhere.
                FilterDialogHelper.showSortTypePopup(mContext, superTextViewFilterTag, dropDownView,
                        sortType, new FilterDialogHelper.OptionSelectListener() {
                            @Override
                            public void onSelect(int position, OptionTypeInfo optionTypeInfo) {
                                sortType = optionTypeInfo.getKey();
                                String name = optionTypeInfo.getValue();
                                superTextViewFilterTag.setCenterString(name);
                                queryParams.put("sortType", sortType);
                                refreshLayout.autoRefresh();
                                updateResetVisibility(true);
                            }
                        });
            }
        });
        superTextViewFilterTag.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                // 收起下拉框并跳转到商户汇总页
                dropDownView.collapseDropDown();
                goActivity("/merchant/MerchantSummaryAct");
            }
        });
    }

    /**
     * 设置刷新和数据加载
     */
    private void setupRefresh() {
        // 绑定滚动监听事件
        bindScrollListener();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Both callbacks go through presenter.onPage with the same queryParams; only the page
        // number differs.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (jumpPageNo == -1) {//数据未跳页
                    pageNo++;
                } else {
                    // Request again the page that last came back empty (see jumpPageNo).
                    pageNo = jumpPageNo;
                }
                presenter.onPage(pageNo, pageSize, queryParams);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh clears the adapter first and restarts from page 1. lastPageNo is set
                // to 0 so that a failure rewinds pageNo to 0.
                merchantAdapter.clear();
                lastPageNo = 0;
                pageNo = 1;
                presenter.onPage(pageNo, pageSize, queryParams);
            }
        });
        // 初始化数据
        refreshLayout.autoRefresh(500);
    }

    /**
     * 更新重置按钮的可见性并绑定点击事件
     *
     * @param state 是否处于筛选状态(false 时隐藏重置按钮)
     */
    private void updateResetVisibility(boolean state) {
        if (state) {
            // Even when state is true, the link stays hidden if scope, type and sort are all
            // defaults; optional launch filters and query-screen entries in queryParams do not
            // count here.
            if (TextUtils.equals(queryScope, "ALL") && TextUtils.equals(searchType, "ALL") && TextUtils.equals(sortType, "DEFAULT_ORDER")) {
                tv_reset.setVisibility(View.GONE);
            } else {
                tv_reset.setVisibility(View.VISIBLE);
            }
            // Prompt text in one colour followed by the reset word in a highlight colour, both at
            // size 13.
            SpannableStringBuilder spanResetVisibility = new SpanUtils().append("已根据筛选条件展示列表内容 ")
                    .setForegroundColor(getResources().getColor(R.color.unify_text_01)).setFontSize(13, true)
                    .append(" 重置").setForegroundColor(getResources().getColor(R.color.unify_bg)).setFontSize(13, true).create();
            tv_reset.setText(spanResetVisibility);
        } else {
            tv_reset.setVisibility(View.GONE);
        }
        // The click listener is replaced on every call. A click marks isRest, restores the
        // defaults, hides the link and reloads after 500 ms.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRest = true;
                resetFilters();
                updateResetVisibility(false);
                refreshLayout.autoRefresh(500);
            }
        });
    }

    /**
     * 重置过滤条件
     */
    private void resetFilters() {
        // Clearing the map drops every key, including the team, agent, date and query-screen
        // filters, and then only the three defaults are put back. The teamId and similar fields
        // keep their values and are still sent to the query screen.
        queryParams.clear();
        queryScope = "ALL";
        searchType = "ALL";
        sortType = "DEFAULT_ORDER";
        queryParams.put("queryScope", queryScope);
        queryParams.put("searchType", searchType);
        queryParams.put("sortType", sortType);
        // Header labels and title go back to the all-merchants, default-order wording to match the
        // restored keys.
        superTextViewFilterTag.setLeftString("全部").setCenterString("默认排序");
        setTitle("全部商户");
    }

    @Override
    protected void initData() {
        // The adapter starts with no data; showMerchantManager fills it.
        merchantAdapter = new MerchantManagerAdapter(mContext, null, R.layout.item_merchantmanager);
        // The sort type is set here and again on each non-empty page, so the adapter holds the
        // sortType of the latest result.
        merchantAdapter.setSortType(sortType);
        lv_merchantRecord.setAdapter(merchantAdapter);
        emptyViewHelper = RecyclerViewUtils.createStatusManager(lv_merchantRecord, "暂时没有商户");
        // 点击商户
        ((SuperAdapter) merchantAdapter).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // The item is looked up by adapter position, and its merchant number is the only
                // value passed to the detail screen.
                MerchantManagerInfo.DataBean dataBean = (MerchantManagerInfo.DataBean) merchantAdapter.getItem(position);
                String merchantNo = dataBean.getMerchantNo();
                Bundle bundle = new Bundle();
                bundle.putString("merchantNo", merchantNo);
                ActivityUtils.hideSoftKeyboard(MerchantManagerAct.this);
                goActivity("/menchant/MenchantdetailedAct", bundle);
            }
        });
        // 设置筛选条件
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                // Without cached merchant parameters the button does nothing.
                MerchantParamsInfo.DataBean params = MerchantParamsCache.getInstance().getParams();
                if (params == null) {
                    return;
                }
                //获取后台返回的merchant_search_echo
                List<MerchantParamsInfo.DataBean.MerchantSearchEchoBean> searchEcho = params.getMerchantSearchEcho();
                Bundle bundle = new Bundle();
                //带入筛选状态
                bundle.putString("searchType", searchType);
                //传入团队、开通bp、代理商等参数
                bundle.putString("teamid", teamId);
                bundle.putString("team_entry_id", teamEntryId);
                bundle.putString("teamName", teamName);
                bundle.putString("theOpenBpId", theOpenBpId);
                bundle.putString("theOpenBp", theOpenBp);
                bundle.putString("agentNo", agentNo);
                bundle.putString("agentName", agentName);
                bundle.putString("create_start_time", createStartTime);
                bundle.putBoolean("merchantManager", merchantManager);
                bundle.putString("specialMerFlag", specialMerFlag);
                bundle.putString("specialMerFlagName", specialMerFlagName);
                bundle.putBoolean("isRest", isRest);
                // The cast requires the list returned by getMerchantSearchEcho to be Serializable.
                bundle.putSerializable("merchantSearchEcho", (Serializable) searchEcho);
                // Request code 100 is the one onActivityResult checks for.
                goActivityForResult("/merchant/SuperMerchantQuery", bundle, 128 * 1024, 100);
            }
        });
        setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow points up while the scope popup is open and back down once an option
                // is picked.
                setTitleRightIcon(R.mipmap.nav_up_black);
                PopupHelper.showMerchantTypeLabelPopup(mContext, mTitle, queryScope, new PopupHelper.OptionSelectListener() {
                    @Override
                    public void onSelect(int position, OptionTypeInfo optionTypeInfo) {
                        setTitleRightIcon(R.mipmap.nav_down_black);
                        // A scope change keeps the current type and sort, updates the title and
                        // reset link, then reloads.
                        queryScope = optionTypeInfo.getKey();
                        String name = optionTypeInfo.getValue();
                        setTitle(name);
                        updateResetVisibility(true);
                        queryParams.put("queryScope", queryScope);
                        refreshLayout.autoRefresh(500);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored query criteria and team entry list are removed from SpUtils storage when this
        // screen is destroyed.
        SpUtils.remove("merchantQueryCri");
        SpUtils.remove("team_entryList");
    }

    /**
     * 绑定滚动监听事件
     */
    private void bindScrollListener() {
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_merchantRecord.smoothScrollToPosition(0);
            }
        });
        lv_merchantRecord.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Scrolling up hides the button once the first visible item is 0 or 1;
                    // scrolling down or sideways shows it whenever the first visible item is not
                    // 0. Example: at first = 1, an upward scroll hides it and a downward scroll
                    // shows it.
                    if (dy < 0) {
                        go_up.setVisibility(first > 1 ? View.VISIBLE : View.GONE);
                    } else {
                        go_up.setVisibility(first != 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored, whatever the request code.
        if (data == null) return;
        if (requestCode == 100) {
            MerchantQueryCri queryCri = (MerchantQueryCri) data.getSerializableExtra("merchant_query_cri");
            if (queryCri == null) return;
            // Returning from the query screen switches to QUERY mode and stamps the current scope,
            // type and sort onto the criteria before they are merged.
            searchType = "QUERY";
            queryCri.setQueryScope(queryScope);
            queryCri.setSearchType(searchType);
            queryCri.setSortType(sortType);
            // The JSON round trip turns the criteria object into a map. putAll overwrites keys
            // already present and leaves the rest, such as launch filters, in place.
            String queryCriStr = gson.toJson(queryCri);
            HashMap<String, Object> temp = gson.fromJson(queryCriStr, HashMap.class);
            queryParams.putAll(temp);
            refreshLayout.autoRefresh(500);
            updateResetVisibility(true);
        }
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed request rewinds pageNo so the next load-more repeats it. For example, if page 4
        // fails after page 3 succeeded, pageNo is set to 3 and the next load-more asks for 4
        // again.
        pageNo = lastPageNo;
        CommonUtils.finishRefresh(refreshLayout);
    }

    /**
     * 展示商户信息
     *
     * @param data      商户信息数据集合
     * @param totalSize 商户总数量
     */
    @Override
    public void showMerchantManager(List<MerchantManagerInfo.DataBean> data, int totalSize) {
        CommonUtils.finishRefresh(refreshLayout);
        // The page is recorded as answered before the empty check, so an empty page also counts as
        // the last page reached.
        lastPageNo = pageNo;
        SpannableStringBuilder spanTagTotal = new SpanUtils().append("总计 ")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(14, true)
                .append(totalSize + "").setForegroundColor(getResources().getColor(R.color.unify_text_color4)).setFontSize(14, true)
                .append(" 户").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(14, true).create();
        tv_tagtotal.setText(spanTagTotal);
        // On an empty result, page 1 shows the empty layout and later pages mark no more data;
        // jumpPageNo keeps the page so load-more retries it.
        if (data == null || data.isEmpty()) {
            jumpPageNo = pageNo;
            if (pageNo == 1) {
                go_up.setVisibility(View.GONE);
                emptyViewHelper.showEmptyLayout();
            } else {
                RecyclerViewUtils.showNoMoreData(merchantAdapter);
            }
        } else {
            emptyViewHelper.showSuccessLayout();
            merchantAdapter.setSortType(sortType);
            jumpPageNo = -1;
            // Page 1 replaces the data and attaches the adapter again; later pages append to it.
            if (pageNo == 1) {
                merchantAdapter.setData(data);
                lv_merchantRecord.setAdapter(merchantAdapter);
            } else {
                merchantAdapter.addAll(data);
            }
        }
    }

    @Override
    public void showNetworkError(int errorCode, String msg) {
        // Same rewind as showError, plus the full error layout, which is shown even when earlier
        // pages are already listed.
        pageNo = lastPageNo;
        CommonUtils.finishRefresh(refreshLayout);
        emptyViewHelper.showErrorLayout();
        go_up.setVisibility(View.GONE);
    }

}
