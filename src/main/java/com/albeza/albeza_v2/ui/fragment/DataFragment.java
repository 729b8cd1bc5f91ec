/*
 * Shows a statistics dashboard: monthly totals, three line charts (new merchants, transaction
 * amount, new agents) that each switch between a seven-day and a half-year series, and a list of
 * warning rows. Every load runs through the pull-to-refresh listener, which passes the current
 * agentNo and queryScope to the injected presenter. Results come back through the DashboardView
 * callbacks showMonthSum, showTrend and showWarnings. showTrend only stores the raw trend lists in
 * fields; the radio groups then pick which stored series each chart draws. Tapping a tile forwards
 * the same filter values to other screens as Bundle extras on route paths.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.view.PopupWindow.CommonPopupWindow;
import com.albeza.albeza_v2.adapter.DataAdapter;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;
import com.albeza.albeza_v2.mvp.statistics.DashboardPresenter;
import com.albeza.albeza_v2.mvp.statistics.DashboardView;
import com.albeza.albeza_v2.model.IntTuple;
import com.albeza.albeza_v2.ui.activity.ListAgentInfoAct;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//数据看板
@PresenterBinding(value = DashboardPresenter.class)
@Route(path = "/home/DataFragment")
public class DataFragment extends BaseMvpFragment implements DashboardView {


    @InjectPresenter
    private DashboardPresenter presenter;

    @BindView(R.id.view1)
    LinearLayout view1;
    /**
     * Container for the warning rows built in addWarningView; showWarnings empties it before
     * adding rows, so a refresh does not stack duplicates.
     */
    @BindView(R.id.view2)
    LinearLayout view2;

    @BindView(R.id.marklayout_group)
    RadioGroup marklayout_group;
    @BindView(R.id.marklayout_group2)
    RadioGroup marklayout_group2;
    @BindView(R.id.marklayout_group3)
    RadioGroup marklayout_group3;

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.llsumagent)
    LinearLayout llsumagent;
    @BindView(R.id.llcurrentmonthaddagent)
    LinearLayout llcurrentmonthaddagent;
    @BindView(R.id.ll_currentmonthofnewmerchant)
    LinearLayout ll_currentmonthofnewmerchant;
    @BindView(R.id.ll_tagsummerchant)
    LinearLayout ll_tagsummerchant;
    @BindView(R.id.tv_tagMsg)
    TextView tv_tagMsg;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    @BindView(R.id.tv_reset)
    TextView tv_reset;

    @BindView(R.id.tradingofmonth)
    TextView tradingofmonth;
    @BindView(R.id.tv_merchanttrading)
    TextView tv_merchanttrading;
    @BindView(R.id.tv_addmencherofmonth)
    TextView tv_addmencherofmonth;
    @BindView(R.id.tv_summencher)
    TextView tv_summencher;

    @BindView(R.id.tv_activated)
    TextView tv_activated;
    @BindView(R.id.tv_addAgentofmonth)
    TextView tv_addAgentofmonth;

    @BindView(R.id.tv_sumagent)
    TextView tv_sumagent;

    @BindView(R.id.blc_view01)
    BroLineChart blc_view01;
    @BindView(R.id.blc_view02)
    BroLineChart blc_view02;
    @BindView(R.id.blc_view03)
    BroLineChart blc_view03;

    @BindView(R.id.tv_merchanttradingtag)
    TextView tv_merchanttradingtag;

    /**
     * The refresh listener on this layout is the single entry point for loading data, so
     * autoRefresh() is used wherever the filter changes.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_pre_month)
    TextView tv_pre_month;

    @BindView(R.id.tv_pre_month_Agent)
    TextView tv_pre_month_Agent;

    private DataAdapter adapter;
    private CommonPopupWindow popupWindow;
    //-------- 新增商户 --
    List<ViewDataTrendInfo.DataBean.NewlyMerTrendBean.SevenDayTrendBeanX> newlyMerSevenDayTrend = new ArrayList<>();
    List<ViewDataTrendInfo.DataBean.NewlyMerTrendBean.HalfYearTrendBeanX> newlyMerHalfYearTrend = new ArrayList<>();
    //新增商户 X 坐标
    ArrayList<String> dateKeys = new ArrayList<>();
    //新增商户 Y 坐标
    ArrayList<String> dateValues = new ArrayList<>();

    //--------交易额-------
    //交易额 7 日趋势
    List<ViewDataTrendInfo.DataBean.TransOrderTrendBean.SevenDayTrendBean> transOrderSevenDay = new ArrayList<>();
    //交易额 半年都趋势
    List<ViewDataTrendInfo.DataBean.TransOrderTrendBean.HalfYearTrendBean> transOrderHalfYear = new ArrayList<>();
    //交易趋势 X 坐标
    ArrayList<String> orderKeys = new ArrayList<>();
    //交易趋势 Y 坐标
    ArrayList<String> orderValues = new ArrayList<>();
    //格式化交易趋势数据
    List<String> formattedValues = new ArrayList<>();

    //--------新增代理-------
    //新增代理 7 日趋势
    List<ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.SevenDayTrendBeanXX> newlyAgentSevenDay = new ArrayList<>();
    //新增代理 半年都趋势
    List<ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.HalfYearTrendBeanXX> newlyAgentHalfYear = new ArrayList<>();
    //新增代理 X 坐标
    ArrayList<String> agentKeys = new ArrayList<>();
    //新增代理 Y 坐标
    ArrayList<String> agentValues = new ArrayList<>();

    /**
     * Scope key sent with every presenter call and forwarded to the detail screens; only the title
     * popup in setTitleIcon changes it, and resetQuery leaves it as is.
     */
    private String queryScope = "ALL";
    private String agentNo = "";  //代理商编号
    /**
     * Filled from the agent picker result together with agentNo; it is forwarded to the merchant
     * screens but not sent to the presenter.
     */
    private String agentNode = "";
    /**
     * Shown in tv_tagMsg and passed on to the transaction detail screen; resetQuery sets it back
     * to empty.
     */
    private String agentName = "";

    /**
     * Wires the title bar, the tile click handlers, the three range radio groups and
     * pull-to-refresh; loading more is turned off because the page has no paged list. The title's
     * own click handler is set inside setTitleIcon, not here.
     */
    @Override
    protected void initViews() {
        // Sets the down-arrow icon and registers the title click handler that opens the scope
        // popup.
        setTitleIcon(R.mipmap.nav_down_white);//设置标题栏右边图标
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightResource(R.mipmap.screen_white);
        titleBar.setTitleBgDrawable(context.getResources().getDrawable(R.drawable.gradient_7980fb_33378e_shape));
        //跳转代理商筛选
        titleBar.setRightOnClickListener(v -> onRightClick(v));
        //重置筛选
        tv_reset.setOnClickListener(v -> onResetClick(v));
        llcurrentmonthaddagent.setOnClickListener(v -> onAgentClick(v));
        ll_currentmonthofnewmerchant.setOnClickListener(v -> onMerchantClick(v));
        ll_tagsummerchant.setOnClickListener(v -> onTagMerchantClick(v));
        llsumagent.setOnClickListener(v -> onTagAgentClick(v));
        tv_merchanttrading.setOnClickListener(v -> onTradingClick(v));
        tv_merchanttradingtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTransOrderDetail();
            }
        });

        // Each group redraws only its own chart from the trend lists stored by showTrend, so
        // switching range makes no new request.
        marklayout_group.setOnCheckedChangeListener((group, checkedId) -> onNewlyMerRangeChanged(group, checkedId));
        marklayout_group2.setOnCheckedChangeListener((group, checkedId) -> onOrderRangeChanged(group, checkedId));
        marklayout_group3.setOnCheckedChangeListener((group, checkedId) -> onAgentRangeChanged(group, checkedId));

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // 刷新 监听
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            onRefresh(refreshLayout);
        });

    }

    /**
     * Request code 103 must match the check in onActivityResult, which reads the chosen agent from
     * the returned Intent.
     */
    private void onRightClick(View v) {
        startActivityForResult(new Intent(context, ListAgentInfoAct.class), 103);
    }

    private void onResetClick(View v) {
        resetQuery();
    }


    /**
     * Opens the merchant list for merchants created from the first day of this month to today,
     * using the active agent and scope filter and the current title text.
     */
    private void onMerchantClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", titleBar.getTv_title().getText().toString().trim());
        bundle.putString("agentNo", agentNo);
        bundle.putString("agentNode", agentNode);
        bundle.putString("create_start_time", DateUtils.getFirstDayOfMonth("yyyy-MM-dd"));
        bundle.putString("create_end_time", DateUtils.format(new Date(), "yyyy-MM-dd"));
        bundle.putString("queryScope", queryScope);
        bundle.putString("searchType", "QUERY");
        goActivity("/merchantmanager/MerchantManagerAct", bundle);
    }

    /**
     * Same target as onMerchantClick, but with empty start and end times, so the list covers all
     * merchants (the cumulative tile) rather than this month's.
     */
    private void onTagMerchantClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", titleBar.getTv_title().getText().toString().trim());
        bundle.putString("agentNo", agentNo);
        bundle.putString("agentNode", agentNode);
        bundle.putString("create_start_time", "");
        bundle.putString("create_end_time", "");
        bundle.putString("queryScope", queryScope);
        bundle.putString("searchType", "QUERY");
        goActivity("/merchantmanager/MerchantManagerAct", bundle);
    }

    /**
     * Opens the agent list for agents created this month. The scope value is sent under the key
     * "has_child", not "queryScope" as on the merchant screens.
     */
    private void onAgentClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("agent_name", "");
        bundle.putString("agentNo", agentNo);
        bundle.putString("create_start_time", DateUtils.getFirstDayOfMonth("yyyy-MM-dd"));
        bundle.putString("create_end_time", DateUtils.format(new Date(), "yyyy-MM-dd"));
        bundle.putString("has_child", queryScope);
        goActivity("/agent/AgentListActivity", bundle);
    }

    /**
     * Cumulative version of onAgentClick: empty dates so the agent list is not limited to a time
     * range.
     */
    private void onTagAgentClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("agent_name", "");
        bundle.putString("agentNo", agentNo);
        bundle.putString("create_start_time", "");
        bundle.putString("create_end_time", "");
        bundle.putString("has_child", queryScope);
        goActivity("/agent/AgentListActivity", bundle);
    }

    private void onTradingClick(View v) {
        openTransOrderDetail();
    }

    /**
     * Chooses the series by the checked button's label: only the exact text "近七日" selects the
     * seven-day data, and any other label selects the half-year data.
     */
    private void onNewlyMerRangeChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        if (TextUtils.equals(radioButton.getText().toString(), "近七日")) {
            refreshNewlyMerCharts(true);
        } else {
            refreshNewlyMerCharts(false);
        }
    }

    private void onOrderRangeChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        if (TextUtils.equals(radioButton.getText().toString(), "近七日")) {
            refreshOrderCharts(true);
        } else {
            refreshOrderCharts(false);
        }
    }

    private void onAgentRangeChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        if (TextUtils.equals(radioButton.getText().toString(), "近七日")) {
            refreshNewlyAgentCharts(true);
        } else {
            refreshNewlyAgentCharts(false);
        }
    }

    /**
     * Sends the same agentNo and queryScope to all three presenter calls, so every panel reflects
     * one filter. finishRefresh(1000) ends the refresh animation after a 1000 ms delay whether or
     * not the data has arrived yet.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.onUpdate(agentNo, queryScope);
        presenter.onRemove(agentNo, queryScope);
        presenter.onAdd(agentNo, queryScope);
        refreshLayout.finishRefresh(1000);
    }


    /**
     * Clears only the agent filter and hides the tag bar; queryScope and the title text stay, so
     * the refresh reloads the chosen scope for all agents.
     */
    private void resetQuery() {
        agentNo = "";
        agentNode = "";
        agentName = "";
        tv_tagMsg.setText("");
        ll_tag.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Reacts only to tuples whose first value is 4. onLazyLoad sets isLazyLoadData to "1" just
     * before its own refresh. The next such event therefore only clears the flag back to "0"
     * instead of resetting, which avoids a second refresh right after the first load. Any later
     * event runs resetQuery.
     */
    @Subscribe
    public void onEvent(IntTuple tuple) {
        if (tuple == null) {
            return;
        }
        if (tuple.getFirst() == 4) {
            String isLazy = SpUtils.getString("isLazyLoadData", "0");
            if (TextUtils.equals(isLazy, "1")) {
                SpUtils.putString("isLazyLoadData", "0");
            } else {
                resetQuery();
            }
        }

    }


    /**
     * Only a non-null Intent for request 103 is handled; resultCode is not examined, so any
     * returned data replaces the agent filter. The locals shadow the fields and are then copied
     * into them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        if (requestCode == 103) {
            ll_tag.setVisibility(View.VISIBLE);
            String agentNo = data.getStringExtra("agentNo");
            String agentNode = data.getStringExtra("agentNode");
            agentName = data.getStringExtra("agentName");
            this.agentNo = agentNo;
            this.agentNode = agentNode;

            // The view tag keeps agentNo and agentNode joined by "-", for example "A01-N2".
            tv_tagMsg.setTag(agentNo + "-" + agentNode);
            // Names of 15 or more characters are cut to the first 15 plus "...": a 20-character
            // name shows as 15 characters and "...", and a name of exactly 15 still gets "..."
            // appended.
            if (!TextUtils.isEmpty(agentName) && agentName.length() >= 15) {
                agentName = agentName.substring(0, 15) + "...";
            }
            // 添  加渠道 全称 标记 的 内容
            tv_tagMsg.setText(String.format("当前展示“%s”的数据", agentName));
            // autoRefresh reaches onRefresh through the listener, which reloads every panel with
            // the new agent.
            refreshLayout.autoRefresh();
        }
    }


    //进入交易额详细统计
    private void openTransOrderDetail() {
        // Passes the scope, the current title text and the active agent (empty when none is
        // chosen) to the transaction detail screen.
        Bundle bundle = new Bundle();
        String title = titleBar.getTv_title().getText().toString().trim();
        bundle.putString("queryScope", queryScope);
        bundle.putString("title", title);
        bundle.putString("agentNo", agentNo);
        bundle.putString("agent_name", agentName);
        goActivity("/data/TransOrderDataDetailAct", bundle);
    }

    /**
     * 默认选中 近七日
     */
    private void selectNearly7Days() {
        // Checking the buttons in code fires the group listeners only when the checked state
        // actually changes. The explicit refresh calls below make sure every chart redraws even
        // when "近七日" was already selected.
        RadioButton radioButton = marklayout_group.findViewById(R.id.tv_nearly7days);
        radioButton.setChecked(true);

        RadioButton radioButton2 = marklayout_group2.findViewById(R.id.tv_nearly7days2);
        radioButton2.setChecked(true);

        RadioButton radioButton3 = marklayout_group3.findViewById(R.id.tv_nearly7days3);
        radioButton3.setChecked(true);


        //刷新图表
        refreshNewlyMerCharts(true);
        refreshOrderCharts(true);
        refreshNewlyAgentCharts(true);

    }

    /**
     * 刷新 新增商户图表
     *
     * @param last7Days 是否是近七日
     */
    private void refreshNewlyMerCharts(boolean last7Days) {
        // The key and value lists are cleared first. If the chosen series is null or empty the
        // method returns before drawChart, so the chart keeps whatever it drew last. Keys become x
        // labels and values the plotted points, kept in the same order.
        dateKeys.clear();
        dateValues.clear();
        if (last7Days) {
            if (newlyMerSevenDayTrend == null || newlyMerSevenDayTrend.isEmpty()) {
                return;
            }
            for (int i = 0; i < newlyMerSevenDayTrend.size(); i++) {
                ViewDataTrendInfo.DataBean.NewlyMerTrendBean.SevenDayTrendBeanX sevenDayTrend = newlyMerSevenDayTrend.get(i);
                String Key = sevenDayTrend.getKey();
                String Value = sevenDayTrend.getValue();
                dateKeys.add(Key);
                dateValues.add(Value);
            }
            blc_view01.setxLabel("日期");
            // BroLineChart takes values as a String array, so the list is copied into an array of
            // the same size.
            String[] data = new String[dateValues.size()];
            dateValues.toArray(data);
            drawChart(blc_view01, dateKeys, data);

        } else {
            if (newlyMerHalfYearTrend == null || newlyMerHalfYearTrend.isEmpty()) {
                return;
            }
            for (int i = 0; i < newlyMerHalfYearTrend.size(); i++) {
                ViewDataTrendInfo.DataBean.NewlyMerTrendBean.HalfYearTrendBeanX halfYearTrendBean = newlyMerHalfYearTrend.get(i);
                String Key = halfYearTrendBean.getKey();
                String Value = halfYearTrendBean.getValue();
                dateKeys.add(Key);
                dateValues.add(Value);
            }
            blc_view01.setxLabel("月份");
            String[] data = new String[dateValues.size()];
            dateValues.toArray(data);
            drawChart(blc_view01, dateKeys, data);
        }
    }

    /**
     * 刷新 交易额图表
     *
     * @param last7Days 是否是近七日
     */
    private void refreshOrderCharts(boolean last7Days) {
        // Same flow as the merchant chart, plus unit scaling. When the largest value is at least
        // 100000, each value is divided by 10000 and the y label switches to "万元". For example,
        // ["150000","20000"] has max 150000, so the chart gets formatAmount(15.0) and
        // formatAmount(2.0). When the max is below 100000, the raw strings are drawn unchanged.
        orderKeys.clear();
        orderValues.clear();
        if (last7Days) {
            if (transOrderSevenDay == null || transOrderSevenDay.isEmpty()) {
                return;
            }

            for (int i = 0; i < transOrderSevenDay.size(); i++) {
                ViewDataTrendInfo.DataBean.TransOrderTrendBean.SevenDayTrendBean transOrderSevenDayBean = transOrderSevenDay.get(i);
                String Key = transOrderSevenDayBean.getKey();
                String Value = transOrderSevenDayBean.getValue();
                orderKeys.add(Key);
                orderValues.add(Value);
            }
            // The max is taken over the raw strings before scaling, so one large point decides the
            // unit for the whole series.
            double maxValue = DoubleListUtils.getMax(orderValues);
            String yLabel = "";
            if (maxValue >= 100000) {
                yLabel = "交易量(万元)";
            } else {
                yLabel = "交易量(元)";
            }

            blc_view02.setxLabel("日期");
            blc_view02.setyLabel(yLabel);
            if (maxValue >= 100000) {
                // formattedValues is a reused buffer; it is cleared before each use and its
                // contents replace orderValues.
                formattedValues.clear();
                for (int i = 0; i < orderValues.size(); i++) {
                    String value = orderValues.get(i);
                    // An empty value counts as 0 here so parseDouble never sees an empty string;
                    // any other non-numeric text would throw NumberFormatException.
                    double doubleValue = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
                    String format = AmountUtils.formatAmount(doubleValue / 10000);
                    formattedValues.add(format);
                }
                orderValues.clear();
                orderValues.addAll(formattedValues);
            }


            String[] data = new String[orderValues.size()];
            orderValues.toArray(data);
            drawChart(blc_view02, orderKeys, data);
        } else {
            if (transOrderHalfYear == null || transOrderHalfYear.isEmpty()) {
                return;
            }
            for (int i = 0; i < transOrderHalfYear.size(); i++) {
                ViewDataTrendInfo.DataBean.TransOrderTrendBean.HalfYearTrendBean transOrderHalfYearBean = transOrderHalfYear.get(i);
                String Key = transOrderHalfYearBean.getKey();
                String Value = transOrderHalfYearBean.getValue();
                orderKeys.add(Key);
                orderValues.add(Value);
            }
            // Same threshold and scaling as the seven-day branch, applied to the monthly series.
            double maxValue = DoubleListUtils.getMax(orderValues);
            String yLabel = "";
            if (maxValue >= 100000) {
                yLabel = "交易量(万元)";
            } else {
                yLabel = "交易量(元)";
            }
            blc_view02.setxLabel("月份");
            blc_view02.setyLabel(yLabel);
            if (maxValue >= 100000) {
                formattedValues.clear();
                for (int i = 0; i < orderValues.size(); i++) {
                    String value = orderValues.get(i);
                    double doubleValue = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
                    String format = AmountUtils.formatAmount(doubleValue / 10000);
                    formattedValues.add(format);
                }
                orderValues.clear();
                orderValues.addAll(formattedValues);
            }

            String[] data = new String[orderValues.size()];
            orderValues.toArray(data);
            drawChart(blc_view02, orderKeys, data);
        }
    }

    /**
     * 刷新 新增代理图表
     *
     * @param last7Days 是否是近七日
     */
    private void refreshNewlyAgentCharts(boolean last7Days) {
        // Same pattern as refreshNewlyMerCharts for the agent series: clear, return early on null
        // or empty data leaving the old chart, otherwise draw with "日期" or "月份" on the x axis and
        // no scaling.
        agentKeys.clear();
        agentValues.clear();
        if (last7Days) {
            if (newlyAgentSevenDay == null || newlyAgentSevenDay.isEmpty()) {
                return;
            }
            for (int i = 0; i < newlyAgentSevenDay.size(); i++) {
                ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.SevenDayTrendBeanXX agentSevenDayTrendBeanXX = newlyAgentSevenDay.get(i);
                String Key = agentSevenDayTrendBeanXX.getKey();
                String Value = agentSevenDayTrendBeanXX.getValue();
                agentKeys.add(Key);
                agentValues.add(Value);
            }
            blc_view03.setxLabel("日期");
            String[] data = new String[agentValues.size()];
            agentValues.toArray(data);
            drawChart(blc_view03, agentKeys, data);
        } else {
            if (newlyAgentHalfYear == null || newlyAgentHalfYear.isEmpty()) {
                return;
            }
            for (int i = 0; i < newlyAgentHalfYear.size(); i++) {
                ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.HalfYearTrendBeanXX agentHalfYearTrendBeanXX = newlyAgentHalfYear.get(i);
                String Key = agentHalfYearTrendBeanXX.getKey();
                String Value = agentHalfYearTrendBeanXX.getValue();
                agentKeys.add(Key);
                agentValues.add(Value);
            }
            blc_view03.setxLabel("月份");
            String[] data = new String[agentValues.size()];
            agentValues.toArray(data);
            drawChart(blc_view03, agentKeys, data);
        }
    }

    /**
     * 展示环比上次
     */
    private void showPreMonthRate(String lastMonthMerchantRate, String lastMonthAgentRate) {

        // For each rate: an empty rate hides its view. "--" is shown as plain text. Anything else
        // containing "-" gets the down icon with the absolute value, and the rest get the up icon.
        // For "-12.5%", the "%" is removed, Math.abs gives 12.5, and formatAmount(12.5) followed
        // by "%" is displayed.
        if (TextUtils.isEmpty(lastMonthMerchantRate)) {
            tv_pre_month.setVisibility(View.GONE);
        } else {
            tv_pre_month.setVisibility(View.VISIBLE);
            SpannableStringBuilder mSpannableStringBuilder = null;
            // The "--" check must come before contains("-"), otherwise the placeholder would reach
            // parseDouble and throw.
            if (lastMonthMerchantRate.equals("--")) {
                mSpannableStringBuilder = new SpanUtils().append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .append(String.format(" %s", lastMonthMerchantRate)).setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true).create();

            } else if (lastMonthMerchantRate.contains("-")) {
                lastMonthMerchantRate = lastMonthMerchantRate.replaceAll("%", "");
                String value = AmountUtils.formatAmount(Math.abs(Double.parseDouble(lastMonthMerchantRate)));
                mSpannableStringBuilder = new SpanUtils().append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .appendImage(R.mipmap.data_down, 2).append(String.format(" %s", ((value + "%")))).setForegroundColor(getResources().getColor(R.color.unify_text_color19)).setFontSize(13, true)
                        .create();
            } else {
                // In the up branch the stripped string goes to the String overload of formatAmount
                // without being parsed here.
                lastMonthMerchantRate = lastMonthMerchantRate.replaceAll("%", "");
                mSpannableStringBuilder = new SpanUtils().append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .appendImage(R.mipmap.data_up, 2).append(String.format(" %s", (AmountUtils.formatAmount(lastMonthMerchantRate) + "%"))).setForegroundColor(getResources().getColor(R.color.unify_text_color18))
                        .setFontSize(13, true).create();

            }
            tv_pre_month.setText(mSpannableStringBuilder);
        }



        // Same three-way rule as the merchant rate above, applied to the agent rate view.
        if (TextUtils.isEmpty(lastMonthAgentRate)) {
            tv_pre_month_Agent.setVisibility(View.GONE);
        } else {
            tv_pre_month_Agent.setVisibility(View.VISIBLE);
            SpannableStringBuilder MonthAgentRate = null;
            if (lastMonthAgentRate.equals("--")) {
                MonthAgentRate = new SpanUtils().append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true).append(String.format(" %s", lastMonthAgentRate))
                        .setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true).create();
            } else if (lastMonthAgentRate.contains("-")) {
                lastMonthAgentRate = lastMonthAgentRate.replaceAll("%", "");
                String value = AmountUtils.formatAmount(Math.abs(Double.parseDouble(lastMonthAgentRate)));
                MonthAgentRate = new SpanUtils().append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .appendImage(R.mipmap.data_down, 2).append(String.format(" %s", ((value + "%")))).setForegroundColor(getResources().getColor(R.color.unify_text_color19)).setFontSize(13, true)
                        .create();
            } else {
                lastMonthAgentRate = lastMonthAgentRate.replaceAll("%", "");
                MonthAgentRate = new SpanUtils().append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .appendImage(R.mipmap.data_up, 2).append(String.format(" %s", (AmountUtils.formatAmount(lastMonthAgentRate) + "%"))).setForegroundColor(getResources().getColor(R.color.unify_text_color18))
                        .setFontSize(13, true).create();

            }
            tv_pre_month_Agent.setText(MonthAgentRate);
        }


    }

    /**
     * Marks that this load came from lazy loading, so the next tuple event in onEvent skips its
     * reset. The order matters: the flag is written before autoRefresh starts the request.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        SpUtils.putString("isLazyLoadData", "1");
        refreshLayout.autoRefresh();
    }


    /**
     * 设置图标
     *
     * @param iconResId
     */
    public void setTitleIcon(int iconResId) {
        // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds. Each call also replaces the title
        // click listener, which is why re-calling this method just to swap the icon is harmless.
        Drawable drawable = context.getResources().getDrawable(iconResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 这一步必须要做,否则不会显示.
        titleBar.getTv_title().setCompoundDrawables(null, null, drawable, null);
        titleBar.getTv_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标题栏弹窗
                setTitleIcon(R.mipmap.nav_up_white);//设置标题栏右边图标
                // The up arrow stays while the popup is open. A selection sets the arrow back,
                // stores the option key as queryScope, shows the option value as the title and
                // reloads everything. The current queryScope is passed in, which lets the popup
                // know the current choice.
                PopupHelper.showMerchantTypePopup(context, titleBar, queryScope, new PopupHelper.OptionSelectListener() {
                    @Override
                    public void onSelect(int position, OptionTypeInfo info) {
                        setTitleIcon(R.mipmap.nav_down_white);
                        queryScope = info.getKey();
                        String value = info.getValue();
                        titleBar.getTv_title().setText(value);
                        refreshLayout.autoRefresh();
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_datafragment;
    }

    /**
     * Builds one 50dp row. Its icon is loaded from the warning's image address at 20dp, with a
     * local placeholder until the load finishes. The row shows the title on the left and the count
     * on the right, and is appended to view2. The warning is stored as the row's tag so the click
     * handler reads it back from the clicked view.
     */
    private void addWarningView(int marginTop, MerchantWarning merchantWarning) {
        final SuperTextView superTextView = new SuperTextView(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50f));
        superTextView.setLayoutParams(linearParams);
        String warningImg = merchantWarning.getWarningImg();
        com.bumptech.glide.Glide.with(context).load(warningImg)
                .override(DensityUtils.dp2px(20f), DensityUtils.dp2px(20f))
                .placeholder(R.mipmap.data_v).into(superTextView.getLeftIconIV());
        superTextView.setLeftString(merchantWarning.getWarningTitle());
        superTextView.setRightString("" + merchantWarning.getWaringCount());
        superTextView.setDividerLineType(0);
        superTextView.getLeftTextView().setTextSize(14f);
        superTextView.getRightTextView().setTextSize(19f);
        superTextView.setLeftTextColor(getResources().getColor(R.color.unify_text_color5));
        superTextView.setRightTextColor(getResources().getColor(R.color.unify_text_color5));

        superTextView.setTag(merchantWarning);
        superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {

            @Override
            public void onClickListener(SuperTextView superTextView) {
                MerchantWarning warning = (MerchantWarning) superTextView.getTag();
                String warningId = warning.getId();
                String warningUrl = warning.getWarningUrl();
                String loginToken = UserManager.getInstance().getLoginToken();
                // The page address is the API base URL, then "agentApi2", then the warning's
                // relative URL. The query adds the scope, the agent, the login token and the
                // warning id.
                String format = String.format("%sagentApi2%s", ApiClient.getInstance().getBaseUrl(), warningUrl);
                Uri.Builder build = Uri.parse(format).buildUpon();
                build.appendQueryParameter("queryScope", queryScope);
                // With no agent filter chosen, the logged-in user's own agent number is sent
                // instead of an empty value.
                build.appendQueryParameter("agentNo", TextUtils.isEmpty(agentNo) ? UserManager.getInstance().getAgentNo() : agentNo);
                build.appendQueryParameter("LOGIN_TOKEN", loginToken);
                build.appendQueryParameter("warningId", warningId);
                // 只记录不带登录令牌的地址
                Logger.d((Object) format);
                Bundle bundle = new Bundle();
                bundle.putString("title", merchantWarning.getWarningTitle());
                bundle.putString("intent_flag", "canps_query");
                // The full address including the token travels to the web view screen only through
                // the Bundle.
                bundle.putString("canps_query", build.toString());
                goActivity("/config/path/WebViewActivity", bundle);
            }
        });
        view2.addView(superTextView);
    }

    /**
     * setMax gets the same values as setDatas so the chart can size its y range from them; keys
     * and values are expected to have equal length.
     */
    private void drawChart(BroLineChart blcView, List<String> keys, String[] values) {
        blcView.setMax(values);
        blcView.setDatas(values);
        blcView.setXString(keys);
        blcView.setShowGrid(true);
    }


    /**
     * Amounts pass through formatAmount and then toDisplayAmount before getting the "¥" prefix.
     * Only the outer bean is null-checked; the nested merchant and agent beans are read directly.
     * The two month-on-month rates are handed to showPreMonthRate.
     */
    @Override
    public void showMonthSum(MonthSumTransAmountInfo.DataBean monthSum) {
        if (monthSum == null) {
            return;
        }

        //6 个月交易额汇总
        double sixMonthSumTransAmount = monthSum.getSixMonthSumTransAmount();
        //本月交易额汇总
        double currMonthSumTransAmount = monthSum.getCurrMonthSumTransAmount();
        tv_merchanttrading.setText(String.format("¥%s", AmountUtils.toDisplayAmount(AmountUtils.formatAmount(sixMonthSumTransAmount))));
        tradingofmonth.setText(String.format("本月交易量 ¥%s", AmountUtils.toDisplayAmount(AmountUtils.formatAmount(currMonthSumTransAmount))));
        //本月新增商户
        MonthSumTransAmountInfo.DataBean.CurrentMonthMerchantBean currentMonthMerchant = monthSum.getCurrentMonthMerchant();
        int total = currentMonthMerchant.getTotal();
        tv_addmencherofmonth.setText("" + total + "");
        String lastMonthMerchantRate = currentMonthMerchant.getRate();
        //新增代理
        MonthSumTransAmountInfo.DataBean.CurrentMonthAgentBean currentMonthAgent = monthSum.getCurrentMonthAgent();
        int total2 = currentMonthAgent.getTotal();
        tv_addAgentofmonth.setText("" + total2 + "");
        String lastMonthAgentRate = currentMonthAgent.getRate();
        //展示环比
        showPreMonthRate(lastMonthMerchantRate, lastMonthAgentRate);

        //累计商户
        MonthSumTransAmountInfo.DataBean.AllMerchantBean allMerchant = monthSum.getAllMerchant();
        int merTotal = allMerchant.getTotal();
        int activeNumber = allMerchant.getActiveNumber();
        tv_summencher.setText("" + merTotal + "");
        tv_activated.setText(String.format("已激活 %s户", activeNumber));
        //累计代理
        int countByAgentNo = monthSum.getAllAgentCount();
        tv_sumagent.setText("" + countByAgentNo + "");
    }

    /**
     * Keeps references to the six server lists, replacing the empty lists the fields start with.
     * Any of them may be null, which the refresh methods check. Every new trend load resets all
     * three ranges to the seven-day view.
     */
    @Override
    public void showTrend(ViewDataTrendInfo.DataBean trend) {
        if (trend == null) {
            return;
        }
        //新增商户趋势
        this.newlyMerSevenDayTrend = trend.getNewlyMerTrend().getSevenDayTrend();
        this.newlyMerHalfYearTrend = trend.getNewlyMerTrend().getHalfYearTrend();
        //交易额趋势
        this.transOrderSevenDay = trend.getTransOrderTrend().getSevenDayTrend();
        this.transOrderHalfYear = trend.getTransOrderTrend().getHalfYearTrend();
        //代理趋势
        this.newlyAgentSevenDay = trend.getNewlyAgentTrend().getSevenDayTrend();
        this.newlyAgentHalfYear = trend.getNewlyAgentTrend().getHalfYearTrend();

        selectNearly7Days();
    }

    /**
     * An empty list returns before view2 is cleared, so rows from an earlier load stay visible.
     * Otherwise the rows are rebuilt in list order, one per warning. Every type, including unknown
     * ones, goes through addWarningView; only the first argument differs between branches.
     */
    @Override
    public void showWarnings(List<MerchantWarning> list) {
        if (list.isEmpty()) {
            return;
        }
        view2.removeAllViews();
        for (int j = 0; j < list.size(); j++) {
            MerchantWarning merchantWarning = list.get(j);

            String warningType = merchantWarning.getWarningType();
            if (TextUtils.equals(warningType, "NO_TRAN")) {  //无交易商户
                addWarningView(R.mipmap.data_deal, merchantWarning);
            } else if (TextUtils.equals(warningType, "TRAN_SLIDE")) { //交易下滑
                addWarningView(R.mipmap.data_glide, merchantWarning);
            } else if (TextUtils.equals(warningType, "UNCERTIFIED")) { //未实名认证商户
                addWarningView(R.mipmap.data_v, merchantWarning);
            } else {
                addWarningView(R.mipmap.data_v, merchantWarning);
            }
        }
    }
}
