/*
 * Binds each transaction row. The amount goes through AmountUtils, the status code becomes a
 * readable name taken from two parallel string arrays, and null text fields show as empty.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.AmountUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the transaction list: merchant, time, type, status and the amount (sent in fen, shown in
 * yuan). A tap opens the order's detail (handled by the screen).
 */
public class TransDetailAdapter extends SuperAdapter<TransDetailInfo.DataBean.PageBeanBean> {

    public TransDetailAdapter(Context context, List<TransDetailInfo.DataBean.PageBeanBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransDetailInfo.DataBean.PageBeanBean item) {
        // Falls back to the order number when the merchant name is null or empty.
        holder.setText(R.id.tv_item_merchant, TextUtils.isEmpty(item.getMerchant_name()) ? item.getOrder_no() : item.getMerchant_name());
        holder.setText(R.id.tv_item_time, text(item.getTrans_time()));
        holder.setText(R.id.tv_item_type, text(item.getTrans_type_zh()));
        holder.setText(R.id.tv_item_status, statusText(item.getTrans_status()));
        holder.setText(R.id.tv_item_amount, AmountUtils.toDisplayAmount(AmountUtils.toYuan(item.getTrans_amount())));
    }

    /** The status's name among the trade-status options (trans_state_type by trans_state_value). */
    private String statusText(String status) {
        // The arrays are parallel: the name at index i belongs to the value at index i.
        String[] names = mContext.getResources().getStringArray(R.array.trans_state_type);
        String[] values = mContext.getResources().getStringArray(R.array.trans_state_value);
        // The search starts at index 1, so the entry at index 0 is never returned. A status with
        // no match shows its raw value, or "" when it is null.
        for (int i = 1; i < values.length; i++) {
            if (values[i].equals(status)) {
                return names[i];
            }
        }
        return text(status);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
