/*
 * Binds each income record bean's merchant name and number, time and state label as returned, and
 * shows the amount as a gain.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The income records of CjtInComeRecordFragment: merchant and its number, the amount earned,
 * when it was recorded and its state.
 */
public class CJTInComeInfoListAdapter extends SuperAdapter<TransactionIncomeInfo.DataBean.ListBean> {

    public CJTInComeInfoListAdapter(Context context, List<TransactionIncomeInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransactionIncomeInfo.DataBean.ListBean item) {
        holder.setText(R.id.tv_cjt_merchant_name, item.getMerchant_name());
        holder.setText(R.id.tv_cjt_merchant_no, item.getMerchant_no());
        // A plus sign is always prepended; for example, an amount of 5.00 reads "+5.00". The value
        // itself is not formatted.
        holder.setText(R.id.tv_cjt_amount, "+" + item.getPrizes_amount());
        holder.setText(R.id.tv_cjt_time, item.getCreate_time());
        // The state is the bean's ready-made label; no code-to-text mapping happens here.
        holder.setText(R.id.tv_cjt_status, item.getAccount_status_zh());
    }
}
