/*
 * Fills each row's name view with the product's name from BpInfo.DataBean. Selection and taps are
 * left to the list's owner, and no state is held here.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Business products to choose from, by name.
 */
public class BpTypeAdapter extends SuperAdapter<BpInfo.DataBean> {

    public BpTypeAdapter(Context context, List<BpInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BpInfo.DataBean item) {
        holder.setText(R.id.tv_name, item.getBpName());
    }
}
