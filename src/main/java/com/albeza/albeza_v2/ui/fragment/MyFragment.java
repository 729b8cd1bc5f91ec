/*
 * Shows the logged-in agent's profile and balances and starts withdrawals. initView fills the
 * profile text from UserManager. Balances arrive through showBalance after each resume and each
 * time the tab becomes visible. The title bar's message icon is rebuilt at setup and on an IntPair
 * event whose first value is 3. A withdraw button records withdrawType and calls needSafeSetup,
 * then either queries the withdraw switch or opens a dialog that leads to safety setup;
 * showWithdrawSwitch then opens the withdraw screen with the recorded type and title.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.model.IntPair;
import com.albeza.albeza_v2.model.IntValue;
import com.albeza.albeza_v2.profit3.ProfitBalancePresenter;
import com.albeza.albeza_v2.profit3.ProfitBalanceView;
import com.albeza.albeza_v2.mvp.withdraw.WithdrawSwitchPresenter;
import com.albeza.albeza_v2.mvp.withdraw.WithdrawSwitchView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;

@PresenterBinding(value = {ProfitBalancePresenter.class, WithdrawSwitchPresenter.class})
@Route(path = "/home/MyFragment")
public class MyFragment extends BaseMvpFragment implements  ProfitBalanceView, WithdrawSwitchView {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_profit_account)
    TextView tv_profit_account;
    @BindView(R.id.tv_activity_subsidy)
    TextView tv_activity_subsidy;
    @BindView(R.id.btn_profit_tx)
    TextView btn_profitTx;
    @BindView(R.id.btn_subsidy_tx)
    Button btn_subsidy_tx;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_my_merName)
    TextView tv_my_merName;
    @BindView(R.id.tv_my_phone)
    TextView tv_my_phone;
    @BindView(R.id.tv_agentNo)
    TextView tv_agentNo;
    @BindView(R.id.hiv_mySettleCard)
    HorizontalItemView hiv_mySettleCard;
    @InjectPresenter
    ProfitBalancePresenter presenter;
    // Built on first use and reused for later prompts.
    private CommomDialog safeDialog;
    /**
     * 财务信息布局，普通人员不可见
     */
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @InjectPresenter
    WithdrawSwitchPresenter withdrawPresenter;
    @BindView(R.id.tv_activity_adjust_label)
    TextView tvActivityAdjustLabel;
    @BindView(R.id.tv_activity_adjust)
    TextView tvActivityAdjust;
    @BindView(R.id.btn_adjust_tx)
    Button btnAdjustTx;
    @BindView(R.id.ctl_adjust_container)
    ConstraintLayout ctlAdjustContainer;
    // 0 means a safe phone still has to be bound, and 1 means a withdraw password still has to be
    // set; needSafeSetup writes it and the dialog's positive button reads it.
    private int safeCheckState = 0;
    private String accumulatedIncome = "0.00";
    private String monthIncome = "0.00";
    private String monthIncomeLabel = "0.00";
    private String shareAccount = "0.00";
    private String activitySubsidy = "0.00";
    private String adjustAccount = "0.00";
    // Type of the last withdraw pressed: "1" profit, "2" subsidy, "3" adjust; it is passed on as
    // select_key.
    private String withdrawType = "1";
    private String withdrawTitle = "";
    // Adjust label from the last balance answer, used as the withdraw title for type "3".
    private String adjustContent = "";
    Unbinder unbinder;
    private String titleContent = "";
    private final String profitAccountLabel = "分润账户";
    private final String subsidyLabel = "活动补贴";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myfragment;
    }

    @Override
    protected void initView() {
        tv_my_merName.setText(UserManager.getInstance().getAgentName());
        if (!TextUtils.isEmpty(UserManager.getInstance().getMobilePhone()))
            tv_my_phone.setText(CommonUtils.formatPhone(UserManager.getInstance().getMobilePhone()));
        // Only "1" and "0" are handled; any other value leaves the role text and the account
        // section as the layout defines them.
        if (TextUtils.equals("1", UserManager.getInstance().getManage())) {  //管理员
            tv_role.setText("管理员");
            ll_account.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("0", UserManager.getInstance().getManage())) {
            tv_role.setText("销售员");
            ll_account.setVisibility(View.GONE);
        }
        String agentNo = UserManager.getInstance().getAgentNo();
        tv_agentNo.setText(String.format("代理商编号：%s", agentNo));
        // The tag holds the bare number, so the clipboard copy leaves out the label prefix.
        tv_agentNo.setTag(agentNo);
    }

    @Subscribe
    public void onEventMessage(IntPair msg) {
        // Only an event whose first value is 3 rebuilds the title bar, which re-reads the pub data
        // for the new-message flag.
        if (msg.getFirst() == 3) {
            initTitleBar();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar.setTitleBg(R.color.white);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setTiteTextViewColor(R.color.unify_text_color4);
        PubDataInfo.DataBean dataBean = UserManager.getInstance().getPubData();
        // With no pub data, the plain message icon is shown.
        if (dataBean != null) {
            if (TextUtils.equals("1", dataBean.getNotice_new_flag())) {  //1-有新消息推送
                titleBar.setRightResource(R.mipmap.msg_new);
            } else {
                titleBar.setRightResource(R.mipmap.msg);
            }
        } else {
            titleBar.setRightResource(R.mipmap.msg);
        }
        titleBar.setRightSecondOnClickListener(view -> onSettingClick(view));
        titleBar.setRightOnClickListener(view -> onNewsClick(view));
    }

    /**
     * 设置
     *
     * @param view
     */
    private void onSettingClick(View view) {
        goActivity("/my/SettingAct");
    }

    /**
     * 消息中心
     *
     * @param view
     */
    private void onNewsClick(View view) {
        goActivity("/home/NewsCenterActivity");
    }

    @OnClick({R.id.ll_income_details, R.id.btn_profit_tx,
            R.id.btn_subsidy_tx, R.id.tv_agentNo, R.id.hiv_mySettleCard, R.id.btn_adjust_tx})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_profit_tx:    //分润提现
                withdrawType = "1";
                // A true result means no setup step is missing, so the withdraw switch is queried;
                // titleContent is set only on this path.
                if (needSafeSetup()) {
                    titleContent = profitAccountLabel;
                    requestWithdraw(withdrawType);
                } else {
                    showSafeDialog();
                }
                break;
            case R.id.btn_subsidy_tx:    //补贴提现
                withdrawType = "2";
                if (needSafeSetup()) {
                    titleContent = subsidyLabel;
                    requestWithdraw(withdrawType);
                } else {
                    showSafeDialog();
                }
                break;
            case R.id.hiv_mySettleCard:    //我的结算卡
                goActivity("/my/MySettleCardAct");
                break;
            case R.id.tv_agentNo:   //代理商编号
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the number held in the tag, not the displayed text.
                cmb.setText((String) tv_agentNo.getTag());
                ToastUtils.show("已复制");
                break;
            case R.id.ll_income_details://收益明细
                goActivity("/my/IncomeAct");
                break;
            case R.id.btn_adjust_tx:
                withdrawType = "3";
                if (needSafeSetup()) {
                    // Adjust withdrawals take their title from the server's adjust label, which
                    // stays "" until a balance answer has shown the adjust section.
                    titleContent = adjustContent;
                    requestWithdraw(withdrawType);
                } else {
                    showSafeDialog();
                }
                break;
        }
    }

    /**
     * 标签可见时加载数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Posts IntValue(2) on the app bus before the balance is reloaded.
            AppBus.getInstance().post(new IntValue(2));
            presenter.loadBalance();
        }
    }

    // Returns true when there is no pub data, or when a safe phone is set and isIs_safe_password()
    // is false. It returns false with safeCheckState 0 when no safe phone is set, or with
    // safeCheckState 1 when the flag is true. The phone check runs first, so a missing phone
    // always gives state 0.
    private boolean needSafeSetup() {
        if (UserManager.getInstance().getPubData() != null) {
            if (TextUtils.isEmpty(UserManager.getInstance().getPubData().getAgent_safe_phone())) {
                safeCheckState = 0;
                return false;
            } else if (UserManager.getInstance().getPubData().isIs_safe_password()) {//绑定了手机号，未设置密码
                safeCheckState = 1;
                return false;
            }
        }
        return true;
    }

    private void showSafeDialog() {
        if (safeDialog == null) {
            safeDialog = CommomDialog.with(mContext);
            safeDialog.setMessage("为了您的资金安全，请先完成安全设置后再进行提现。").setPositiveButton("立即设置");
            safeDialog.setTitleVisible(false);
        }

        // The listener is set on every call, and it reads safeCheckState and withdrawType as they
        // stand when the button is pressed.
        safeDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                switch (safeCheckState) {
                    case 0:     //第一步设置手机号
                        // The phone step also gets withdrawType as select_key.
                        bundle = new Bundle();
                        bundle.putString("select_key", withdrawType);
                        bundle.putString("intent_flag", "SET_SAFE_PHONE");
                        goActivity("/setting/SecSettingStep1Act", bundle);
                        break;
                    case 1:    //设置提现密码
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PASSWORD");
                        goActivity("/setting/UpdateMoneyPwdAct", bundle);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        safeDialog.show();
    }

    @Override
    public void showBalance(ProfitBalanceInfo.DataBean result) {
        if (result == null)
            return;
        // Only the share and subsidy totals are displayed; the other values are kept in fields.
        accumulatedIncome = result.getAccumulated_income();
        monthIncomeLabel = result.getMonth_income();
        shareAccount = result.getShare_account();
        activitySubsidy = result.getActivity_subsidy();
        tv_profit_account.setText(shareAccount);
        tv_activity_subsidy.setText(activitySubsidy);
        // The adjust section appears only when the server sends "1"; otherwise it is hidden and
        // the earlier adjustContent stays as it was.
        if ("1".equals(result.getAdjust_account_isShow())) {
            ctlAdjustContainer.setVisibility(View.VISIBLE);
            adjustContent = result.getAdjust_account_content();
            adjustAccount = result.getAdjust_account();
            tvActivityAdjustLabel.setText(adjustContent + "(元)");
            tvActivityAdjust.setText(adjustAccount);
        } else {
            ctlAdjustContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is also loaded here, in addition to the load when the tab becomes visible.
        presenter.loadBalance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View retView = super.onCreateView(inflater, container, savedInstanceState);

        // Keeping the Unbinder lets onDestroyView release the bound views.
        unbinder = ButterKnife.bind(this, retView);
        return retView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    private void requestWithdraw(String type) {
        String agentNo = UserManager.getInstance().getAgentNo();
        // The switch query carries only the agent number; the withdraw type reaches the next
        // screen through the withdrawType field.
        withdrawPresenter.onSubmit(agentNo);
    }

    @Override
    public void showWithdrawSwitch(GetWithdrawFunctionSwitchRsBean.DataBean result) {
        if (result == null)
            return;
        // Switch "1" opens the withdraw screen with the recorded type and title; any other value
        // shows the server's message as an error.
        if ("1".equals(result.getWithdrawSwitch())) {
            bundle = new Bundle();
            bundle.putString("select_key", withdrawType);
            bundle.putString("titleContent", titleContent);
            goActivity("/my/WithDrawAct", bundle);
        } else {
            showError(result.getMsg());
        }
    }
}
