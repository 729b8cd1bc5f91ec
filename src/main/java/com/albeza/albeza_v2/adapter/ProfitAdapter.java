/*
 * Binds each statement entry's type, time and amount text exactly as received. Only the colour is
 * derived, from the amount's leading sign.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The statement rows of the profit account and activity subsidy tabs (ProfitAccFragment,
 * ActSubsidyFrgament): what the entry was, when, and its amount, an outgoing one ("-...") in the
 * text colour, an incoming one in the theme colour.
 */
public class ProfitAdapter extends SuperAdapter<ProfitAccInfo.DataBean.DetailListBean> {

    public ProfitAdapter(Context context, List<ProfitAccInfo.DataBean.DetailListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ProfitAccInfo.DataBean.DetailListBean item) {
        holder.setText(R.id.tv_profit_type_name, item.getType_name());
        holder.setText(R.id.tv_profit_time, item.getCreate_time());
        String amount = item.getAmount();
        holder.setText(R.id.tv_profit_amount, amount);
        // Decided on the text alone: "-12.50" is outgoing; "12.50" and "+12.50" are incoming. An
        // empty or null amount counts as incoming, and the isEmpty check keeps startsWith from
        // being called on null.
        boolean outgoing = !TextUtils.isEmpty(amount) && amount.startsWith("-");
        // A colour is set on every bind, so a recycled row never keeps the other one.
        holder.setTextColor(R.id.tv_profit_amount, getContext().getResources()
                .getColor(outgoing ? R.color.app_text_primary : R.color.app_theme));
    }
}
