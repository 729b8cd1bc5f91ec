/*
 * Binds each bank card bean. Glide loads the logo from the bean's icon URL, the text views get the
 * name, the holder and the formatted number, and a tick marks the selected card.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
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
 * Rows of the bank card picker: bank logo, bank name, holder and masked card number, and a tick
 * on the selected card.
 */
public class BankCardSelectAdapter extends SuperAdapter<BankCardInfo.DataBean> {

    public BankCardSelectAdapter(Context context, List<BankCardInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BankCardInfo.DataBean item) {
        ImageView icon = holder.findViewById(R.id.iv_bank_icon);
        // The placeholder shows until the image arrives. Calling into() on a recycled view
        // replaces any load still pending for that view.
        Glide.with(mContext).load(item.getIconUrl()).placeholder(R.mipmap.default_bank_icon).into(icon);
        holder.setText(R.id.tv_bank_name, item.getBank_name());
        // Holder and number are joined by a single space; formatting of the number is left to
        // BankCardValidator.formatCardNo.
        holder.setText(R.id.tv_card_info, item.getAccount_name() + " " + BankCardValidator.formatCardNo(item.getAccount_no()));
        // INVISIBLE rather than GONE keeps the tick's space, so rows line up whether or not they
        // are selected.
        holder.setVisibility(R.id.iv_check, item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
