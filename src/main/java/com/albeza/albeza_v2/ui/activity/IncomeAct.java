/*
 * Shows an agent's income screen: a trend chart for a 7-day or half-year period, today's and this
 * month's income, accumulated income, and the account balances that can be withdrawn. Four
 * injected presenters load data and call back into the matching view methods. initData starts the
 * trend, day and balance loads, while pull-to-refresh and the period radio group reload only the
 * trend. A withdrawal button first checks the user's security settings and then asks the
 * withdraw-switch presenter. showWithdrawSwitch opens the withdraw screen with the incomeType and
 * titleContent that the click stored, so these fields are state shared between the click and the
 * asynchronous response.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.bean.ProfitDayInfo;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;
import com.albeza.albeza_v2.profit3.ProfitBalancePresenter;
import com.albeza.albeza_v2.profit3.ProfitBalanceView;
import com.albeza.albeza_v2.profit3.ProfitDayPresenter;
import com.albeza.albeza_v2.profit3.ProfitDayView;
import com.albeza.albeza_v2.profit3.ProfitTrendPresenter;
import com.albeza.albeza_v2.profit3.ProfitTrendView;
import com.albeza.albeza_v2.mvp.withdraw.WithdrawSwitchPresenter;
import com.albeza.albeza_v2.mvp.withdraw.WithdrawSwitchView;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 收入画面
 */
@PresenterBinding({ProfitDayPresenter.class, ProfitTrendPresenter.class, ProfitBalancePresenter.class, WithdrawSwitchPresenter.class})
@Route(path = "/my/IncomeAct")
public class IncomeAct extends BaseMvpActivity implements View.OnClickListener, ProfitTrendView, ProfitBalanceView, ProfitDayView, WithdrawSwitchView {

    // Filled by showTrend with one y string per data point, in the same order as xValues, and
    // replaced wholly on each non-empty response.
    private String[] yValues; //Y轴数据
    private List<String> xValues = new ArrayList<>(); //X轴数据
    // Sent to the trend presenter; only "1" and "2" are set in this class, by onPeriodChanged, and
    // refreshData resets it to "1".
    private String period = "1"; //周期 1近7天 2近半年

    @BindView(R.id.rg_income)
    RadioGroup rg_income;

    @BindView(R.id.blc_income)
    BroLineChart blc_income;

    @BindView(R.id.tv_total)
    TextView tv_total;//累计收入

    @BindView(R.id.tv_today_income)
    TextView tv_today_income;//今日收入

    @BindView(R.id.tv_month_income)
    TextView tv_month_income;//本月收入

    @BindView(R.id.tv_profit_account)
    TextView tv_profit_account;//分润账户

    @BindView(R.id.tv_activity_subsidy)
    TextView tv_activity_subsidy;//活动补贴

    @BindView(R.id.btn_profit_tx)
    Button btn_profit_tx;//分润提现

    @BindView(R.id.btn_activity_tx)
    Button btn_activity_tx;//活动补贴提现

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @InjectPresenter
    ProfitTrendPresenter trendPresenter;//收入趋势

    @InjectPresenter
    ProfitDayPresenter dayPresenter;//今日收益

    @InjectPresenter
    ProfitBalancePresenter balancePresenter; // 用户账户余额信息

    @InjectPresenter
    WithdrawSwitchPresenter withdrawPresenter;//提现开关

    // Set true only by pull-to-refresh, so the next non-empty trend response clicks the first
    // period button; a period change clears it.
    private boolean autoSelectFirst = false;//是否默认选中第一个


    //    提现类型：1-分润账户提现； 2-活动补贴提现；3-调单/其它账户提现
    private String incomeType = "1";

    //安全设置状态 0:未设置安全手机
    // 1:未设置安全密码
    private int safeStatus = 0;

    // Created on first use and reused afterwards; its listener is replaced on every show.
    private CommomDialog commonDialog;
    private final String profitTitle = "分润账户";
    private final String activityTitle = "活动补贴";

    @BindView(R.id.btn_adjust_tx)
    Button btnAdjustTx;
    @BindView(R.id.v_adjust_line)
    View vAdjustLine;
    @BindView(R.id.ll_adjust_container)
    LinearLayout llAdjustContainer;
    @BindView(R.id.tv_adjust_title)
    TextView tvAdjustTitle;
    @BindView(R.id.tv_activity_adjust)
    TextView tvActivityAdjust;
    // Label of the adjust account from the last balance response that showed that section; used as
    // the withdraw title for type "3", and it keeps its last value if a later response hides the
    // section.
    private String adjustContent = "";

    /**
     * 提现的标题
     */
    private String titleContent = "";

    @Override
    protected String setTitle() {
        return mContext.getResources().getString(R.string.income);
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> refreshData(layout));
    }

    // Reloads only the trend, not today's income or the balances. The period is reset to "1" and
    // autoSelectFirst is set so showTrend can reset the radio selection too; finishRefresh(1000)
    // ends the indicator after a delay whether or not the load has returned.
    private void refreshData(RefreshLayout layout) {
        period = "1";
        autoSelectFirst = true;
        trendPresenter.load(period);
        layout.finishRefresh(1000);
    }

    private void openAccountDetail(View view) {
        goActivity("/income/AccountDetail");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_income;
    }

    @Override
    protected void eventOnClick() {
        setRightTitle("账户明细", (v) -> openAccountDetail(v));
        btn_profit_tx.setOnClickListener(this);
        btn_activity_tx.setOnClickListener(this);
        btnAdjustTx.setOnClickListener(this);
        rg_income.setOnCheckedChangeListener((group, checkedId) -> onPeriodChanged(group, checkedId));
    }

    // Maps the checked radio id to a period and an x-axis label; any other id keeps the previous
    // period but still reloads. autoSelectFirst is cleared before the load so the response does
    // not click the first button again.
    private void onPeriodChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.tv_nearly7days://最近7日
                period = "1";
                blc_income.setxLabel("日期");
                break;
            case R.id.tv_nearlyhalfayear://最近半年
                period = "2";
                blc_income.setxLabel("月份");
                break;
            default:
                break;
        }
        autoSelectFirst = false;
        trendPresenter.load(period);
    }

    @Override
    protected void initData() {
        trendPresenter.load(period);
        dayPresenter.loadDay();
        balancePresenter.loadBalance();
    }

    @Override
    public void showTrend(List<ProfitTrendInfo.DataBean> data) {
        // Null or empty data leaves the chart as it was and leaves autoSelectFirst set.
        if (data != null && data.size() != 0) {
            if (autoSelectFirst) {
                // If this click changes the checked button, onPeriodChanged runs, clears
                // autoSelectFirst and requests the trend again.
                rg_income.getChildAt(0).performClick();
            }
            // x and y values are copied index by index so both arrays stay aligned for the chart.
            yValues = new String[data.size()];
            xValues.clear();
            for (int i = 0; i < data.size(); i++) {
                yValues[i] = data.get(i).getY();
                xValues.add(data.get(i).getX());
            }

            // A largest value of 100000 or more switches the axis title to 万元 and turns on
            // setyLabelToDouble; for example a maximum of 250000 gives "收入(万元)", while 99999.99
            // keeps "收入(元)".
            double yMax = DoubleListUtils.getMax(yValues);
            String yTitle = "收入(元)";
            if (yMax >= 100000) {
                yTitle = "收入(万元)";
            }
            blc_income.setyLabel(yTitle);
            blc_income.setyLabelToDouble(yMax >= 100000);
            // The maximum, the data and the x labels all come from the same arrays built above.
            blc_income.setMax(yValues);
            blc_income.setDatas(yValues);
            blc_income.setXString(xValues);
            blc_income.setShowGrid(true);
        }
    }

    // Each button stores its withdrawal type before the security check so the security dialog can
    // forward it; titleContent is set only when the check passes, right before the switch request.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_profit_tx:
                incomeType = "1";
                if (!isSafeSettingDone()) {
                    showSafeSettingDialog();
                } else {
                    titleContent = profitTitle;
                    requestWithdrawSwitch(incomeType);
                }
                break;

            case R.id.btn_activity_tx:
                incomeType = "2";
                if (!isSafeSettingDone()) {
                    showSafeSettingDialog();
                } else {
                    titleContent = activityTitle;
                    requestWithdrawSwitch(incomeType);
                }
                break;
            case R.id.btn_adjust_tx:
                incomeType = "3";
                if (!isSafeSettingDone()) {
                    showSafeSettingDialog();
                } else {
                    // adjustContent stays empty until a balance response has shown the adjust
                    // section.
                    titleContent = adjustContent;
                    requestWithdrawSwitch(incomeType);
                }
                break;
        }
    }

    /**
     * 安全设置是否完成
     */
    private boolean isSafeSettingDone() {
        // With no pub data the check passes. Otherwise an empty safe phone gives status 0 and
        // false; if the phone is set, a true is_safe_password flag gives status 1 and false;
        // anything else passes. safeStatus is written only when the check fails and is read later
        // by the dialog.
        if (UserManager.getInstance().getPubData() != null) {
            if (TextUtils.isEmpty(UserManager.getInstance().getPubData().getAgent_safe_phone())) {
                //未设置安全手机
                safeStatus = 0;
                return false;
            } else {
                if (UserManager.getInstance().getPubData().isIs_safe_password()) {
                    //未设置安全密码
                    safeStatus = 1;
                    return false;
                } else {
                    //安全设置已完成
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * 显示安全设置完成弹出框
     */
    private void showSafeSettingDialog() {
        if (commonDialog == null) {
            commonDialog = CommomDialog.with(mContext);
            commonDialog.setMessage("为了您的资金安全，请先完成安全设置后再进行提现。")
                    .setPositiveButton("立即设置");
            commonDialog.setTitleVisible(false);
        }
        // The listener is set on every show so the positive button reads the current safeStatus
        // and incomeType when tapped. Status 0 opens the safe phone setup with the withdrawal
        // type, status 1 opens the money password screen, and the negative button does nothing.
        commonDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                switch (safeStatus) {
                    case 0:
                        bundle = new Bundle();
                        bundle.putString("select_key", incomeType);
                        bundle.putString("intent_flag", "SET_SAFE_PHONE");
                        goActivity("/setting/SecSettingStep1Act", bundle);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PASSWORD");
                        goActivity("/setting/UpdateMoneyPwdAct", bundle);
                        break;
                }
            }

            @Override
            public void onNegativeClick(View v) {
            }
        });
        commonDialog.show();
    }

    @Override
    public void showBalance(ProfitDayInfo.DataBean data) {
        // An empty today_income leaves the previous text unchanged.
        if (!TextUtils.isEmpty(data.getToday_income())) {
            //今日收益
            tv_today_income.setText(AmountUtils.formatAmount(data.getToday_income()));
        }
    }

    @Override
    public void showBalance(ProfitBalanceInfo.DataBean data) {
        // Null data changes nothing. Total and month income are formatted with AmountUtils, while
        // the two account balances are shown as received.
        if (data == null) {
            return;
        } else {
            tv_total.setText(AmountUtils.formatAmount(data.getAccumulated_income())); //累计收入
            //本月收入
            tv_month_income.setText(AmountUtils.formatAmount(data.getMonth_income()));
            //分润账户
            tv_profit_account.setText(data.getShare_account());
            //活动补贴
            tv_activity_subsidy.setText(data.getActivity_subsidy());
            // The adjust section is shown only when the flag equals "1"; any other value,
            // including null, hides both the container and its divider line.
            if ("1".equals(data.getAdjust_account_isShow())) {
                llAdjustContainer.setVisibility(View.VISIBLE);
                vAdjustLine.setVisibility(View.VISIBLE);
                adjustContent = data.getAdjust_account_content();
                String adjustAccount = data.getAdjust_account();
                tvAdjustTitle.setText(adjustContent + "(元)");
                tvActivityAdjust.setText(adjustAccount);
            } else {
                llAdjustContainer.setVisibility(View.GONE);
                vAdjustLine.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 提现开关
     */
    private void requestWithdrawSwitch(String type) {
        // The request carries only the agent number; the type used afterwards comes from the
        // incomeType field, so the result applies to whichever button was tapped last.
        String userKey = UserManager.getInstance().getAgentNo();
        withdrawPresenter.onSubmit(userKey);
    }

    @Override
    public void showWithdrawSwitch(GetWithdrawFunctionSwitchRsBean.DataBean data) {
        if (data == null) {
            return;
        } else {
            // A switch value of "1" opens the withdraw screen with the stored type and title; any
            // other value shows the server message as an error.
            if ("1".equals(data.getWithdrawSwitch())) {
                bundle = new Bundle();
                bundle.putString("select_key", incomeType);
                bundle.putString("titleContent", titleContent);
                goActivity("/my/WithDrawAct", bundle);
            } else {
                showError(data.getMsg());
            }
        }
    }
}
