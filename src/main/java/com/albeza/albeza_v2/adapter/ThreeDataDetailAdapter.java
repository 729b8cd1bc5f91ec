/*
 * Shows one row per day, copying each day's date and figures into text views as received. The
 * terminal column is shown only while agentFiltered is true; setAgentFiltered switches it and
 * rebinds every row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the monthly third-party data detail (ThreeDataDetailAct), one per day: trade amount,
 * merchants, activated merchants and, while an agent filter is set, terminals.
 */
public class ThreeDataDetailAdapter extends SuperAdapter<ThreeDataDetaiIsInfo.DataBean.DetailsBean> {

    /**
     * False until set, so the terminal column starts hidden.
     */
    private boolean agentFiltered;

    public ThreeDataDetailAdapter(Context context, List<ThreeDataDetaiIsInfo.DataBean.DetailsBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    public void setAgentFiltered(boolean agentFiltered) {
        this.agentFiltered = agentFiltered;
        // Visibility is applied only in onBind, so every row has to rebind before the change
        // shows.
        notifyDataSetHasChanged();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ThreeDataDetaiIsInfo.DataBean.DetailsBean item) {
        holder.setText(R.id.tv_date, item.getDateStr());
        holder.setText(R.id.tv_transSum, item.getTransSum());
        holder.setText(R.id.tv_merchantSum, item.getMerchantSum());
        holder.setText(R.id.tv_activatedMerchantSum, item.getActivatedMerchantSum());
        // The terminal text is filled even while the column is hidden, so turning the filter on
        // needs only the visibility change.
        holder.setText(R.id.tv_terminalSum, item.getTerminalSum());
        holder.setVisibility(R.id.tv_terminalSum, agentFiltered ? View.VISIBLE : View.GONE);
    }
}
