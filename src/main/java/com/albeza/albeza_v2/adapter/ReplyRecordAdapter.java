/*
 * Binds each reply's fields straight into its row. Only the address line is built, from the
 * province and city plus the trade address.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The replies of one work order (ReplyRecordActivity): when it was made, its result, the
 * merchant, the cardholder, where the trade took place and the remark.
 */
public class ReplyRecordAdapter extends SuperAdapter<ReplayRecordInfo.ListBean> {

    public ReplyRecordAdapter(Context context, List<ReplayRecordInfo.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ReplayRecordInfo.ListBean item) {
        holder.setText(R.id.tv_record_time, item.getCreate_time());
        holder.setText(R.id.tv_record_result, item.getReply_result());
        holder.setText(R.id.tv_record_mer_name, item.getMer_name());
        holder.setText(R.id.tv_record_cardholder, item.getCard_person_name());
        // The cardholder's mobile fills its own view beside the name.
        holder.setText(R.id.tv_record_cardholder_phone, item.getCard_person_mobile());
        // Joined with one space: "X" and "Y" give "X Y"; a null trade address gives "X ".
        holder.setText(R.id.tv_record_address, item.getProvince_city() + " " + nonNull(item.getTrans_address()));
        holder.setText(R.id.tv_record_remark, item.getReply_remark());
    }

    /**
     * Keeps the address line from ending in the word "null".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
