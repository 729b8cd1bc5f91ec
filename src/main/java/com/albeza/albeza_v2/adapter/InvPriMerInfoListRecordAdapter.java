/*
 * Binds each invited merchant to a row with five fields copied straight from the bean.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The invited merchants of GetInvPriMerInfoRecordFragment: merchant and its number, its phone,
 * when it was bound and its state.
 */
public class InvPriMerInfoListRecordAdapter extends SuperAdapter<InviteFriendsInfo.DataBean.ListBean> {

    public InvPriMerInfoListRecordAdapter(Context context, List<InviteFriendsInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InviteFriendsInfo.DataBean.ListBean item) {
        // Text is passed as received; the state comes already named in the account_status_zh
        // field.
        holder.setText(R.id.tv_inv_merchant_name, item.getMerchant_name());
        holder.setText(R.id.tv_inv_merchant_no, item.getMerchant_no());
        holder.setText(R.id.tv_inv_phone, item.getMobile_phone());
        holder.setText(R.id.tv_inv_time, item.getCreate_time());
        holder.setText(R.id.tv_inv_status, item.getAccount_status_zh());
    }
}
