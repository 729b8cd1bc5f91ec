/*
 * Shows one month of transaction data for a chosen query scope and, optionally, one agent. The
 * month's totals and grouped rows sit in a list header above a list of daily rows. initView reads
 * the intent extras to set queryScope, the title, agentNo and the agent tag, then asks the
 * presenter for data. Each filter change (scope popup, agent picker result 103, reset, month
 * picker) updates agentNo, currentMonth or queryScope and calls onRequest with all three. The
 * presenter answers through showTransOrderDetail, which refills the adapter and rebuilds the
 * header in bindMonthSummary. The header reads the month back from the adapter, so any path that
 * changes currentMonth sets it on the adapter before requesting.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib._recadapter.divider.RecyclerViewDivider;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.TransOrderDataDetailAdapter;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2.transorder2.TransOrderDataDetailPresenter;
import com.albeza.albeza_v2.transorder2.TransOrderDataDetailView;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.Date;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * 交易数据明细
 */
@PresenterBinding(TransOrderDataDetailPresenter.class)
@Route(path = "/data/TransOrderDataDetailAct")
public class TransOrderDataDetailAct extends BaseMvpActivity<TransOrderDataDetailPresenter> implements TransOrderDataDetailView {
    /**
     * Holds the daily rows from the adapter; bindMonthSummary puts the month summary in as its
     * single header view.
     */
    @BindView(R.id.lv_result)
    CommonLinerRecyclerView lv_result;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;//代理商标签展示区域
    @BindView(R.id.tv_tagMsg)
    TextView tv_tagMsg;//代理商标签说明
    @BindView(R.id.stv_date_head)
    SuperTextView stv_date_head;//日期 头布局

    @BindView(R.id.tv_reset)
    TextView tv_reset;//重置

    /**
     * Starts hidden in initView; only the scroll listener in setListeners shows or hides it
     * afterwards.
     */
    @BindView(R.id.go_up)
    FloatingActionButton go_up;//返回顶部

    private TransOrderDataDetailAdapter adapter;
    /**
     * Stays empty until an agent is picked or passed in; the reset button sets it back to empty.
     */
    private String agentNo = "";
    /**
     * Takes "ALL", "OFFICAL" or "CHILDREN" from the extras, or any key returned by the scope
     * popup, and goes unchanged into every onRequest call.
     */
    private String queryScope = "ALL";//全部,自己,下级
    private LayoutInflater inflater;
    /**
     * Formatted "yyyy-MM"; it changes only when a valid month is picked in showMonthPicker.
     */
    private String currentMonth = DateUtils.format(new Date(), "yyyy-MM");
    /**
     * Creates the adapter and gives it the starting month, so the first header built in
     * bindMonthSummary has a month to show.
     */
    @Override
    protected void initData() {
        adapter = new TransOrderDataDetailAdapter(mContext);
        adapter.setMonth(currentMonth);
    }


    @Override
    protected void initView() {
        go_up.setVisibility(View.GONE);
        lv_result.addItemDecoration(
                new RecyclerViewDivider(
                        mContext, 1, 10,
                        ContextCompat.getColor(mContext, R.color.line)
                )
        );
        inflater = LayoutInflater.from(this);
        // With no extras the screen keeps scope "ALL", an empty agentNo and a hidden-by-default
        // tag, and still makes the first request below.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            String title = extras.getString("title", "全部明细");
            queryScope = extras.getString("queryScope", "ALL");
            // The three known scopes get fixed titles; any other scope falls back to the "title"
            // extra, which defaults to "全部明细".
            if(TextUtils.equals(queryScope, "ALL")){
                setTitle("全部明细");
            }else if(TextUtils.equals(queryScope, "OFFICAL")){
                setTitle("直营明细");
            }else if(TextUtils.equals(queryScope, "CHILDREN")){
                setTitle("下级明细");
            }else{
                setTitle(title);
            }
            String agent_name = extras.getString("agent_name", "");
            agentNo = extras.getString("agentNo", "");
            showAgentTag(agent_name);
        }
        // The first load runs here for every launch, whether or not extras were present.
        getPresenter().onRequest(agentNo, currentMonth, queryScope);
    }

    /**
     * Hides the tag area for an empty name. Otherwise it shows the name inside an HTML string: a
     * 20-character name becomes its first 15 characters plus "...". A name of exactly 15
     * characters keeps all 15 and also gets "...".
     */
    private void showAgentTag(String agent_name) {
        if(TextUtils.isEmpty(agent_name)){
            ll_tag.setVisibility(View.GONE);
        }else{
            ll_tag.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(agent_name) && agent_name.length() >= 15){
                agent_name = agent_name.substring(0, 15) + "...";
            }
            String msg = String.format("当前展示“<font color = '#333333'>%s</font>”的数据", agent_name);
            // Html.fromHtml turns the font tag into coloured text, so the name is shown in that
            // colour inside the sentence.
            tv_tagMsg.setText(Html.fromHtml(msg));
        }

    }

    @Override
    protected void eventOnClick() {
        // Sets the back-to-top click and the scroll rule that controls when that button is
        // visible.
        setListeners();
        //头部标题右边的下拉提示
        setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Flips the title arrow to point up while the scope popup is open.
                setTitleRightIcon(R.mipmap.nav_up_black);
                PopupHelper.showDetailTypePopup(mContext, mTitle, queryScope, new PopupHelper.OptionSelectListener() {
                    @Override
                    public void onSelect(int index, OptionTypeInfo optionTypeInfo) {
                        // The chosen option's key becomes the new scope and its value the new
                        // title. The month and agent are sent again unchanged.
                        queryScope = optionTypeInfo.getKey();
                        String headName = optionTypeInfo.getValue();
                        setTitle(headName);
                        adapter.setMonth(currentMonth);
                        getPresenter().onRequest(agentNo, currentMonth, queryScope);
                    }
                });
            }
        });
        setRightResource(R.mipmap.screen_black, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens the agent list for a result with request code 103, which onActivityResult
                // handles.
                goActivityForResult("/agent/ListAgentInfoAct", 103);
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset drops only the agent filter; the scope and the month stay as they were.
                ll_tag.setVisibility(View.GONE);
                agentNo = "";
                adapter.setMonth(currentMonth);
                getPresenter().onRequest(agentNo, currentMonth, queryScope);
            }
        });
    }

    private void setListeners() {
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_result.smoothScrollToPosition(0);
            }
        });
        lv_result.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Visibility is only changed for a LinearLayoutManager; other layout managers
                // leave the button as it was.
                if(layoutManager != null && layoutManager instanceof LinearLayoutManager){
                    // A negative dy scrolls toward the top, and the button then needs the first
                    // visible position above 1. Otherwise any position other than 0 shows it. So
                    // scrolling toward the top at position 1 hides it, while scrolling away at
                    // position 1 shows it.
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    //dy<0时，recyclerView向下滑动；dy>0时，recyclerView向上滑动
                    if (dy < 0) {
                        //向下翻
                        go_up.setVisibility(firstVisibleItemPosition > 1 ? View.VISIBLE : View.GONE);
                    }else{
                        //向上翻
                        go_up.setVisibility(firstVisibleItemPosition != 0 ? View.VISIBLE : View.GONE);
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored. Any result that carries data is handled whatever
        // resultCode says.
        if(data == null) return;
        switch (requestCode){
            case 103:
                String node = data.getStringExtra("agentNo");
                String agentNode = data.getStringExtra("agentNode");
                String agentName = data.getStringExtra("agentName");

                // The picked agent replaces the filter and its name is shown in the tag. The
                // adapter month is not touched because the month has not changed.
                agentNo = node;
                showAgentTag(agentName);
                getPresenter().onRequest(agentNo, currentMonth, queryScope);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trans_order_data_detail;
    }

    /**
     * Default title; initView replaces it from the extras.
     */
    @Override
    protected String setTitle() {
        return "全部明细";
    }


    /**
     * Opens the month picker on the date header. Both the select and dismiss callbacks put the
     * header arrow back to pointing down.
     */
    private void showMonthPicker(){
        DateUtils.showMonthPicker(mContext, stv_date_head, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                stv_date_head.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.nav_down_black));
                // A picked date later than now shows an error and keeps the current month. Only an
                // accepted date updates currentMonth, the adapter and the data.
                if(date.getTime() > new Date().getTime()){
                    showError("选择的月份不能大于当前月");
                }else{
                    currentMonth = DateUtils.format(date, "yyyy-MM");
                    adapter.setMonth(currentMonth);
                    getPresenter().onRequest(agentNo, currentMonth, queryScope);
                }
            }
        }, new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                stv_date_head.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.nav_down_black));
            }
        });
    }
    /**
     * The presenter calls this with each response. A null result only hides the back-to-top button
     * and leaves the previous rows and header on screen.
     */
    @Override
    public void showTransOrderDetail(TransOrderDataDetailInfo.DataBean result) {
        if(result == null){
            go_up.setVisibility(View.GONE);
            return;
        }
        TransOrderDataDetailInfo.DataBean.MonthDataBean monthData = result.getMonthData();
        List<TransOrderDataDetailInfo.DataBean.DailyDataBean> dailyData = result.getDailyData();
        // Clearing before setData replaces the old daily rows instead of adding to them. The
        // adapter is attached again on each response.
        adapter.clear();
        adapter.setData(dailyData);
        lv_result.setAdapter(adapter);
        // Runs after the rows are set, so the new header goes onto the adapter that now holds this
        // response.
        bindMonthSummary(monthData);
    }

    /**
     * Builds a fresh summary header each time it runs. The removeHeaderView call at the end keeps
     * the list at one header, not one per response.
     */
    private void bindMonthSummary(TransOrderDataDetailInfo.DataBean.MonthDataBean data) {
        View childView = inflater.inflate(R.layout.item_data_childer, null, false);
        View view_line = childView.findViewById(R.id.view_line);
        SuperTextView stv_date_tag = (SuperTextView) childView.findViewById(R.id.stv_date_tag);
        SuperTextView stv_trans0_total = (SuperTextView) childView.findViewById(R.id.stv_trans0_total);
        LinearLayout llchildren0 = (LinearLayout) childView.findViewById(R.id.llchildren0);
        LinearLayout llchildren1 = (LinearLayout) childView.findViewById(R.id.llchildren1);
        SuperTextView stv_addmerchant_total = (SuperTextView) childView.findViewById(R.id.stv_addmerchant_total);
        SuperTextView stv_addagent_total = (SuperTextView) childView.findViewById(R.id.stv_addagent_total);

        // The per-item date tag and line are hidden here because the month is shown in
        // stv_date_head instead.
        stv_date_tag.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);

        // Reads the month from the adapter rather than the field; the adapter holds the month from
        // the screen's opening on, and every reload that changes it sets it first.
        String currentMonth = adapter.getMonth();
        // Splits a "YYYY-MM" month into "YYYY年MM月". A month without "-" is shown as it stands.
        if(!TextUtils.isEmpty(currentMonth) && currentMonth.contains("-")){
            String[] date = currentMonth.split("-");
            stv_date_head.setLeftString(String.format("%s年%s月", date[0], date[1]));
        }else{
            stv_date_head.setLeftString(currentMonth);
        }
        stv_date_head.setLeftTvDrawableRight(getResources().getDrawable(R.mipmap.nav_down_black));
        stv_date_head.setBackgroundColor(getResources().getColor(R.color.white));

        //交易总额 包含一个二级列表
        TransOrderDataDetailInfo.DataBean.MonthDataBean.TeamGroupBean teamGroup = data.getTeamGroup();
        // The total amount goes through toYuan and then toDisplayAmount. The group amounts below
        // are strings passed straight to toDisplayAmount.
        int totalCountOrder = teamGroup.getTotalCountOrder();
        double totalSumOrderAmount = teamGroup.getTotalSumOrderAmount();
        CharSequence spannableString = new SpanUtils()
                .append("总计 ")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(AmountUtils.toDisplayAmount(AmountUtils.toYuan(totalSumOrderAmount)) + " 元")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color4))
                .append(String.format("(共%s笔)", totalCountOrder))
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .create();
        stv_trans0_total.setLeftBottomString(spannableString);
        //交易总额的二级列表
        List<TransOrderDataDetailInfo.DataBean.MonthDataBean.TeamGroupBean.GroupListBean> groupList = teamGroup.getGroupList();
        llchildren0.removeAllViews();
        // Shows the group container only when the list has entries; an empty list hides it.
        llchildren0.setVisibility(groupList.size() > 0 ? View.VISIBLE : View.GONE);
        for(int j = 0; j < groupList.size(); j++){
            TransOrderDataDetailInfo.DataBean.MonthDataBean.TeamGroupBean.GroupListBean chileBean = groupList.get(j);
            String createTime0 = chileBean.getName();
            String sumOrderAmount = chileBean.getSumOrderAmount();
            int countOrder = chileBean.getCountOrder();
            // Each row text is the formatted amount followed by the count, e.g. countOrder 3 gives
            // "…元(共3笔)". The adapter builds the row view from the name and this text.
            String money0 = String.format("%s元(共%s笔)", AmountUtils.toDisplayAmount(sumOrderAmount), countOrder);
            View chiledItem0 = adapter.createGroupItem(createTime0, money0);
            llchildren0.addView(chiledItem0);
        }

        //商户总量
        int totalMerCount = data.getMerGroup().getTotalMerCount();
        int totalActiveMerCount = data.getMerGroup().getTotalActiveMerCount();
        CharSequence spannableString1 = new SpanUtils()
                .append("总计 ")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(totalMerCount + " 户")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color4))
                .append(String.format("(激活%s户)", totalActiveMerCount))
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .create();
        stv_addmerchant_total.setLeftBottomString(spannableString1);
        //商户总量 的二级列表
        List<TransOrderDataDetailInfo.DataBean.MonthDataBean.MerGroupBean.GroupListBeanX> groupList1 = data.getMerGroup().getGroupList();
        llchildren1.removeAllViews();
        llchildren1.setVisibility(groupList1.size() > 0 ? View.VISIBLE : View.GONE);
        for(int j = 0; j < groupList1.size(); j++){
            TransOrderDataDetailInfo.DataBean.MonthDataBean.MerGroupBean.GroupListBeanX chileBean = groupList1.get(j);
            String createTime1 = chileBean.getName();
            int countMer = chileBean.getCountMer();
            int activeCountMer = chileBean.getActiveCountMer();
            String money1 = String.format("%s户(激活%s户)", countMer, activeCountMer);
            View chiledItem1 = adapter.createGroupItem(createTime1, money1);
            llchildren1.addView(chiledItem1);
        }

        //代理商
        int agentAddCount = data.getAgentAddCount();
        CharSequence spannableString2 = new SpanUtils()
                .append("总计 ")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(agentAddCount + " 名")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color4))
                .setFontSize(15, true)
                .create();
        stv_addagent_total.setLeftBottomString(spannableString2);

        // Set on each rebuild. A click flips the arrow up and opens the month picker.
        stv_date_head.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.nav_up_black));
                showMonthPicker();
            }
        });

        // The old header is removed before the new one is added. The cast exposes SuperAdapter's
        // addHeaderView.
        adapter.removeHeaderView();
        ((SuperAdapter) adapter).addHeaderView(childView);
    }
}
