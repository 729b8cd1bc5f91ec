/*
 * Binds agent list beans to their name, number, phone, time and mark views. Data is loaded in two
 * ways: setDatas swaps the whole list, and addDatas appends to it.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the agent list (AgentListActivity): name, number, phone, creation time, and a mark on
 * direct sub-agents.
 */
public class AgentManagerInfoAdapter extends SuperAdapter<AgentManagerInfo.DataBean.ListBean> {

    public AgentManagerInfoAdapter(Context context, List<AgentManagerInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /** Shows this page in place of the rows shown so far. */
    public void setDatas(List<AgentManagerInfo.DataBean.ListBean> list) {
        // replaceAll drops the current rows. Using addDatas here instead would keep the rows of
        // the earlier load.
        replaceAll(list);
    }

    /** Appends a further page. */
    public void addDatas(List<AgentManagerInfo.DataBean.ListBean> list) {
        addAll(list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgentManagerInfo.DataBean.ListBean item) {
        holder.setText(R.id.tv_agentName, item.getAgentName());
        holder.setText(R.id.tv_agentNo, item.getAgentNo());
        holder.setText(R.id.tv_mobilephone, item.getMobilephone());
        holder.setText(R.id.tv_createTime, item.getCreateTime());
        // The mark is set to GONE rather than skipped, because a recycled row may have shown it
        // for an earlier agent.
        holder.setVisibility(R.id.tv_directChild, item.isDirectChild() ? View.VISIBLE : View.GONE);
    }
}
