/*
 * Binds the saved rates of an onboarded merchant, read only: the service, the card type named
 * through CardTypes, and the rate and capping with null shown as "--".
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The service rates of an onboarded merchant, read only.
 */
public class ServiceRateDetailAdapter extends SuperAdapter<InsertMerDetailInfo.DataBean.MerServiceRateListBean> {

    public ServiceRateDetailAdapter(Context context, List<InsertMerDetailInfo.DataBean.MerServiceRateListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InsertMerDetailInfo.DataBean.MerServiceRateListBean item) {
        holder.setText(R.id.tv_service_name, item.getService_name());
        holder.setText(R.id.tv_card_type, CardTypes.name(mContext, item.getCard_type()));
        // Only null gets a dash, so an empty rate shows blank.
        holder.setText(R.id.tv_rate, item.getRate() == null ? "--" : item.getRate());
        holder.setText(R.id.tv_capping, item.getCapping() == null ? "--" : item.getCapping());
    }
}
