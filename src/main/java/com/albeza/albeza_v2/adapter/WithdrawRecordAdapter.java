/*
 * Binds each withdrawal record. Glide loads the bank logo, the bank label is built from the name
 * and the formatted card number, and the settle status code is mapped to a label and a colour.
 * clearAll empties the list before a fresh load is added.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.BankCardValidator;
import com.bumptech.glide.Glide;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the withdrawal records: bank logo, bank and masked card number, time, amount and the
 * settle status (1 success, 2 processing, 3 failed).
 */
public class WithdrawRecordAdapter extends SuperAdapter<WithdrawRecordInfo.DataBean.ListBean> {

    public WithdrawRecordAdapter(Context context, List<WithdrawRecordInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /** Empties the list (page 1 of a new load). */
    public void clearAll() {
        clear();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawRecordInfo.DataBean.ListBean item) {
        ImageView icon = holder.findViewById(R.id.iv_bank_icon);
        // Glide ties the request to mContext and shows default_bank_icon until the logo arrives.
        // Loading into the same ImageView replaces the request from the row it showed before.
        Glide.with(mContext).load(item.getIconUrl()).placeholder(R.mipmap.default_bank_icon).into(icon);
        // A null bank name becomes "", so the label then starts at the bracket around the card
        // number.
        String bankName = item.getBank_name() == null ? "" : item.getBank_name();
        holder.setText(R.id.tv_bank_name, bankName + "(" + BankCardValidator.formatCardNo(item.getAccount_no()) + ")");
        holder.setText(R.id.tv_create_time, item.getCreate_time());
        holder.setText(R.id.tv_money, AmountUtils.formatAmount(item.getMoney()) + "元");
        holder.setText(R.id.tv_settle_status, statusText(item.getSettle_status()));
        // Both colours are set explicitly because rows are recycled. Only status 3 uses
        // color_E9A648; 1, 2 and any other value use color_333333.
        holder.setTextColor(R.id.tv_settle_status, mContext.getResources().getColor(
                "3".equals(item.getSettle_status()) ? R.color.color_E9A648 : R.color.color_333333));
    }

    private static String statusText(String status) {
        if ("1".equals(status)) return "提现成功";
        if ("2".equals(status)) return "处理中";
        if ("3".equals(status)) return "提现失败";
        // Any other code, null included, shows no label.
        return "";
    }
}
