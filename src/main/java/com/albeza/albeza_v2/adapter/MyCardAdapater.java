/*
 * Shows each settle card: its logo loaded by Glide, the bank, account type, holder name, masked
 * number and the default tag. Taps go to a listener given at construction. The adapter keeps no
 * selection of its own. Each bind wires new click handlers that capture that row's item, so a
 * recycled row always reports the card it currently shows.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.BankCardValidator;
import com.bumptech.glide.Glide;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The settle cards of MySettleCardAct: bank logo and name, account type, masked card number and
 * a "默认" tag on the default card (status "1"). Tapping a card or its unbind button goes to the
 * screen's OnCardActionListener.
 */
public class MyCardAdapater extends SuperAdapter<BankCardInfo.DataBean> {

    /** What the screen does with a tapped card or an unbind request. */
    public interface OnCardActionListener {
        void onCardClick(BankCardInfo.DataBean bean);

        void confirmUnbind(BankCardInfo.DataBean bean);
    }

    /**
     * May be null; both click handlers check it, so taps then do nothing.
     */
    private final OnCardActionListener listener;

    public MyCardAdapater(Context context, List<BankCardInfo.DataBean> items, int layoutResId,
                          OnCardActionListener listener) {
        super(context, items, layoutResId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final BankCardInfo.DataBean item) {
        ImageView icon = holder.findViewById(R.id.iv_bank_icon);
        // The placeholder shows while the url loads. Glide's into() on the same ImageView replaces
        // the request from the row's previous bind.
        Glide.with(mContext).load(item.getIconUrl()).placeholder(R.mipmap.default_bank_icon).into(icon);
        holder.setText(R.id.tv_bank_name, item.getBank_name());
        // Only "1" is a corporate account; any other value, null included, shows as private.
        holder.setText(R.id.tv_account_type, "1".equals(item.getAccount_type()) ? "对公账户" : "对私账户");
        holder.setText(R.id.tv_account_name, item.getAccount_name());
        holder.setText(R.id.tv_card_no, BankCardValidator.formatCardNo(item.getAccount_no()));
        // TextUtils.equals accepts a null status, which hides the tag.
        holder.setVisibility(R.id.tv_default, TextUtils.equals("1", item.getStatus()) ? View.VISIBLE : View.GONE);
        // Set again on every bind so the lambda holds the item now shown, not the one the recycled
        // row held before.
        holder.setOnClickListener(R.id.ll_card, v -> {
            if (listener != null) listener.onCardClick(item);
        });
        holder.setOnClickListener(R.id.tv_unbind, v -> {
            if (listener != null) listener.confirmUnbind(item);
        });
    }
}
