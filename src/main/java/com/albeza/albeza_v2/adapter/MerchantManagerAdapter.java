/*
 * Fills each merchant row with its name (or its number when the name is empty), the labelled
 * merchant number, and a right-hand label and value. The label and value depend on the sort type
 * last passed to setSortType. onBind reads that type each time a row binds, so rows already on
 * screen only change after the list is refreshed.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.AmountUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the merchant list. The figure at the right follows the list's sort type: this month's
 * trade volume when sorting by the month, the total volume when sorting by the total, otherwise
 * the date the merchant joined.
 */
public class MerchantManagerAdapter extends SuperAdapter<MerchantManagerInfo.DataBean> {

    /**
     * This default contains neither marker tested in onBind, so every row shows the join date
     * until a sort type is set.
     */
    private String sortType = "DEFAULT_ORDER";

    public MerchantManagerAdapter(Context context, List<MerchantManagerInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    public void setSortType(String sortType) {
        // Null is stored as empty so that contains() in onBind never throws; an empty type also
        // falls through to the join date.
        this.sortType = sortType == null ? "" : sortType;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MerchantManagerInfo.DataBean item) {
        String name = item.getMerchantName();
        // Both a null and an empty name fall back to the merchant number.
        holder.setText(R.id.tv_merchant_name, TextUtils.isEmpty(name) ? item.getMerchantNo() : name);
        holder.setText(R.id.tv_merchant_no, "商户编号：" + nonNull(item.getMerchantNo()));
        // CUR_MONTH is tested before TRANS, so a type holding both markers, e.g.
        // "CUR_MONTH_TRANS", shows this month's volume.
        if (sortType.contains("CUR_MONTH")) {
            holder.setText(R.id.tv_label, "本月交易量");
            // The amount is formatted first, then converted to display form, then prefixed with
            // the yuan sign.
            holder.setText(R.id.tv_value, "\u00a5" + AmountUtils.toDisplayAmount(AmountUtils.formatAmount(item.getCurrentTransMoney())));
        } else if (sortType.contains("TRANS")) {
            holder.setText(R.id.tv_label, "累计交易量");
            holder.setText(R.id.tv_value, "\u00a5" + AmountUtils.toDisplayAmount(AmountUtils.formatAmount(item.getAllTransMoney())));
        } else {
            holder.setText(R.id.tv_label, "入网时间");
            holder.setText(R.id.tv_value, nonNull(item.getCreateTime()));
        }
    }

    /**
     * Turns a missing number or date into empty text rather than the word "null".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
