/*
 * Binds each onboarding record to a row with labelled fields. The merchant status code is turned
 * into a name through paired resource arrays. The "修改" link hands the row's bean to the listener,
 * which edits the application.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the onboarding list: merchant, product, phone, SN, status and date, and a "修改" link
 * that hands the row to the OnInsertClickListener (editing the application).
 */
public class MerInfoAdapter extends SuperAdapter<MerInfo.DataBean.ListBean> {

    public interface OnInsertClickListener {
        void onInsertClick(MerInfo.DataBean.ListBean item);
    }

    /**
     * May be null; taps are then ignored.
     */
    private final OnInsertClickListener insertClickListener;

    public MerInfoAdapter(Context context, List<MerInfo.DataBean.ListBean> items, int layoutResId,
                          OnInsertClickListener insertClickListener) {
        super(context, items, layoutResId);
        this.insertClickListener = insertClickListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final MerInfo.DataBean.ListBean item) {
        String name = item.getMerchant_name();
        // An empty merchant name falls back to the merchant number, so the title line is never
        // blank while a number exists.
        holder.setText(R.id.tv_merchant_name, TextUtils.isEmpty(name) ? nonNull(item.getMerchant_no()) : name);
        holder.setText(R.id.tv_status, statusName(item.getMerchant_status()));
        // nonNull keeps the labels from showing the word "null" when a field is missing.
        holder.setText(R.id.tv_merchant_no, "商户编号：" + nonNull(item.getMerchant_no()));
        holder.setText(R.id.tv_bp_name, "业务产品：" + nonNull(item.getBp_name()));
        holder.setText(R.id.tv_mobilephone, "手机号码：" + nonNull(item.getMobilephone()));
        holder.setText(R.id.tv_sn, "SN：" + nonNull(item.getSn()));
        holder.setText(R.id.tv_create_time, nonNull(item.getCreate_time()));
        // The listener is set again on every bind, so a recycled row always passes its current
        // bean.
        holder.setOnClickListener(R.id.tv_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertClickListener != null) {
                    insertClickListener.onInsertClick(item);
                }
            }
        });
    }

    /**
     * The name of a merchant status from the merchantstate arrays ("1" 正常, "2" 冻结, "3" 注销).
     */
    private String statusName(String status) {
        // Empty status shows blank, not a raw code.
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        String[] names = mContext.getResources().getStringArray(R.array.merchantstate_type);
        String[] values = mContext.getResources().getStringArray(R.array.merchantstate_value);
        // The loop stops at the shorter array. A code not found in the arrays is returned as it
        // came, for example "9" shows as "9".
        for (int i = 0; i < values.length && i < names.length; i++) {
            if (status.equals(values[i])) {
                return names[i];
            }
        }
        return status;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
