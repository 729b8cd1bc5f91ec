/*
 * Binds each product bean's name and number to the two text views of its row, with no other state
 * kept.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of an agent's business products (AgentProductFragment): product name and number.
 */
public class AgentProductInfoAdapter extends SuperAdapter<AgentProductInfo> {

    public AgentProductInfoAdapter(Context context, List<AgentProductInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgentProductInfo item) {
        holder.setText(R.id.tv_bpName, item.getBpName());
        // Neither value is formatted or null-checked here; each is set as the bean returns it.
        holder.setText(R.id.tv_bpId, item.getBpId());
    }
}
