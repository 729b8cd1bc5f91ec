/*
 * Binds each application's name, number and date, and a status name. The name is found by matching
 * the numeric audit status against the verify_status_value array and taking the entry at the same
 * index in verify_status. The status colour is chosen separately, straight from the number.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the special-merchant application list: merchant name, review status (named from the
 * verify_status arrays; a rejected application, status 3, shows in red and can be opened again),
 * application number and date.
 */
public class ReceivingMerchantEntryAdapter extends SuperAdapter<AcqMerInfo.DataBean.ListBean> {

    public ReceivingMerchantEntryAdapter(Context context, List<AcqMerInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AcqMerInfo.DataBean.ListBean item) {
        holder.setText(R.id.tv_merchant_name, item.getMerchant_name() == null ? "" : item.getMerchant_name());
        holder.setText(R.id.tv_acq_into_no, "进件编号：" + (item.getAcq_into_no() == null ? "" : item.getAcq_into_no()));
        holder.setText(R.id.tv_create_time, "进件日期：" + (item.getCreate_time() == null ? "" : item.getCreate_time()));
        // The int becomes its decimal text (3 becomes "3") because the array values are strings.
        String status = String.valueOf(item.getAudit_status());
        String[] names = mContext.getResources().getStringArray(R.array.verify_status);
        String[] values = mContext.getResources().getStringArray(R.array.verify_status_value);
        String name = "";
        // Bounded by the shorter array, so extra entries in either one are ignored. No match
        // leaves the status blank. The loop does not break, so if a value appears twice the later
        // name wins.
        for (int i = 0; i < values.length && i < names.length; i++) {
            if (TextUtils.equals(values[i], status)) {
                name = names[i];
            }
        }
        holder.setText(R.id.tv_status, name);
        int color;
        // Statuses 3 and 2 each have their own colour; every other value, including one with no
        // name, gets the third colour.
        if (item.getAudit_status() == 3) {
            color = R.color.unify_text_color13;
        } else if (item.getAudit_status() == 2) {
            color = R.color.unify_text_color17;
        } else {
            color = R.color.color_E9A648;
        }
        // Set on every bind so a recycled row does not keep the previous status's colour.
        holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(color));
    }
}
