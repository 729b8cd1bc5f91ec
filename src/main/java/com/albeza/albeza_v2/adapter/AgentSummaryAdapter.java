/*
 * Fills each row with the agent's name and number and a merchant count followed by the unit "户".
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Merchant counts per directly subordinate agent (all-time and today's summary): agent name and
 * number, and the number of merchants.
 */
public class AgentSummaryAdapter extends SuperAdapter<AgentSummaryInfo.DataBean> {

    public AgentSummaryAdapter(Context context, List<AgentSummaryInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgentSummaryInfo.DataBean item) {
        holder.setText(R.id.tv_agent_name, item.getAgentName());
        holder.setText(R.id.tv_agent_no, item.getAgentNo());
        // A missing count shows "0户" instead of "null户"; for example, a count of "12" shows "12户".
        holder.setText(R.id.tv_merchant_count, (item.getMerchantCount() == null ? "0" : item.getMerchantCount()) + "户");
    }
}
