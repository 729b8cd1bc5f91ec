/*
 * Lets the user pick filters for the withdrawal record list (one bank card, a settle status and a
 * start and end date) and returns them to the caller as result extras. On opening it restores the
 * previous choices from bundle and fills the card picker once bank cards arrive. It needs the bank
 * list first so each card can carry its bank's logo and background. A cache hit, showBankList and
 * clearBankList all lead to screenPresenter.start, whose cards arrive in showBankCards. Confirm
 * checks the date pair and finishes with RESULT_OK, while reset restores the defaults without
 * leaving the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.mvp.withdraw.BankCardPresenter;
import com.albeza.albeza_v2.mvp.withdraw.BankCardView;
import com.albeza.albeza_v2.mvp.withdraw.BankListPresenter;
import com.albeza.albeza_v2.mvp.withdraw.BankListView;
import com.albeza.albeza_v2.ui.view.BankCardPickerBuilder;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@PresenterBinding(presenters = {BankCardPresenter.class, BankListPresenter.class})
@Route(path = "/my/WithdrawRecordScreenAct")
public class WithdrawRecordScreenAct extends BaseMvpActivity
        implements View.OnClickListener, BankListView,BankCardView, BankCardPickerBuilder.OnCardSelectListener{


    @BindView(R.id.rbtn_successed)
    RadioButton rbtn_successed;
    @BindView(R.id.rbtn_doing)
    RadioButton rbtn_doing;
    @BindView(R.id.rbtn_failed)
    RadioButton rbtn_failed;
    @BindView(R.id.ctl_select_card)
    ConstraintLayout ctl_select_card;
    @BindView(R.id.tv_accountInfo)
    TextView tv_accountInfo;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;

    @InjectPresenter
    BankCardPresenter screenPresenter;
    @InjectPresenter
    BankListPresenter bankListPresenter;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    private LinearLayout entryDateLayout;
    private EditText startDateInput;
    private EditText endDateInput;

    private BankCardPickerBuilder cardPicker;

    private final int defaultSettleStatus = 0;
    private final int noSelection = -1;
    private List<BankCardInfo.DataBean> bankCards = new ArrayList<>();
    private List<BankListInfo.DataBean.BankInfoListBean> bankList;

    // Filter state sent back on confirm; restoreFilters sets these from bundle or to defaults, and
    // the card picker and radio group change them afterwards.
    private String cardId = "-1";
    private String cardInfo = "";
    private String bankIconUrl = "";
    // 0 means no status; 1, 2 and 3 come from the successed, doing and failed buttons.
    private int settleStatus = 0;
    private String startTime = "";
    private String endTime = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_record_screen;
    }

    @Override
    protected void initView() {
        entryDateLayout = (LinearLayout) getViewById(R.id.entry_date);
        startDateInput = entryDateLayout.findViewById(R.id.input_1);
        endDateInput = entryDateLayout.findViewById(R.id.input_2);

        startDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        startDateInput.setHint("开始时间");

        endDateInput.setBackgroundColor(getResources().getColor(R.color.white));
        endDateInput.setHint("结束时间");

        // Not focusable in touch mode, so a tap runs the click listener that opens the date picker
        // instead of bringing up the keyboard.
        startDateInput.setFocusableInTouchMode(false);
        endDateInput.setFocusableInTouchMode(false);

        bankList = SpUtils.getList("bankInfoList");
        if (CommonUtils.isEmpty(bankList))
            bankListPresenter.dismiss();
        else
            screenPresenter.start();

    }

    @Override
    protected void initData() {
        // Type 0 restores the filters passed in through bundle.
        restoreFilters(0);
    }

    @Override
    protected void eventOnClick() {

        ctl_select_card.setOnClickListener(this);

        setRightTitle("重置",this::onResetClick);
        btn_confirm.setOnClickListener(this);

        startDateInput.setOnClickListener(this::onStartDateClick);
        endDateInput.setOnClickListener(this::onEndDateClick);

        radioGroup.setOnCheckedChangeListener(this::onSettleStatusChanged);
    }

    private void onResetClick(View view) {
        restoreFilters(-1);
    }

    private void onStartDateClick(View view) {
        DateUtils.showDatePicker(mContext, this::setStartDate);
    }

    private void setStartDate(Date date, View v) {

        // The same yyyy-MM-dd form that the record screen extends with times of day.
        String time = DateUtils.format(date, "yyyy-MM-dd");

        startDateInput.setText(time);
    }

    private void onEndDateClick(View view) {
        DateUtils.showDatePicker(mContext, this::setEndDate);
    }

    private void setEndDate(Date date, View v) {

        String time = DateUtils.format(date, "yyyy-MM-dd");

        endDateInput.setText(time);
    }

    // Receives the checked button's id, not an index. After clearCheck it gets -1, which matches
    // no case, so settleStatus keeps the value set before.
    private void onSettleStatusChanged(RadioGroup group, int position) {
        switch (position) {
            case R.id.rbtn_successed:
                settleStatus = 1;
                break;
            case R.id.rbtn_doing:
                settleStatus = 2;
                break;
            case R.id.rbtn_failed:
                settleStatus = 3;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ctl_select_card:// 银行卡选择
                // Tapping does nothing until the cards have arrived.
                if(CommonUtils.isEmpty(bankCards))
                    return ;

                // The picker is built on the first tap and reused afterwards.
                if(cardPicker == null)
                    cardPicker = BankCardPickerBuilder.with(this)
                            .setData(bankCards).setOnSelectListener(this)
                            .setTargetView(ctl_select_card)
                            .Build();

                cardPicker.show();

                break;
            case R.id.btn_confirm:
                // Both dates may be empty, but not just one of them.
                startTime = startDateInput.getText().toString();
                endTime = endDateInput.getText().toString();

                if(!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                    showError("请选择提现结束时间");
                    return;
                }

                if(TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    showError("请选择提现开始时间");
                    return;
                }

                // Keys match those WithdrawRecordAct.onActivityResult reads; it keeps these extras
                // as its bundle and passes them back, so restoreFilters finds cardInfoStr and
                // bankIconUrl for redisplay on the next opening.
                Intent intent = new Intent();
                intent.putExtra("cardId", cardId);
                intent.putExtra("cardInfoStr", cardInfo);
                intent.putExtra("bankIconUrl", bankIconUrl);
                intent.putExtra("settleStatus", settleStatus);
                intent.putExtra("createTimeStart", startTime);
                intent.putExtra("createTimeEnd", endTime);

                setResult(RESULT_OK, intent);

                finish();
                break;
        }
    }


    /**
     * @param type 0: 恢复记录、-1：重置
     */
    private void restoreFilters(int type) {

        // Type 0 takes each value from bundle with a default; any other type uses the defaults, so
        // cardId becomes empty and the card text becomes the all-cards label.
        cardId = type == 0 ? bundle.getString("cardId", "") : "";
        cardInfo = type == 0 ? bundle.getString("cardInfoStr", "全部") : "全部";
        bankIconUrl = type == 0 ? bundle.getString("bankIconUrl", "") : "";
        settleStatus = type == 0 ? bundle.getInt("settleStatus", 0) : 0;
        startTime = type == 0 ? bundle.getString("createTimeStart", "") : "";
        endTime = type == 0 ? bundle.getString("createTimeEnd", "") : "";

        tv_accountInfo.setText(cardInfo);
        // The icon shows only when restoring a saved card that had an icon URL.
        iv_bank_icon.setVisibility(type == 0 && !TextUtils.isEmpty(bankIconUrl) ? View.VISIBLE : View.GONE);

        if (type == 0 && !TextUtils.isEmpty(bankIconUrl))
            ((RequestBuilder) Glide.with(mContext).load(bankIconUrl).placeholder(R.mipmap.default_bank_icon)).into(iv_bank_icon);

        startDateInput.setText(startTime);
        endDateInput.setText(endTime);

        // Relies on the radio children being in status order, so status 2 clicks child 1.
        // performClick checks that button and, with the listener attached, sets the same status
        // again; reset and status 0 clear the check instead.
        if (type != 0 || settleStatus == 0)
            radioGroup.clearCheck();
        else
            radioGroup.getChildAt(settleStatus - 1).performClick();
    }


    @Override
    protected String setTitle() {
        return "筛选";
    }

    @Override
    public void showBankCards(List<BankCardInfo.DataBean> records) {
        // An empty answer keeps the cards already held.
        if(CommonUtils.isEmpty(records))
            return;

        //需要把当前有icon背景图等的银行卡地址以及银行信息进行比对，不然没有图标
        if(!CommonUtils.isEmpty(bankList))
            for(BankCardInfo.DataBean cur : records)
                for(BankListInfo.DataBean.BankInfoListBean one : bankList)
                    if(TextUtils.equals(cur.getBank_code(), one.getBankCode())) {
                        cur.setIconUrl(one.getLogo());
                        cur.setBgUrl(one.getBackgroundImg());
                    }

        // Cleared and refilled in place rather than replaced.
        bankCards.clear();
        bankCards.addAll(records);
    }

    @Override
    public void showBankList(List<BankListInfo.DataBean.BankInfoListBean> list) {
        if(CommonUtils.isEmpty(list))
            return;

        bankList = list;
        SpUtils.putList(bankList, "bankInfoList");

        // Cards are requested only after the bank list is saved, so showBankCards can match
        // against it.
        screenPresenter.start();
    }

    @Override
    public void clearBankList() {
        // Cards are still requested, and are matched against whatever bankList holds.
        screenPresenter.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCardSelect(BankCardInfo.DataBean model) {

        // A null selection leaves the current card unchanged.
        if(model == null)
            return ;

        cardId = model.getId();
        bankIconUrl = model.getIconUrl();
        // The icon is shown for any selection, with default_bank_icon as the placeholder while
        // Glide loads it.
        iv_bank_icon.setVisibility(View.VISIBLE);
        ((RequestBuilder) Glide.with(mContext).load(bankIconUrl)
                .placeholder(R.mipmap.default_bank_icon)).into(iv_bank_icon);

        // Text form is the bank name, then the account name and number in parentheses; it goes
        // back as cardInfoStr for redisplay.
        cardInfo =  model.getBank_name() + "(" + model.getAccount_name()+ " " + model.getAccount_no() + ")";
        tv_accountInfo.setText(cardInfo);
    }
}
