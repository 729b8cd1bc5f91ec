/*
 * Shows the user's settlement bank cards and handles adding and unbinding them, with each view
 * callback from the five bound presenters feeding back into this activity. On start a bank
 * catalogue is read from SpUtils. Cards delivered to showBankCards are decorated with each bank's
 * logo and background by matching bank codes against that catalogue. Binding, unbinding, catalogue
 * updates and a RESULT_OK return all end by calling bankListPresenter.start() to reload the cards.
 * Adding a card is gated by checkSafetySettings, whose result is kept in safetyStep for the safety
 * dialog's button.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.MyCardAdapater;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.mvp.withdraw.BankListPresenter;
import com.albeza.albeza_v2.mvp.withdraw.BankListView;
import com.albeza.albeza_v2.mvp.withdraw.ConfirmPresenter;
import com.albeza.albeza_v2.mvp.withdraw.ConfirmView;
import com.albeza.albeza_v2.mvp.withdraw.BankCardPresenter;
import com.albeza.albeza_v2.mvp.withdraw.BankCardView;
import com.albeza.albeza_v2.mvp.withdraw.BindCardPresenter;
import com.albeza.albeza_v2.mvp.withdraw.BindCardView;
import com.albeza.albeza_v2.mvp.withdraw.UnbindCardPresenter;
import com.albeza.albeza_v2.mvp.withdraw.UnbindCardView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@PresenterBinding(presenters = {BankCardPresenter.class, BindCardPresenter.class, UnbindCardPresenter.class,
        BankListPresenter.class, ConfirmPresenter.class})
@Route(path = "/my/MySettleCardAct")
public class MySettleCardAct extends BaseMvpActivity implements MyCardAdapater.OnCardActionListener, BankListView,
        ConfirmView, BankCardView, BindCardView, UnbindCardView {
    // Field names differ from their types: bankListPresenter holds the BankCardPresenter,
    // emptyListPresenter the BankListPresenter and addCardPresenter the ConfirmPresenter.
    @InjectPresenter
    BankCardPresenter bankListPresenter;
    @InjectPresenter
    BindCardPresenter cardPresenter;
    @InjectPresenter
    UnbindCardPresenter unbindPresenter;
    @InjectPresenter
    BankListPresenter emptyListPresenter;
    @InjectPresenter
    ConfirmPresenter addCardPresenter;
    private CommomDialog unbindDialog;
    private MyCardAdapater cardAdapter;
    // Bank catalogue used only to decorate cards; it is cached under the "bankInfoList" key and
    // replaced by showBankList.
    private List<BankListInfo.DataBean.BankInfoListBean> bankList;
    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;

    @Override
    protected void initView() {
        mRightTitle.setTextColor(getResources().getColor(R.color.gray_txt_color_1));
        setRightDrawableLeft(R.mipmap.card_add);
    }

    @Override
    protected void eventOnClick() {
        // The right-hand "添加" (add) title goes through the safety check in onAddCardClick.
        setRightTitle("添加", this::onAddCardClick);
    }

    private void onAddCardClick(View view) {
        // When the safety settings are complete, addCardPresenter.cancel() is called; opening the
        // bind screen happens in the ConfirmView callback onConfirmed, not here.
        if (checkSafetySettings()) {
            addCardPresenter.cancel();
        } else {
            showSafetyDialog();
        }
    }

    @Override
    protected void initData() {
        // The adapter starts with no data and reports card clicks and unbind requests back to this
        // activity.
        cardAdapter = new MyCardAdapater(this, null, R.layout.item_my_card_listview, this);
        listView.setAdapter(cardAdapter);
        // 获取银行列表,判断是否为空
        bankList = SpUtils.getList("bankInfoList");
        // With an empty cached catalogue, cards are not requested here; showBankList or
        // clearBankList each call bankListPresenter.start() once the catalogue callback arrives.
        if (CommonUtils.isEmpty(bankList))
            emptyListPresenter.dismiss();
        else
            bankListPresenter.start();
    }

    @Override
    public void onCardClick(BankCardInfo.DataBean bean) {
        // Only a card whose status is exactly "0" reaches cardPresenter.onEntered; a null or other
        // status is ignored.
        if (TextUtils.equals("0", bean.getStatus())) {
            cardPresenter.onEntered(bean.getId());
        }
    }

    @Override
    public void confirmUnbind(BankCardInfo.DataBean bean) {
        // The dialog is built once and reused.
        if (unbindDialog == null)
            unbindDialog = CommomDialog.with(this)
                    .setMessage("是否解除绑定")
                    .setMessageGravity(Gravity.CENTER)
                    .setTitleVisible(false);
        // The listener is replaced on every call so the positive button unbinds the card just
        // tapped; keeping the first listener would keep unbinding the first card.
        unbindDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) throws Exception {
                unbindPresenter.select(bean.getId());
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        // Showing is skipped while the activity is finishing or the dialog is already up, which
        // prevents stacked dialogs and showing on a dying window.
        if (mContext != null &&
                !MySettleCardAct.this.isFinishing() &&
                !unbindDialog.isShowing())
            unbindDialog.show();
    }

    @Override
    public void showBankCards(List<BankCardInfo.DataBean> cards) {
        // A null or empty result still clears the adapter, so stale cards do not stay visible.
        if (CommonUtils.isEmpty(cards)) {
            cardAdapter.clear();
            return;
        }
        // The first card is marked selected before decoration.
        cards.get(0).setSelected(true);
        if (!CommonUtils.isEmpty(bankList)) {
            for (BankCardInfo.DataBean card : cards) {
                for (BankListInfo
                        .DataBean.BankInfoListBean bank :
                        bankList) {
                    // Every card is compared with every catalogue entry; a card with no matching
                    // bank code keeps its own icon and background, and if several entries match,
                    // the last one wins.
                    if (TextUtils.equals(card.getBank_code(), bank.getBankCode())) {
                        card.setIconUrl(bank.getLogo());
                        card.setBgUrl(bank.getBackgroundImg());
                    }
                }
            }
        }
        // Clearing before addAll replaces the list instead of appending duplicates after each
        // reload.
        cardAdapter.clear();
        cardAdapter.addAll(cards);
    }

    @Override
    public void showBindResult(String result) {
        // The result text is shown through showError whatever it says, and the cards are then
        // reloaded.
        showError(result);
        bankListPresenter.start();
    }

    @Override
    public void showUnbindResult(String result) {
        showError(result);
        bankListPresenter.start();
    }

    // 0: safe phone missing, 1: safe password step
    private int safetyStep = -1;
    // Returns true when there is no UserManager instance; the safe phone is checked first, so a
    // missing phone sets step 0 even if the password condition also holds, and step 1 is set when
    // isIs_safe_password() returns true.
    private boolean checkSafetySettings() {
        if (UserManager.getInstance() != null) {
            if (TextUtils.isEmpty(UserManager.getInstance().getPubData().getAgent_safe_phone())) {
                safetyStep = 0;
                return false;
            } else if (UserManager.getInstance().getPubData().isIs_safe_password()) {
                safetyStep = 1;
                return false;
            }
        }
        return true;
    }

    private CommomDialog safetyDialog;
    // Built once; its listener is reassigned on each call, like the unbind dialog.
    private void showSafetyDialog() {
        if (safetyDialog == null)
           safetyDialog = CommomDialog.with(this)
                    .setMessage("为了您的资金安全\n请先完成安全设置后再进行新增\n\n")
                    .setMessageGravity(Gravity.CENTER)
                    .setTitleVisible(false)
                    .setPositiveButton("立即设置");
        safetyDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                bundle = new Bundle();
                // safetyStep picks the settings screen; at its initial -1 the button does nothing.
                switch (safetyStep) {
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
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        if (mContext != null &&
                !MySettleCardAct.this.isFinishing() &&
                !safetyDialog.isShowing())
            safetyDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the cards, whatever the request code; 100 is the code used for the
        // bind screen.
        if (resultCode != RESULT_OK) return;
        bankListPresenter.start();
    }

    @Override
    public void showBankList(List<BankListInfo.DataBean.BankInfoListBean> bank) {
        // A null or empty catalogue leaves the old one and its cache untouched and does not reload
        // cards.
        if (CommonUtils.isEmpty(bank)) return;
        bankList = bank;
        SpUtils.putList(bankList,"bankInfoList");
        bankListPresenter.start();
    }

    @Override
    public void clearBankList() {
        // The catalogue is left as it is; only the cards are reloaded.
        bankListPresenter.start();
    }

    @Override
    public void onConfirmed() {
        // Request code 100 with no extras; onActivityResult reloads the cards when that screen
        // returns RESULT_OK.
        goActivityForResult("/my/BindNewSettleCardAct",null,100);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_card_list;
    }

    @Override
    protected String setTitle() {
        return "我的结算卡";
    }
}
