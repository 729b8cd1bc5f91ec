/*
 * Fills each row with the quota bean's service name and its single, daily and monthly limits. Each
 * value is set as returned, with no formatting, unit or null handling added. The adapter keeps no
 * state beyond the list that SuperAdapter holds.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of an agent's quotas (GetAgentQuotaListFragment): service, and the single, daily and
 * monthly limits.
 */
public class AgentQuotaAdapter extends SuperAdapter<AgentQuotaInfo> {

    public AgentQuotaAdapter(Context context, List<AgentQuotaInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgentQuotaInfo item) {
        holder.setText(R.id.tv_serviceName, item.getServiceName());
        holder.setText(R.id.tv_singleQuota, item.getSingleQuota());
        holder.setText(R.id.tv_dayQuota, item.getDayQuota());
        holder.setText(R.id.tv_monthQuota, item.getMonthQuota());
    }
}
