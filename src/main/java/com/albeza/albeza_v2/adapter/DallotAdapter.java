/*
 * Fills each work-order row by copying six fields of a SurveyOrderInfo.ListBean into TextViews.
 * The caller picks the layout, which must hold all six view ids.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The work orders (调单) of DallotListActivity: order number and its reply status, order type,
 * merchant, when it was created and the reply deadline.
 */
public class DallotAdapter extends SuperAdapter<SurveyOrderInfo.ListBean> {

    public DallotAdapter(Context context, List<SurveyOrderInfo.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, SurveyOrderInfo.ListBean item) {
        // Fields go to setText exactly as received. Codes such as the reply status and the order
        // type code are shown raw, not turned into names.
        holder.setText(R.id.tv_dallot_order_no, item.getOrder_no());
        holder.setText(R.id.tv_dallot_reply_status, item.getReply_status());
        holder.setText(R.id.tv_dallot_order_type, item.getOrder_type_code());
        holder.setText(R.id.tv_dallot_merchant_no, item.getMerchant_no());
        holder.setText(R.id.tv_dallot_create_time, item.getCreate_time());
        holder.setText(R.id.tv_dallot_reply_end_time, item.getReply_end_time());
    }
}
