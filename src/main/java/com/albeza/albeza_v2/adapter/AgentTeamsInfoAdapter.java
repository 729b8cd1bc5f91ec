/*
 * Fills each row's name view with the team's name from AgentTeamsInfo. The nested entries of a
 * team are bound by AgentSubTeamsInfoAdapter, not here.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the team picker (AgentTeamsAct): the team's name.
 */
public class AgentTeamsInfoAdapter extends SuperAdapter<AgentTeamsInfo> {

    public AgentTeamsInfoAdapter(Context context, List<AgentTeamsInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgentTeamsInfo item) {
        holder.setText(R.id.tv_name, item.getTeam_name());
    }
}
