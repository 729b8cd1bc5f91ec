/*
 * Binds each agent row from AchievementDetailInfo.DataBean, showing the figures as the server
 * sends them. It starts with no data; the screen supplies rows through the SuperAdapter data
 * methods.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Rows of the agent census table (ThreeDatasAgentCensusAct), one per agent: name, trade amount,
 * new and activated merchants.
 */
public class ThreeDatasAgentCensusAdapter extends SuperAdapter<AchievementDetailInfo.DataBean> {

    public ThreeDatasAgentCensusAdapter(Context context) {
        super(context, null, R.layout.item_three_datas_agent_census);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AchievementDetailInfo.DataBean item) {
        String name = item.getAgentName();
        // TextUtils.isEmpty covers both null and "", so an agent with no name is listed by its
        // agentNo.
        holder.setText(R.id.tv_agentName, TextUtils.isEmpty(name) ? item.getAgentNo() : name);
        holder.setText(R.id.tv_transAmount, item.getTransAmount());
        holder.setText(R.id.tv_newMerchantNum, item.getNewMerchantNum());
        holder.setText(R.id.tv_activatedMerchantNum, item.getActivatedMerchantNum());
    }
}
