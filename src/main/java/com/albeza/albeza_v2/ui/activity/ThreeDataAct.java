/*
 * Shows summary figures and three trend charts for an agent's data, filtered by an optional agent
 * number and team id. Each filter change only updates agentNo or teamId and then calls
 * autoRefresh. The filter can change through a team picked in the title popup, an agent returned
 * from the agent list, or the reset button. That makes onRefresh the one place that queries: the
 * figures and trend presenters get the current filters, and the team presenter retries while no
 * teams are loaded. Results come back through showTeam and the two showTrend overloads. The trend
 * beans are kept in fields, so switching a chart's radio button redraws from the last response
 * without a new query.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dd.ShadowLayout;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.albeza_v2.adapter.DataAdapter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.f.achievement.TrendView;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamPresenter;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamView;
import com.albeza.albeza_v2.f.achievement.ThreeDatasPresenter;
import com.albeza.albeza_v2.f.achievement.TrendPresenter;
import com.albeza.albeza_v2.f.achievement.ThreeDatasView;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ThreeDataAct")
@PresenterBinding(value = {ThreeDataTeamPresenter.class, ThreeDatasPresenter.class, TrendPresenter.class})
public class ThreeDataAct extends BaseMvpActivity implements View.OnClickListener, TrendView, ThreeDataTeamView, ThreeDatasView {

    @BindView(R.id.ll_tag)
    LinearLayout ll_tag; // {代理商账号的tips}
    @BindView(R.id.tv_tagMsg)
    TextView tv_tagMsg; // {代理商账号的tips Value}

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_reset)
    TextView tv_reset; // 重置

    @BindView(R.id.tv_yesterday_trans)
    TextView tv_yesterday_trans; // 昨日交易额

    @BindView(R.id.tv_all_merchant)
    TextView tv_all_merchant; // 总商户数
    @BindView(R.id.tv_all_agent)
    TextView tv_all_agent; // 总代理数

    @BindView(R.id.tv_yesterday_new_merchant)
    TextView tv_yesterday_new_merchant; // 昨日新增商户

    @BindView(R.id.tv_trans)
    TextView tv_trans; // 交易量
    @BindView(R.id.tv_tagTransMsg)
    TextView tv_tagTransMsg; // 交易量

    @BindView(R.id.tv_trans_count)
    TextView tv_trans_count; // 交易笔数

    @BindView(R.id.tv_add_new_merchant)
    TextView tv_add_new_merchant; // 新增商户数
    @BindView(R.id.tv_add_new_agent)
    TextView tv_add_new_agent; // 新增代理商数

    @BindView(R.id.view3)
    ShadowLayout view3;
    @BindView(R.id.view1)
    LinearLayout view1;

    @BindView(R.id.layout_trans_trend)
    LinearLayout transTrendLayout;//交易量趋势
    // Found inside transTrendLayout by bindTrendViews rather than by binding, because the three
    // trend layouts reuse the same child ids.
    private TextView transTrendLabel;
    private RadioGroup transTrendGroup;
    private BroLineChart transTrendChart;

    @BindView(R.id.layout_newMerchant_trend)
    LinearLayout newMerTrendLayout;//新增商户趋势
    private TextView newMerTrendLabel;
    private RadioGroup newMerTrendGroup;
    private BroLineChart newMerTrendChart;

    @BindView(R.id.layout_newAgent_trend)
    LinearLayout newAgentTrendLayout;//新增代理趋势
    private TextView newAgentTrendLabel;
    private RadioGroup newAgentTrendGroup;
    private BroLineChart newAgentTrendChart;

    @InjectPresenter
    ThreeDataTeamPresenter teamPresenter;
    @InjectPresenter
    ThreeDatasPresenter datasPresenter;
    @InjectPresenter
    TrendPresenter trendPresenter;

    // Filled only by showTeam with a non-empty response; while it is empty, tapping the title icon
    // or pulling to refresh asks the team presenter to retry.
    private List<ThreeDataTeamInfo.DataBean> teamList = new ArrayList<>();
    // Popup rows: a leading "全部" row with an empty item id, then one row per team; built on the
    // first popup open and reused afterwards with only the checked flags changing.
    private List<DataInfo> dataInfoList = new ArrayList<>(3); // 团队list
    private DataAdapter popupAdapter;

    // Current filters; empty strings mean no agent or team filter and are passed as they are to
    // the presenters and the detail screen.
    private String agentNo = "";
    private String agentName = "";
    private String teamId = "";
    private String teamName = "";

    // Last trend response per chart, read again whenever a radio button changes; renderTrendChart
    // draws nothing when the chosen list is null or empty.
    private DataTrendInfo.DataBean.TrendList transTrend = new DataTrendInfo.DataBean.TrendList(); // 交易量趋势
    private DataTrendInfo.DataBean.TrendList newMerTrend = new DataTrendInfo.DataBean.TrendList(); // 新增商户趋势
    private DataTrendInfo.DataBean.TrendList newAgentTrend = new DataTrendInfo.DataBean.TrendList(); // 新增代理趋势
    // Scratch buffers shared by every renderTrendChart call; each call replaces trendValues and
    // clears xLabels before refilling, and the chart receives this same xLabels list.
    private String[] trendValues;
    private List<String> xLabels = new ArrayList<>();
    private List<String> yLabels = new ArrayList<>();

    // Sets up the toolbar and wires the agent filter, team popup, reset button and
    // pull-to-refresh, ending with autoRefresh so the first load takes the same onRefresh path as
    // later ones.
    @Override
    protected void initView() {
        setBackResource(R.mipmap.nav_arrow_white);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.unify_bg2));
        mTitle.setTextColor(getResources().getColor(R.color.white));
        setRightResource(R.mipmap.screen_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agent list for a result; request code 100 is the one onActivityResult
                // handles, where the chosen agentNo and agentName come back.
                bundle = new Bundle();
                bundle.putString("intent_flag", "k_x_f");
                bundle.putBoolean("all", false);
                bundle.putBoolean("isThreeData", true);
                goActivityForResult("/agent/ListAgentInfoAct",bundle, 100);
            }
        });
        setTitleRightIcon(R.mipmap.nav_down_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitleRightIcon(R.mipmap.nav_down_white);
                // No teams yet, so the team presenter is asked to retry instead of showing a popup
                // with only the "全部" row.
                if (teamList == null || teamList.isEmpty()) {
                    teamPresenter.retry();
                } else {
                    showTeamPopup();
                }
            }
        });

        bindTrendViews();

        tv_reset.setOnClickListener(view -> {
            resetAgentFilter();
        });

        // 下拉刷新不支持加载更多
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Teams are requested again on each pull while none are loaded; figures and trends
                // are queried every time with the current agentNo and teamId.
                if (teamList == null || teamList.isEmpty()) {
                    teamPresenter.retry();
                }

                datasPresenter.onConfirm(agentNo, teamId); // 查询各种数值
                trendPresenter.onChange(agentNo, teamId); // 查询各种趋势

                // Closes the refresh indicator after 1500 ms whether or not the presenters have
                // answered.
                refreshLayout.finishRefresh(1500);
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * 团队切换
     */
    private void showTeamPopup() {
        // Rows are built only while the list is empty, so they reflect teamList at the first open;
        // the "全部" row carries an empty item id, which clears the team filter when picked.
        if (dataInfoList == null || dataInfoList.isEmpty()) {
            DataInfo dataInfo = new DataInfo("全部", "", true);
            dataInfo.setItemId("");
            dataInfoList.add(dataInfo);

            for (int i = 0; i < teamList.size(); i++) {
                DataInfo data = new DataInfo(teamList.get(i).getTeamName(), "", false);
                data.setItemId(teamList.get(i).getTeamId());
                dataInfoList.add(data);
            }
            popupAdapter = new DataAdapter(mContext, dataInfoList, R.layout.popu_item_data);

        }

        PopupHelper.showAdapterFooterPopup(this, mToolbar, popupAdapter, new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                DataInfo dataInfo = (DataInfo)parent.getAdapter().getItem(position);
                // Picking "全部" sets teamId to "" and restores the default title; any other row
                // filters by its team id and shows its name as the title.
                teamName = dataInfo.getDataName();
                teamId = dataInfo.getItemId();
                mTitle.setText(TextUtils.equals("全部", teamName) ? "数据汇总" : teamName);

                // Checked state is matched by display name, so only the picked row is checked
                // unless two teams share a name.
                for (DataInfo info: dataInfoList) {
                    info.setChecked(dataInfo.getDataName().equals(info.getDataName()));
                }
                popupAdapter.replaceAll(dataInfoList);
                // Queries again through onRefresh with the new teamId.
                refreshLayout.autoRefresh(); // 刷新数据
            }
        });
    }

    @Override
    protected void eventOnClick() {
        view3.setOnClickListener(this);
        view1.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // On API 19 and above the status bar is made translucent and tinted with unify_bg.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            com.albeza.common.lib.mvp.ui.SystemBarTintManager tintManager = new com.albeza.common.lib.mvp.ui.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.unify_bg);
        }
        setStatusBarTextLight(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick that returns no Intent leaves the filters unchanged; resultCode is not checked,
        // so any returned Intent for code 100 is applied.
        if (data == null) {return;}
        switch (requestCode) {
            case 100:
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                // The tip appears only for a non-empty agent other than the logged-in one, naming
                // it by agentName or by agentNo when the name is empty; otherwise the tip's
                // visibility is left as it was.
                if (!TextUtils.isEmpty(agentNo) && !TextUtils.equals(agentNo, UserManager.getInstance().getAgentNo())) {
                    //代理商账号的tips
                    ll_tag.setVisibility(View.VISIBLE);
                    tv_tagMsg.setText(String.format("当前展示“%s”的数据", TextUtils.isEmpty(agentName) ? agentNo : agentName));
                }
                // Queries again with the new agentNo; the selected team is kept.
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view1:
            // Both cards open the same detail screen with the current filters; view1 sends
            // intent_flag "day" and view3 sends "month".
            case R.id.view3:
                // 跳转详情页面
                bundle = new Bundle();
                bundle.putString("agentNo", agentNo);
                bundle.putString("agentName", agentName);
                bundle.putString("team_id", teamId);
                bundle.putString("team_name", teamName);
                bundle.putString("intent_flag", view.getId() == R.id.view1 ? "day" : "month");
                goActivity("/app/ThreeDatasDetailAct", bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 重置代理信息
     */
    private void resetAgentFilter() {
        // Clears only the agent filter and its tip; the selected team and the title stay.
        ll_tag.setVisibility(View.GONE);
        tv_tagMsg.setText("");
        agentNo = "";
        agentName = "";
        refreshLayout.autoRefresh();
    }

    @Override
    public void showTeam(List<ThreeDataTeamInfo.DataBean> teamList) {
        // A null or empty response keeps the previous teams, so the retry paths in initView keep
        // firing until a non-empty list arrives.
        if (teamList == null || teamList.isEmpty()) {return;}
        this.teamList.clear();
        this.teamList.addAll(teamList);
    }

    @Override
    public void showTrend(ThreeDatasInfo.DataBean bean) {
        if (bean == null) {return;}
        if (tv_yesterday_trans != null) {
            // Yesterday's amount in white, with a small currency sign followed by the amount
            // formatted by AmountUtils in a large size.
            SpannableStringBuilder span = new SpanUtils().append((CharSequence) "¥ ").setForegroundColor(getResources().getColor(R.color.white)).setFontSize(15, true)
                    .append((CharSequence) String.format(" %s", AmountUtils.formatAmount(bean.getYesterdayTradeSum()))).setForegroundColor(getResources().getColor(R.color.white)).setFontSize(34, true).create();
            tv_yesterday_trans.setText(span);
        }

        tv_yesterday_new_merchant.setText(bean.getYesterdayAddMerchantNum());
        tv_all_agent.setText(bean.getTotalAgentNum());
        tv_all_merchant.setText(bean.getTotalMerchantNum());

        // Month trade sum; an empty string counts as 0, and a non-numeric string makes parseDouble
        // throw.
        double transToday = TextUtils.isEmpty(bean.getCurrentMonthTradeSum()) ? 0.00 : Double.parseDouble(bean.getCurrentMonthTradeSum());

        // At 10,000,000 or more the value is shown in ten-thousands with the 万元 label, e.g.
        // 12345678 becomes 1234.5678 before formatAmount; below that it stays in 元.
        String valueMsg = AmountUtils.formatAmount(transToday >= 10000000 ? transToday/10000 : transToday);
        tv_tagTransMsg.setText(transToday >= 10000000 ? "交易量(万元)" : "交易量(元)");
        tv_trans.setText(valueMsg);
        tv_trans_count.setText(bean.getCurrentMonthTradeCount());
        tv_add_new_merchant.setText(bean.getCurrentMonthAddMerchantNum());
        tv_add_new_agent.setText(bean.getCurrentMonthAddAgentNum());
    }

    @Override
    public void showTrend(DataTrendInfo.DataBean bean) {
        if (bean == null) {return;}
        transTrend = bean.getTransOrderTrend();
        newMerTrend = bean.getNewlyMerTrend();
        newAgentTrend = bean.getNewlyAgentTrend();
        renderTrendChart(transTrendChart, transTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week ? transTrend.getSevenDayTrend() : transTrend.getHalfYearTrend(), transTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week);
        renderTrendChart(newMerTrendChart, newMerTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week ? newMerTrend.getSevenDayTrend() : newMerTrend.getHalfYearTrend(), newMerTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week);
        renderTrendChart(newAgentTrendChart, newAgentTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week ? newAgentTrend.getSevenDayTrend() : newAgentTrend.getHalfYearTrend(), newAgentTrendGroup.getCheckedRadioButtonId() == R.id.rbtn_week);
    }

    /**
     * 绑定数据到每一个趋势图表
     * @param chart 图表
     * @param datas 数据集合
     * @param isWeek 周选中
     */
    public void renderTrendChart(BroLineChart chart, List<DataTrendInfo.DataBean.TrendBean> datas, boolean isWeek) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        trendValues = new String[datas.size()];
        xLabels.clear();
        for (int i = 0; i < datas.size(); i++) {
            trendValues[i] = datas.get(i).getValue();
            xLabels.add(datas.get(i).getKey());
        }
        // Only the trade chart rescales: if the largest value reaches 100,000, every value is
        // divided by 10,000 and the y label switches to 万元, e.g. "250000" becomes 25 before
        // formatAmount. The other charts keep the y label set in bindTrendViews.
        if (chart.equals(transTrendChart)) {
            double max = DoubleListUtils.getMax(trendValues);
            chart.setyLabel(max >= 100000 ? "交易量(万元)" : "交易量(元)");

            if (max >= 100000) { // 交易趋势
                yLabels.clear();
                for (int i = 0; i < trendValues.length; i++) {
                    // Empty entries count as 0 when rescaling.
                    double valueTmp = TextUtils.isEmpty(trendValues[i]) ? 0.00 : Double.parseDouble(trendValues[i]);
                   String value = AmountUtils.formatAmount(valueTmp/10000);
                   trendValues[i] = value;
                }
            }
        }
        chart.setxLabel(isWeek ? "日期" : "月份");

        // The maximum is taken from the already scaled values, so the axis matches the plotted
        // data.
        chart.setMax(trendValues);
        chart.setDatas(trendValues);
        chart.setXString(xLabels);
    }

    private void bindTrendViews() {
        // Lookups are scoped to each trend layout because all three share the same child ids; the
        // @BindView layouts must already be bound before this runs.
        transTrendLabel = transTrendLayout.findViewById(R.id.tv_trend_label);
        transTrendGroup = transTrendLayout.findViewById(R.id.radioGroup);
        transTrendChart = transTrendLayout.findViewById(R.id.blc_trend);
        transTrendLabel.setText("交易量趋势");
        transTrendChart.setyLabel("交易量(元)");

        newMerTrendLabel = newMerTrendLayout.findViewById(R.id.tv_trend_label);
        newMerTrendGroup = newMerTrendLayout.findViewById(R.id.radioGroup);
        newMerTrendChart = newMerTrendLayout.findViewById(R.id.blc_trend);
        newMerTrendLabel.setText("新增商户趋势");
        newMerTrendChart.setyLabel("商户数(户)");

        newAgentTrendLabel = newAgentTrendLayout.findViewById(R.id.tv_trend_label);
        newAgentTrendGroup = newAgentTrendLayout.findViewById(R.id.radioGroup);
        newAgentTrendChart = newAgentTrendLayout.findViewById(R.id.blc_trend);
        newAgentTrendLabel.setText("新增代理趋势");
        newAgentTrendChart.setyLabel("代理商数(名)");

        // Radio changes redraw from the stored trend fields without sending a query.
        transTrendGroup.setOnCheckedChangeListener((radioGroup, i) -> onTransTrendChecked(radioGroup, i));
        newMerTrendGroup.setOnCheckedChangeListener((radioGroup, i) -> onMerTrendChecked(radioGroup, i));
        newAgentTrendGroup.setOnCheckedChangeListener((radioGroup, i) -> onAgentTrendChecked(radioGroup, i));
    }

    //交易量趋势
    private void onTransTrendChecked(RadioGroup radioGroup, int i) {
        renderTrendChart(transTrendChart, i == R.id.rbtn_week ? transTrend.getSevenDayTrend() : transTrend.getHalfYearTrend(), i == R.id.rbtn_week);
    }

    // 新增商户
    private void onMerTrendChecked(RadioGroup radioGroup, int i) {
        renderTrendChart(newMerTrendChart, i == R.id.rbtn_week ? newMerTrend.getSevenDayTrend() : newMerTrend.getHalfYearTrend(), i == R.id.rbtn_week);
    }

    // 新增代理
    private void onAgentTrendChecked(RadioGroup radioGroup, int i) {
        renderTrendChart(newAgentTrendChart, i == R.id.rbtn_week ? newAgentTrend.getSevenDayTrend() : newAgentTrend.getHalfYearTrend(), i == R.id.rbtn_week);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_threedata;
    }

    @Override
    protected String setTitle() {
        // Default title; picking a team replaces it, and picking "全部" restores it.
        return "数据汇总";
    }
}
