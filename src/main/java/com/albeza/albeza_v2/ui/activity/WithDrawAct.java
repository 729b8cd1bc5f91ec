/*
 * Runs the withdrawal screen, where the user picks a bank card, types an amount, sees the fee and
 * the net amount, and submits after a security step. initView reads select_key from the launching
 * intent to set the title and passes it to the main presenter. It then makes sure bank info is
 * available, from the SpUtils cache or the BankListPresenter step, before
 * bankListPresenter.start() runs, so that showBankCards can give each card a logo by bank code.
 * Cash info from showCashInfo drives the withdrawable amount, the fee hint and the submit checks.
 * Submission ends with an encrypted password passed to getPresenter().remove, and a result sent to
 * showDepositResult opens an agreement dialog that must be read and checked before
 * getPresenter().choose runs.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.crypto.CryptoUtils;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.textpassword.PassValitationPopwindow;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.bean.WithdrawCashInfo;
import com.albeza.albeza_v2.bean.WithdrawDepositRsBean;
import com.albeza.albeza_v2.mvp.withdraw.BankCardPresenter;
import com.albeza.albeza_v2.mvp.withdraw.BankCardView;
import com.albeza.albeza_v2.mvp.withdraw.BankListPresenter;
import com.albeza.albeza_v2.mvp.withdraw.BankListView;
import com.albeza.albeza_v2.mvp.withdraw.ConfirmPresenter;
import com.albeza.albeza_v2.mvp.withdraw.ConfirmView;
import com.albeza.albeza_v2.mvp.withdraw.StatusPresenter;
import com.albeza.albeza_v2.mvp.withdraw.StatusView;
import com.albeza.albeza_v2.mvp.withdraw.WithdrawPresenter;
import com.albeza.albeza_v2.mvp.withdraw.WithdrawView;
import com.albeza.albeza_v2.ui.view.BankCardPickerBuilder;
import com.albeza.albeza_v2.util.ClickGuard;
import com.albeza.albeza_v2.util.FeeCalculator;
import com.albeza.albeza_v2_yunsbhb.R;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link WithDrawAct} 提现页面 */
@PresenterBinding(value = {WithdrawPresenter.class, BankCardPresenter.class, BankListPresenter.class,//
        ConfirmPresenter.class, StatusPresenter.class})
@Route(path = "/my/WithDrawAct")
public class WithDrawAct extends BaseMvpActivity<WithdrawPresenter> implements View.OnClickListener, BankListView,
        ConfirmView, StatusView, WithdrawView, BankCardView, BankCardPickerBuilder.OnCardAddListener,
        BankCardPickerBuilder.OnCardSelectListener {

    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_all_name)
    TextView tvAllName;
    @BindView(R.id.btn_tx)
    Button btn_tx;
    @BindView(R.id.tv_tixian_all)
    TextView tv_tixian_all;
    @BindView(R.id.tv_hint)
    TextView tv_hint;// 手续费以及到帐金额提示
    @BindView(R.id.tv_txmoney)
    TextView tv_txmoney;
    @BindView(R.id.tv_txretentionmoney)
    TextView tv_txretentionmoney;
    @BindView(R.id.rl_tixian_back)
    RelativeLayout rlTixianBack;
    @BindView(R.id.tv_freezeAmount)
    TextView tv_freezeAmount;
    @BindView(R.id.tv_preFreezeAmount)
    TextView tv_preFreezeAmount;
    @BindView(R.id.tv_AmountToBeAdjusted)
    TextView tvAmountToBeAdjusted;

    // Passed to showFeeHint as both fee and amount, so the hint shows a zero fee and a zero net
    // amount when the box is empty, cannot be parsed, or cash info has just been rendered.
    private String defaultAmount = "0.00";

    // Null until showCashInfo delivers data; the fee hint, the withdraw-all button and submit all
    // check for null. renderCashInfo replaces its available balance with the amount left after
    // retention.
    private WithdrawCashInfo cashInfo = null;
    // Withdrawal kind from the select_key extra. It picks the title, only '2' shows the retained
    // amount, and '3' accepts only account_type '1' cards and skips the securityPresenter step.
    private String selectKey;
    // showBankCards clears and refills this same list object, and this object is what setData
    // hands to the card picker.
    private List<BankCardInfo.DataBean> bankCardList = new ArrayList<>();
    // Card used for submission and for the agreement step; null until showBankCards or
    // onCardSelect sets it, and submit stops while it is null.
    private BankCardInfo.DataBean selectedCard = null;
    // Built on the first tap of the card row and reused after that; onConfirmed dismisses it and
    // sets it to null, so the next tap builds a new one.
    private BankCardPickerBuilder cardPicker;
    // Used only to copy logo and background URLs onto cards whose bank code matches; it is also
    // stored under the SpUtils key bankInfoList.
    private List<BankListInfo.DataBean.BankInfoListBean> bankInfoList;

    // Its start() is called from initView when bank info is cached, from showBankList, from
    // clearBankList, and on request code 100 in onActivityResult.
    @InjectPresenter
    BankCardPresenter bankListPresenter;
    // Its dismiss() is called only from initView, when no bank info is cached.
    @InjectPresenter
    BankListPresenter bankCardPresenter;
    // Set by needsSafeSetup: 0 makes the dialog button open safe-phone setup and 1 opens
    // safe-password setup; the starting value -1 makes the button do nothing.
    private int safeCheckType = -1;
    private CommomDialog commomDialog;

    // Its cancel() runs from onCardAdd when needsSafeSetup returns true.
    @InjectPresenter
    ConfirmPresenter addCardPresenter;
    // Its confirm() runs from setMofityeYzm, before password entry, for kinds other than '3' when
    // the card has account_type '1'.
    @InjectPresenter
    StatusPresenter securityPresenter;
    // agreementRead is set only from the agreement page result (request 110) and must be true
    // before the box can be checked; agreementChecked must be true before the dialog submits.
    // showAgreementDialog resets both each time it opens.
    private boolean agreementRead = false;
    private boolean agreementChecked = false;
    // Extra titleContent, used only for kind '3', in the title and in the message shown when a
    // card is rejected.
    private String titleContent = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Without extras nothing is sent to the presenter and selectKey stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectKey = extras.getString("select_key", "");//1:分润提现，2：活动补贴
            // getString with a default turns a missing key into an empty string; that value is
            // sent to the presenter and gets the subsidy title from the else branch.
            getPresenter().select(selectKey);
            if ("1".equals(selectKey)) {
                setTitle("分润提现");
            } else if ("3".equals(selectKey)) {
                titleContent = extras.getString("titleContent", "");
                setTitle(titleContent + "提现");
            } else {
                setTitle("活动补贴提现");
            }
        }
        // The cache decides the order. With no cached bank info the BankListPresenter step runs
        // first; otherwise the card step starts at once.
        bankInfoList = SpUtils.getList("bankInfoList");
        if (CommonUtils.isEmpty(bankInfoList)) {
            bankCardPresenter.dismiss();
        } else {
            bankListPresenter.start();
        }

    }

    @Override
    protected void eventOnClick() {
        btn_tx.setOnClickListener(this);
        tv_tixian_all.setOnClickListener(this);
        rlTixianBack.setOnClickListener(this);
        // The right title button opens the withdrawal record route through onRecordClick.
        setRightTitle("提现记录", this::onRecordClick);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box resets the hint to 0.00. Text that BigDecimal cannot parse, such as
                // "." alone, also resets it. No fee hint is shown until cashInfo has arrived.
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    if (cashInfo != null) {
                        BigDecimal txAmount;
                        try {
                            txAmount = new BigDecimal(trim);
                        } catch (NumberFormatException e) {
                            showFeeHint(defaultAmount, defaultAmount);
                            return;
                        }
                        // Example: typing '100' when FeeCalculator returns 2 gives a hint with fee
                        // 2 and net amount 98.
                        BigDecimal fee = FeeCalculator.calculateFee(cashInfo, txAmount);
                        // Both values are turned into strings here and parsed again as doubles
                        // inside showFeeHint.
                        showFeeHint(fee.toString(), txAmount.toString());
                    }
                } else {
                    showFeeHint(defaultAmount, defaultAmount);
                }
            }
        });
    }

    private void onRecordClick(View view) {
        goActivity("/my/WithdrawRecordAct");
    }

    /**
     * 提示留存金额
     */
    private void showRetainAmount(String isDef, String amount) {
        // The view is shown only when default_status is '1' and the kind is '2'; in every other
        // case it is hidden but keeps its space. An empty amount leaves the view visible with
        // whatever text it already had.
        if (!TextUtils.isEmpty(isDef) && TextUtils.equals(isDef, "1") && TextUtils.equals(selectKey, "2")) {
            tv_txretentionmoney.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(amount)) {
                SpannableStringBuilder showContent = new SpanUtils().append("留存金额:")
                        .append(AmountUtils.formatAmount(amount))
                        .setForegroundColor(getResources().getColor(R.color.unify_txt_normal)).append("元")
                        .create();
                tv_txretentionmoney.setText(showContent);
            }
        } else {
            tv_txretentionmoney.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 提示手续费以及到帐金额
     *
     * @param fee       手续费
     * @param txAmount: 提现金额
     */
    private void showFeeHint(String fee, String txAmount) {
        // Both strings go through Double.parseDouble, so callers must pass numeric text. Net =
        // amount − fee; for example '100' and '2.5' give 97.5.
        double fuAmount = Double.parseDouble(txAmount);
        double feeAmount = Double.parseDouble(fee);
        fuAmount = fuAmount - feeAmount;
        String string = String.format("提现手续费为%s元,到账金额为%s元", AmountUtils.formatAmount(fee),
                AmountUtils.formatAmount(fuAmount));
        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(string)
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17)).create();
        tv_hint.setText(spannableStringBuilder);
    }

    @Override
    public void showCashInfo(WithdrawCashInfo cashInfo) {
        // A null result is ignored, so any earlier cash info stays on screen and in use.
        if (cashInfo == null)
            return;
        this.cashInfo = cashInfo;
        renderCashInfo(this.cashInfo);
    }

    @Override
    public void showDepositSuccess(String successMsg) {
        ToastUtils.show(successMsg);
        // The message is shown first and the screen closes 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void showDepositFailure(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showDetail(String providerName, String providerCode) {
        // Submits the selected card id, the kind, the provider code from this callback and the
        // amount as typed; selectedCard must still be set here.
        String string = et_money.getText().toString().trim();
        getPresenter().apply(selectedCard.getId(), selectKey, providerCode, string);
    }


    /**
     * 渲染提现信息
     *
     * @param bean
     */
    private void renderCashInfo(WithdrawCashInfo bean) {

        // Example: balance 100.00 with retention 30 gives 70.00 withdrawable, while retention 120
        // gives 0 instead of a negative amount.
        BigDecimal money = bean.getAvaliBalance();//取可用余额
        // retain_amount comes as a string and is parsed as a double, so it must be numeric text.
        BigDecimal retainAmount = BigDecimal.valueOf(Double.parseDouble(bean.getRetain_amount()));//取留存金额
        // 留存金额大于可用余额，则默认可提现金额为0， 否则可提现金额 = 可用余额 - 留存金额
        if(money.compareTo(retainAmount) < 0){
            money = BigDecimal.valueOf(0.00);
        }else {
            money = money.subtract(retainAmount);
        }

        // 可提现金额
        String re = AmountUtils.formatAmount(money.toString());
        SpannableStringBuilder showContent = new SpanUtils().append("可提现金额:")
                .append(re)
                .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                .append("元").create();

        // The net amount is written back into cashInfo. Withdraw-all and the over-limit check then
        // use the amount after retention, not the raw balance.
        cashInfo.setAvaliBalance(money);
        tv_txmoney.setText(showContent);

        // 已冻结
        if (bean.getFreeze_amount().compareTo(BigDecimal.ZERO) != 0) {
            String freezeAmount = AmountUtils.formatAmount(bean.getFreeze_amount().toString());
            SpannableStringBuilder freezeAmtStr = new SpanUtils().append("已冻结:")
                    .append(freezeAmount)
                    .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                    .append("元").create();
            tv_freezeAmount.setVisibility(View.VISIBLE);
            tv_freezeAmount.setText(freezeAmtStr);
        }
        // 预冻结
        if (bean.getPre_freeze_amount().compareTo(BigDecimal.ZERO) != 0) {
            // The separator depends on the frozen line: if it is visible and has text the prefix
            // is ',  预冻结:', otherwise ' 预冻结:'. That is why this block must run after the frozen
            // block.
            String prefix = tv_freezeAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tv_freezeAmount.getText().toString().trim()) ? ",  预冻结:" : " 预冻结:";
            String preFreezeAmount = AmountUtils.formatAmount(bean.getPre_freeze_amount().toString());
            SpannableStringBuilder preAmtStr = new SpanUtils().append(prefix)
                    .append(preFreezeAmount)
                    .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                    .append("元").create();
            tv_preFreezeAmount.setVisibility(View.VISIBLE);
            tv_preFreezeAmount.setText(preAmtStr);
        } else {
            tv_preFreezeAmount.setVisibility(View.GONE);
        }

        // 待调账
        com.orhanobut.logger.Logger.d("initdata()==" + new Gson().toJson(bean));
        // Shown only when the show flag is '1' and the amount is above zero. It gets the comma
        // prefix if either earlier line is visible and has text.
        BigDecimal amountToBeAdjusted = bean.getPre_adjust_account();
        if ("1".equals(bean.getPre_adjust_account_isShow()) && amountToBeAdjusted.compareTo(BigDecimal.ZERO) > 0) {
            String prefix = tv_freezeAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tv_freezeAmount.getText().toString().trim())||tv_preFreezeAmount.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tv_preFreezeAmount.getText().toString().trim()) ? ",  待调账:" : " 待调账:";
            com.orhanobut.logger.Logger.d("initdata()==待调账显示");
            String aft_AmountToBeAdjusted = AmountUtils.formatAmount(bean.getPre_adjust_account().toString());
            SpannableStringBuilder prefreezestr = new SpanUtils().append(prefix)
                    .append(aft_AmountToBeAdjusted)
                    .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                    .append("元").create();
            tvAmountToBeAdjusted.setVisibility(View.VISIBLE);
            tvAmountToBeAdjusted.setText(prefreezestr);
        } else {
            com.orhanobut.logger.Logger.d("initdata()==待调账隐藏");
            tvAmountToBeAdjusted.setVisibility(View.GONE);
        }

        // Each render sets the fee hint back to zero values, whatever is typed in the box.
        showFeeHint(defaultAmount, defaultAmount);
        //只有select_key为2时才显示留存金额
        showRetainAmount(bean.getDefault_status(), bean.getRetain_amount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tx:
                // The checks run in this order: card, cash info, empty text, number format, fee,
                // balance. The first one that fails shows its message and ends the click.
                if (selectedCard == null) {
                    showError("请选择提现银行卡");
                    break;
                }
                if (cashInfo == null) {
                    showError("提现数据异常,请稍后重试!");
                    break;
                }
                String money = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showError("提现金额不能为空");
                    break;
                }
                BigDecimal txAmount;
                try {
                    txAmount = new BigDecimal(money);
                } catch (NumberFormatException e) {
                    showError("提现金额格式不正确");
                    break;
                }
                BigDecimal fee = FeeCalculator.calculateFee(cashInfo, txAmount);
                // The amount must be greater than the fee. With a fee of 2, '2' is rejected and
                // '2.01' passes.
                if (!TextUtils.isEmpty(fee.toString()) &&  Double.parseDouble(money) <= Double.parseDouble(fee.toString())) {
                    showError("提现金额小于手续费");
                    break;
                }
                // Compares against the available balance already reduced by retention, for example
                // 70.00 for a 100.00 balance with 30 retained.
                if (Double.parseDouble(money) > Double.parseDouble(cashInfo.getAvaliBalance().toString())) {
                    showError("提现金额超过可提现金额");
                    break;
                }
                String accountType = selectedCard == null ? "" : selectedCard.getAccount_type();
                // Kinds other than '3' with an account_type '1' card go through
                // securityPresenter.confirm() first, and password entry then opens from
                // showStatus. Every other case opens password entry directly.
                if (!"3".equals(selectKey) && TextUtils.equals(accountType, "1")) {
                    setMofityeYzm();
                } else {
                    verifyPassword();
                }
                break;
            case R.id.tv_tixian_all:
                if (cashInfo == null)
                    break;
                // Fills in the full withdrawable amount; the TextWatcher then updates the fee hint
                // for it.
                et_money.setText(AmountUtils.formatAmount(cashInfo.getAvaliBalance().toString()));
                et_money.setSelection(et_money.getText().length());//将光标移至文字末尾
                et_money.clearFocus();
                // The keyboard is hidden after focus is cleared, and focus is then enabled again
                // so the box can still be edited.
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
                break;
            case R.id.rl_tixian_back:
                // The picker takes bankCardList, this activity as select and add listener, the row
                // as anchor and the current kind when it is built.
                if (cardPicker == null) {
                    cardPicker = BankCardPickerBuilder.with(this)//
                            .setData(bankCardList)//
                            .setOnSelectListener(this)//
                            .setShowAdd(this)//
                            .setTargetView(rlTixianBack)//
                            .setType(selectKey)//提现类型
                            .Build();

                }
                cardPicker.show();
                break;
        }
    }

    private void setMofityeYzm() {
        securityPresenter.confirm();
    }

    private void verifyPassword() {
        ActivityUtils.hideSoftKeyboard(WithDrawAct.this);
        // The popup is anchored to the submit button. The password is encrypted with CryptoUtils
        // before getPresenter().remove; if encryption throws, the stack trace is printed and
        // nothing is submitted.
        new PassValitationPopwindow(mContext, btn_tx, new PassValitationPopwindow.OnInputNumberCodeCallback() {
            @Override
            public void onInputNumberCodeSuccess(String userPwd) {
                try {
                    String s1 = CryptoUtils.encrypt(userPwd);
                    getPresenter().remove(s1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCardSelect(BankCardInfo.DataBean bean) {
        // For kind '3' only account_type '1' cards are accepted; a rejected choice keeps the card
        // selected before.
        if (bean == null)
            return;
        //select_key为3时只能选择对公账户
        if ("3".equals(selectKey) && !"1".equals(bean.getAccount_type())) {
            showError(titleContent + "仅支持提现至对公账户,请重新选择");
            return;
        }
        selectedCard = bean;
        if (selectedCard == null)
            return;
        String bankName = selectedCard.getBank_name();
        String accountName = selectedCard.getAccount_name();
        String bankNumber = selectedCard.getAccount_no();

        // The label shows the bank name, then the account name and number inside parentheses.
        String endBabkNo = accountName + " " + bankNumber;

        tvAllName.setText(bankName + "(" + endBabkNo + ")");
        //银行卡
        com.bumptech.glide.Glide.with(mContext).load(selectedCard.getIconUrl())//
                .placeholder(R.mipmap.default_bank_icon).into(ivBankIcon);
    }

    @Override
    public void showBankList(List<BankListInfo.DataBean.BankInfoListBean> data) {
        // The list is kept in memory and saved through SpUtils, so later visits skip the
        // BankListPresenter step; the card step starts after that.
        bankInfoList = data;
        SpUtils.putList(bankInfoList, "bankInfoList");
        bankListPresenter.start();
    }

    @Override
    public void clearBankList() {
        // The card step still runs without bank info; cards then get no icon or background URLs.
        bankListPresenter.start();
    }

    @Override
    public void showBankCards(List<BankCardInfo.DataBean> data) {
        // A null or empty result shows '请选择' and keeps the previous list and selection.
        if (CommonUtils.isEmpty(data)) {
            tvAllName.setText("请选择");
            return;
        }
        bankCardList.clear();
        bankCardList.addAll(data);
        if (!CommonUtils.isEmpty(bankInfoList)) {
            // Every card is checked against every bank info entry by bank code; if several entries
            // match, the last one wins.
            for (BankCardInfo.DataBean bean : bankCardList) {
                for (BankListInfo.DataBean.BankInfoListBean bankListBean : bankInfoList) {
                    if (TextUtils.equals(bean.getBank_code(), bankListBean.getBankCode())) {
                        bean.setIconUrl(bankListBean.getLogo());
                        bean.setBgUrl(bankListBean.getBackgroundImg());
                    }
                }
            }
        }
        //默认读取对公卡
        if ("3".equals(selectKey)) {
            for (BankCardInfo.DataBean dataBean : bankCardList) {
                if ("1".equals(dataBean.getAccount_type())) {
                    selectedCard = dataBean;
                    break;
                }
            }
        } else {
            selectedCard = bankCardList.get(0);
        }
        if (selectedCard == null)
            return;
        String bankName = selectedCard.getBank_name();
        String accountName = selectedCard.getAccount_name();
        String bankNumber = selectedCard.getAccount_no();

        String endBabkNo = accountName + " " + bankNumber;

        tvAllName.setText(bankName + "(" + endBabkNo + ")");
        //银行卡
        com.bumptech.glide.Glide.with(mContext).load(selectedCard.getIconUrl())//
                .placeholder(R.mipmap.default_bank_icon).into(ivBankIcon);

    }

    @Override
    public void onCardAdd() {
        // If needsSafeSetup returns true, addCardPresenter.cancel() runs. Otherwise safeCheckType
        // is already set and the setup dialog opens.
        if (needsSafeSetup()) {
            addCardPresenter.cancel();
        } else {
            showSafeSetupDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are ignored, including request 100, so cards are reloaded only
        // when the binding page returns data.
        if (data == null)
            return;
        switch (requestCode) {
            case 100:
                //绑卡页面返回
                bankListPresenter.start();
                break;
            case 110:
                // The agreement page reports whether it was viewed; only this lets the box be
                // checked.
                agreementRead = data.getBooleanExtra("isAgreementLook", false);
                break;
        }
    }

    private boolean needsSafeSetup() {
        // Returns true when there is no user instance, or when a safe phone is set but
        // is_safe_password is false. Returns false with type 0 when no safe phone is set, and with
        // type 1 when both are set.
        if (UserManager.getInstance() == null)
            return true;
        if (TextUtils.isEmpty(UserManager.getInstance().getPubData().getAgent_safe_phone())) {//暂未设置安全手机号
            safeCheckType = 0;
        } else if (UserManager.getInstance().getPubData().isIs_safe_password()) {
            safeCheckType = 1;
        } else
            return true;
        return false;
    }

    private void showSafeSetupDialog() {
        // The dialog is built once and reused. The listener is set again on every call, and show
        // is skipped while the screen is finishing or the dialog is already open.
        if (commomDialog == null)
            commomDialog = CommomDialog.with(this).setMessage("为了您的资金安全\n请先完成安全设置后再进行新增\n\n").setMessageGravity(Gravity.CENTER)//
                    .setTitleVisible(false)//
                    .setPositiveButton("立即设置");
        commomDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View view) {
                // The target is picked from safeCheckType when the button is tapped, not when the
                // dialog was built.
                switch (safeCheckType) {
                    case 0:
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PHONE");
                        goActivity("/setting/SecSettingStep1Act", bundle);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PASSWORD");
                        goActivity("/setting/UpdateMoneyPwdAct", bundle);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNegativeClick(View view) {

            }
        });
        if (mContext != null && !isFinishing() && !commomDialog.isShowing()) {
            commomDialog.show();
        }
    }

    @Override
    public void onConfirmed() {
        // Dropping the picker means the next tap builds a new one from the refreshed bankCardList.
        // The binding page uses request code 100, which onActivityResult handles.
        if (cardPicker != null) {
            cardPicker.dismiss();
            cardPicker = null;
        }
        goActivityForResult("/my/BindNewSettleCardAct", 100);
    }

    @Override
    protected String setTitle() {
        return "提现";
    }

    @Override
    public void showStatus(Boolean isOpen) {
        // isOpen is only logged; password entry opens whatever its value is.
        if (isOpen != null)
            com.orhanobut.logger.Logger.d("showFunctionSwitch:" + isOpen);
        verifyPassword();
    }

    @Override
    public void showCheckSuccess(String data) {
        ToastUtils.show(data);
    }

    @Override
    public void showCheckError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showDepositResult(WithdrawDepositRsBean.DataBean data) {
        if (data == null)
            return;
        showAgreementDialog(data);
    }

    /**
     * 显示协议dialog
     * */
    public void showAgreementDialog(WithdrawDepositRsBean.DataBean bean) {
        // Both flags are reset for each deposit result, so every new dialog must be read and
        // checked again.
        agreementRead = false;
        agreementChecked = false;
        String agreementName = bean.getAgreementName();
        String agreementUrl = bean.getAgreementUrl();
        String acqName = bean.getAcqName();
        final CommomDialog dialog = CommomDialog.with(mContext);
        dialog.setView(R.layout.dialog_agreement_commom)//
                .setViewListener(new CommomDialog.ContentViewListener() {
                    @Override
                    public void onView(View view) {
                        TextView submitTv = view.findViewById(R.id.submit);
                        TextView cancelTv = view.findViewById(R.id.cancel);
                        Button bt_agreement = view.findViewById(R.id.bt_agreement);
                        bt_agreement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unchecking is always allowed; checking needs agreementRead to be
                                // true.
                                if (agreementChecked) {
                                    bt_agreement.setBackgroundResource(R.mipmap.icon_gx_normal);
                                    agreementChecked = false;
                                } else {
                                    if (!agreementRead) {
                                        ToastUtils.show("请先阅读协议内容后再进行勾选");
                                        return;
                                    } else {
                                        bt_agreement.setBackgroundResource(R.mipmap.icon_gx_select);
                                        agreementChecked = true;
                                    }
                                }
                            }
                        });
                        TextView tv_agreement_title = view.findViewById(R.id.tv_agreement_title);
                        tv_agreement_title.setText(buildAgreementText(WithDrawAct.this, bean));

                        // LinkMovementMethod makes the ClickableSpan respond to taps, and the
                        // transparent highlight removes the pressed tint.
                        tv_agreement_title.setMovementMethod(LinkMovementMethod.getInstance());
                        tv_agreement_title.setHighlightColor(getResources().getColor(android.R.color.transparent));
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        submitTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Calls getPresenter().choose with the card id and acqName only
                                // when the box is checked; if no card is selected, the dialog
                                // stays open.
                                if (agreementChecked) {
                                    if (selectedCard == null)
                                        return;
                                    dialog.dismiss();
                                    getPresenter().choose(selectedCard.getId(), acqName);
                                } else {
                                    ToastUtils.show("请先阅读协议内容后再进行勾选");
                                }
                            }
                        });


                    }
                })//
                .show();
    }

    private SpannableStringBuilder buildAgreementText(Activity activity, WithdrawDepositRsBean.DataBean bean) {
        String agreementName = bean.getAgreementName();
        String agreementUrl = bean.getAgreementUrl();
        // The text reads '我已阅读并同意' followed by the agreement name in 《》, and only the name is
        // clickable.
        String agreement = "《" + agreementName + "》";
        String str = "我已阅读并同意";
        SpannableStringBuilder spannable = new SpanUtils().append(str)//
                .setForegroundColor(activity.getResources().getColor(R.color.unify_text_color12)).setFontSize(14, true)//
                .append(agreement)//
                .setSpans(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {

                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // ClickGuard drops rapid repeat taps. The current read flag is passed to
                        // the web page, and its answer comes back as request 110.
                        if (!ClickGuard.isValidClick())
                            return;
                        com.orhanobut.logger.Logger.d("========点击了协议");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", agreementName);
                        bundle.putString("canps_query", agreementUrl);
                        bundle.putString("intent_flag", "canps_query");
                        bundle.putBoolean("isAgreementLook", agreementRead);
                        goActivityForResult("/my/WebViewAgreementAct", bundle, 110);
                    }
                })//
                .setForegroundColor(activity.getResources().getColor(R.color.unify_bg)).setFontSize(14, true)//
                .create();
        return spannable;
    }


}
