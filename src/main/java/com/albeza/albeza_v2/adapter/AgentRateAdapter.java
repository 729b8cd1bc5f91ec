/*
 * Fills each row with the rate bean's product, service, rate and cap exactly as returned. No
 * percent sign or unit is added here, unlike the share column of the profit-share rows, and the
 * adapter keeps no state of its own.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentRateInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of an agent's rates (AgentRateListragment): product, service, rate and cap.
 */
public class AgentRateAdapter extends SuperAdapter<AgentRateInfo> {

    public AgentRateAdapter(Context context, List<AgentRateInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgentRateInfo item) {
        holder.setText(R.id.tv_bpName, item.getBpName());
        holder.setText(R.id.tv_serviceName, item.getServiceName());
        holder.setText(R.id.tv_rate, item.getRate());
        holder.setText(R.id.tv_capping, item.getCapping());
    }
}
