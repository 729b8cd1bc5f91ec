/*
 * Binds each business product to a row with its name and remark. A check or uncheck image follows
 * the product's select flag, which the caller sets.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Business products a new merchant can be onboarded with; the selected one is ticked.
 */
public class MerProductAdapter extends SuperAdapter<MerProductInfo.DataBean> {

    public MerProductAdapter(Context context, List<MerProductInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MerProductInfo.DataBean item) {
        holder.setText(R.id.tv_bp_name, item.getBp_name());
        holder.setText(R.id.tv_remark, item.getRemark());
        // The image comes from the bean on every bind, so a recycled row never keeps another
        // product's tick.
        holder.setImageResource(R.id.iv_check, item.isSelect() ? R.mipmap.check : R.mipmap.uncheck);
    }
}
