/*
 * Fills each row's name view with the sub-team entry's name. Items are TeamEntryBean entries
 * nested in AgentTeamsInfo, and the adapter holds no state of its own.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the sub-team picker (AgentSubTeamsAct): the sub-team's name.
 */
public class AgentSubTeamsInfoAdapter extends SuperAdapter<AgentTeamsInfo.TeamEntryBean> {

    public AgentSubTeamsInfoAdapter(Context context, List<AgentTeamsInfo.TeamEntryBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgentTeamsInfo.TeamEntryBean item) {
        holder.setText(R.id.tv_name, item.getTeam_entry_name());
    }
}
