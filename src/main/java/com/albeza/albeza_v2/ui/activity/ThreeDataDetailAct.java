/*
 * Shows one month of detail rows for a team, optionally narrowed to one agent, under a summary
 * header of totals. Three filter fields, agentNo, teamId and yearMonth, live on the activity.
 * Pull-to-refresh, the agent-picker result, the reset link, the month picker and the team popup
 * each change a filter and then call detailPresenter.onResult with all three. The answer comes
 * back through showThreeDataDetail, which fills the list and rebuilds the header. The team popup
 * is built from teamList, which comes from the launch bundle or, when that is empty, from the
 * showTeam callback after teamPresenter.retry.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.albeza_v2.adapter.DataAdapter;
import com.albeza.albeza_v2.adapter.ThreeDataDetailAdapter;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.f.achievement.ThreeDataDetailPresenter;
import com.albeza.albeza_v2.f.achievement.ThreeDataDetailView;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamPresenter;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamView;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * 三代数据明细
 */
@Route(path = "/app/ThreeDataDetailAct")
@PresenterBinding(value = {ThreeDataDetailPresenter.class, ThreeDataTeamPresenter.class})
public class ThreeDataDetailAct extends BaseMvpActivity implements View.OnClickListener, ThreeDataDetailView, ThreeDataTeamView {
    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    // Header text views; addHeaderView points them at a freshly inflated header on each result.
    private TextView tvTransSum, tvMerchantSum, tvActivatedMerchantSum, tvTerminalSum, tvTerminalSumLabel;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;
    @BindView(R.id.view_showing_agent)
    LinearLayout ll_showingAgent;
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_yearMonth)
    TextView tv_yearMonth;
    // Wraps the list so it can switch between the empty view and the content view.
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayout;
    private ThreeDataDetailAdapter adapter;
    @InjectPresenter
    ThreeDataDetailPresenter detailPresenter;
    @InjectPresenter
    ThreeDataTeamPresenter teamPresenter;
    private List<ThreeDataTeamInfo.DataBean> teamList = new ArrayList<>();
    // Popup rows, built only the first time showTeamDropDown runs. Later changes to teamList do
    // not rebuild them.
    private List<DataInfo> dropDownItems = new ArrayList<>(3);
    private DataAdapter dropDownAdapter;
    private String agentNo = "";
    private String agentName = "";
    private String teamId = "";
    private String yearMonth = "";
    // Becomes true once an agent banner is shown. It controls the terminal-count visibility in the
    // header and is passed to the list adapter.
    private boolean agentFiltered = false;

    @Override
    protected void initView() {
        // initData's first query reads yearMonth, so this must run before it.
        statusLayout = RecyclerViewUtils.buildStatusLayout(listview);
        refreshLayout.setEnableLoadMore(false);
        // Query form is a six-digit year-then-month string. The label uses the Chinese year/month
        // form of the same month.
        yearMonth = DateUtils.formatNow("yyyyMM");
        tv_yearMonth.setText(DateUtils.formatNow("yyyy年MM月"));
    }

    @Override
    protected void eventOnClick() {
        tv_reset.setOnClickListener(this);
        tv_yearMonth.setOnClickListener(this);
        go_up.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                detailPresenter.onResult(agentNo, teamId, yearMonth);
                // Ends the refresh animation after 1000 ms without waiting for the query to
                // return.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void initData() {
        // An empty team id is the "all teams" case, and it also marks "全部" as checked when the
        // popup is built.
        teamId = bundle.getString("team_id", "");
        mTitle.setText(bundle.getString("team_name", "数据明细"));
        // A missing extra keeps the empty list, which the title-icon handler treats as no cached
        // teams.
        List<ThreeDataTeamInfo.DataBean> list = (List<ThreeDataTeamInfo.DataBean>) bundle.getSerializable("list");
        if (list != null) {
            teamList = list;
        }
        agentNo = bundle.getString("agentNo", "");
        agentName = bundle.getString("agentName", "");
        // An agent passed in by the caller shows the banner and sets agentFiltered before the
        // first query, so the first header already shows terminal counts.
        if (!TextUtils.isEmpty(agentNo)) {
            showAgentName();
        }
        detailPresenter.onResult(agentNo, teamId, yearMonth);
        setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow stays pointing up until an item is picked, when the pick handler turns
                // it back down.
                setTitleRightIcon(R.mipmap.nav_up_black);
                if (teamList == null || teamList.isEmpty()) {
                    teamPresenter.retry();
                } else {
                    showTeamDropDown();
                }
            }
        });
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the shared bundle field, so any later read of bundle sees these picker
                // arguments rather than the launch extras.
                bundle = new Bundle();
                bundle.putString("intent_flag", "k_x_f");
                bundle.putBoolean("all", false);
                bundle.putBoolean("isThreeData", true);
                // Request code 100 is the only one onActivityResult acts on.
                ThreeDataDetailAct.this.goActivityForResult("/agent/ListAgentInfoAct", bundle, 100);
            }
        });
        // Starts with no rows; showThreeDataDetail fills it.
        adapter = new ThreeDataDetailAdapter(this, null, R.layout.item_three_data_detail_listview);
        listview.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick that returns no Intent leaves every filter as it was. The result code is not
        // checked, so any returned Intent with code 100 is applied.
        if (data == null) return;
        if (requestCode == 100) {
            agentNo = data.getStringExtra("agentNo");
            agentName = data.getStringExtra("agentName");
            showAgentName();
            detailPresenter.onResult(agentNo, teamId, yearMonth);
        }
    }

    private void showAgentName() {
        // Builds the banner text as HTML with the agent name in a darker colour.
        String showInfoStr = "当前展示“<font color =\"#333333\">" + agentName + "</font>”的数据";
        // The two-argument fromHtml exists only from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_agentName.setText(Html.fromHtml(showInfoStr, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_agentName.setText(Html.fromHtml(showInfoStr));
        }
        agentFiltered = true;
        ll_showingAgent.setVisibility(View.VISIBLE);
    }

    // Inflates a new header for each result and swaps it in for the old one.
    private void addHeaderView(ThreeDataDetaiIsInfo.DataBean dataBean) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.headerview_three_data_detail_listview, null, false);
        tvTransSum = (TextView) view.findViewById(R.id.tv_transSum);
        tvMerchantSum = (TextView) view.findViewById(R.id.tv_merchantSum);
        tvActivatedMerchantSum = (TextView) view.findViewById(R.id.tv_activatedMerchantSum);
        tvTerminalSum = (TextView) view.findViewById(R.id.tv_terminalSum);
        tvTerminalSumLabel = (TextView) view.findViewById(R.id.tv_terminalSumLabel);
        // 交易总量
        String transSum = dataBean.getTransSum();
        // An empty total counts as 0. In that case the raw empty string, not the parsed value,
        // goes to formatAmount.
        double transSumD = TextUtils.isEmpty(dataBean.getTransSum()) ? 0 : Double.parseDouble(dataBean.getTransSum());
        // Totals of 10,000,000 or more are divided by 10000 and labelled 万元. For example, 12345678
        // becomes 1234.5678 before formatting, while 9999999 stays in 元.
        transSum = transSumD >= 10000000 ? AmountUtils.formatAmount(transSumD / 10000.00) : AmountUtils.formatAmount(transSum);
        String unit = transSumD >= 10000000 ? "万元" : "元";
        tvTransSum.setText(AmountUtils.toDisplayAmount(transSum) + unit);
        tvMerchantSum.setText(dataBean.getMerchantSum() + "户");
        tvActivatedMerchantSum.setText("已激活" + dataBean.getActivatedMerchantSum());
        // 刷新终端总数
        tvTerminalSum.setText(dataBean.getTerminalSum() + "台");
        // The terminal count and its label appear only while an agent filter is active.
        tvTerminalSum.setVisibility(agentFiltered ? View.VISIBLE : View.GONE);
        tvTerminalSumLabel.setVisibility(agentFiltered ? View.VISIBLE : View.GONE);
        // Removing the previous header first keeps repeated results from stacking headers.
        adapter.removeHeaderView();
        ((SuperAdapter) adapter).addHeaderView(view);
    }

    @Override
    public void showThreeDataDetail(ThreeDataDetaiIsInfo.DataBean dataBean) {
        // A null result leaves both the list and the header unchanged.
        if (dataBean == null) return;
        if (dataBean.getDetails() == null || dataBean.getDetails().isEmpty()) {
            // The adapter is not cleared here, so it keeps the rows from the previous result.
            statusLayout.showEmptyLayout();
        } else {
            adapter.replaceAll(dataBean.getDetails());
            adapter.setAgentFiltered(agentFiltered);
            statusLayout.showSuccessLayout();
        }
        listview.setAdapter(adapter);
        addHeaderView(dataBean);
    }

    @Override
    public void showTeam(List<ThreeDataTeamInfo.DataBean> dataBeans) {
        // A null or empty response keeps the cached teams, and the popup still opens.
        if (dataBeans != null && !dataBeans.isEmpty()) {
            teamList.clear();
            teamList.addAll(dataBeans);
        }
        showTeamDropDown();
    }

    private void showTeamDropDown() {
        // The first row is "全部" with an empty id, checked when no team is selected. Each team row
        // is checked when its id equals teamId.
        if (dropDownItems == null || dropDownItems.isEmpty()) {
            DataInfo info = new DataInfo("全部", "", TextUtils.isEmpty(teamId));
            info.setItemId("");
            dropDownItems.add(info);
            for (int i = 0; i < teamList.size(); i++) {
                DataInfo info1;
                if (!TextUtils.isEmpty(teamId)) {
                    info1 = new DataInfo(teamList.get(i).getTeamName(), "", TextUtils.equals(teamId, teamList.get(i).getTeamId()));
                } else {
                    info1 = new DataInfo(teamList.get(i).getTeamName(), "", false);
                }
                info1.setItemId(teamList.get(i).getTeamId());
                dropDownItems.add(info1);
            }
            dropDownAdapter = new DataAdapter(mContext, dropDownItems, R.layout.popu_item_data);
        }
        PopupHelper.showAdapterPopup(this, mToolbar, dropDownAdapter, new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                DataInfo dataInfo = (DataInfo) parent.getAdapter().getItem(position);
                // Picking "全部" restores the default title and sets teamId to its empty id.
                mTitle.setText(TextUtils.equals("全部", dataInfo.getDataName()) ? "数据明细" : dataInfo.getDataName());
                teamId = dataInfo.getItemId();
                // Check marks are matched by display name, so two teams with the same name would
                // both be checked.
                for (int i = 0; i < dropDownItems.size(); i++) {
                    dropDownItems.get(i).setChecked(dataInfo.getDataName().equals(
                            dropDownItems.get(i).getDataName()
                    ));
                }
                dropDownAdapter.replaceAll(dropDownItems);
                detailPresenter.onResult(agentNo, teamId, yearMonth);
                setTitleRightIcon(R.mipmap.nav_down_black);
            }
        });
    }

    @Override
    protected String setTitle() {
        return "数据明细";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_three_data_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                // Only the agent filter is cleared; agentName, team and month are kept. The next
                // header hides terminal counts.
                agentNo = "";
                agentFiltered = false;
                ll_showingAgent.setVisibility(View.GONE);
                detailPresenter.onResult(agentNo, teamId, yearMonth);
                break;
            case R.id.tv_yearMonth:
                DateUtils.showMonthPicker(mContext, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stores the query form and the display form of the picked month, then
                        // reloads.
                        yearMonth = DateUtils.format(date, "yyyyMM");
                        tv_yearMonth.setText(DateUtils.format(date, "yyyy年MM月"));
                        detailPresenter.onResult(agentNo, teamId, yearMonth);
                    }
                });
                break;
            case R.id.go_up:
                // The first tap only installs the listeners below. The new click listener replaces
                // this one, so later taps scroll to the top instead.
                initScrollListener();
                break;
        }
    }


    private void initScrollListener() {
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview.smoothScrollToPosition(0);
            }
        });

        listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (null != mLayoutManager) {
                    if (mLayoutManager instanceof LinearLayoutManager) {
                        int firstItemPos = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                        // When scrolling up, the button hides once the first visible position is 1
                        // or less. When scrolling down, it shows whenever position 0 has left the
                        // top; for example, position 1 hides it on the way up but shows it on the
                        // way down.
                        if (dy < 0) {//向上滑动
                            go_up.setVisibility(firstItemPos > 1 ? View.VISIBLE : View.GONE);
                        } else {
                            go_up.setVisibility(firstItemPos != 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                }

            }
        });
    }
}
