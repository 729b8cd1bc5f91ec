/*
 * Binds the saved limits of an onboarded merchant, read only. The card type is named through
 * CardTypes, and a missing amount shows as a dash.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The service limits of an onboarded merchant, read only.
 */
public class ServiceQuotaDetailAdapter extends SuperAdapter<InsertMerDetailInfo.DataBean.MerServiceQuotaListBean> {

    public ServiceQuotaDetailAdapter(Context context, List<InsertMerDetailInfo.DataBean.MerServiceQuotaListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InsertMerDetailInfo.DataBean.MerServiceQuotaListBean item) {
        holder.setText(R.id.tv_service_name, item.getService_name());
        // CardTypes.name turns the card type into display text, the same way the other service
        // adapters do.
        holder.setText(R.id.tv_card_type, CardTypes.name(mContext, item.getCard_type()));
        holder.setText(R.id.tv_single_min, orDash(item.getSingle_min_amount()));
        holder.setText(R.id.tv_single_count, orDash(item.getSingle_count_amount()));
        holder.setText(R.id.tv_single_day, orDash(item.getSingle_day_amount()));
    }

    private static String orDash(String s) {
        // Only null becomes "--"; an empty string shows as empty.
        return s == null ? "--" : s;
    }
}
