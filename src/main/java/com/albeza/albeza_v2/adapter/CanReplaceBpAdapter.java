/*
 * Fills each row's name view with a replacement product's name from the CanReplaceBpListBean
 * nested in BpInfo.DataBean. No state or click handling lives here.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The products a merchant's product can be changed to, by name.
 */
public class CanReplaceBpAdapter extends SuperAdapter<BpInfo.DataBean.CanReplaceBpListBean> {

    public CanReplaceBpAdapter(Context context, List<BpInfo.DataBean.CanReplaceBpListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BpInfo.DataBean.CanReplaceBpListBean item) {
        holder.setText(R.id.tv_name, item.getBpName());
    }
}
