/*
 * Binds profit-share beans and decides, on each bind, whether the modify row is shown and
 * tappable, using the directChild flag set by the screen. Taps go to an optional listener with the
 * tapped view and the row's bean. The flag is read only while binding, so after setDirectChild the
 * screen must refresh the list for rows already drawn.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.allen.library.SuperTextView;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of an agent's profit shares (AgentShareReteListFragment): product and service, profit
 * mode, cost, share and effective date. Only a direct sub-agent's share may be changed, so the
 * "修改分润" row answers taps (to the OnProfitClickListener) only when directChild is set.
 */
public class AgentSeparateInfoAdapter extends SuperAdapter<AgentShareRateInfo> {

    public interface OnProfitClickListener {
        void onProfitClick(SuperTextView temp, AgentShareRateInfo bean);
    }

    /**
     * Defaults to false, so until it is set no row shows the modify entry.
     */
    private boolean directChild;
    private String parentId;
    private OnProfitClickListener onProfitClickListener;

    public AgentSeparateInfoAdapter(Context context, List<AgentShareRateInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    public void setDirectChild(boolean directChild) {
        this.directChild = directChild;
    }

    /** The parent of the agent whose shares these are (kept for the rows' owner check). */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setOnProfitClickListener(OnProfitClickListener listener) {
        this.onProfitClickListener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final AgentShareRateInfo item) {
        String bpName = item.getBpName();
        String serviceName = item.getServiceName();
        // A null or empty product name falls back to the service name, so the first view is filled
        // whenever a service name exists.
        holder.setText(R.id.tv_bpName, TextUtils.isEmpty(bpName) ? serviceName : bpName);
        holder.setText(R.id.tv_serviceName, serviceName);
        holder.setText(R.id.tv_profitType, item.getProfitTypeZh());
        holder.setText(R.id.tv_costRate, item.getCostRate());
        // A percent sign is appended to the share as returned; for example, 30 shows "30%".
        holder.setText(R.id.tv_shareProfitPercent, item.getShareProfitPercent() + "%");
        holder.setText(R.id.tv_efficientDate, item.getEfficientDate());

        final SuperTextView stvModify = holder.findViewById(R.id.stv_modify);
        if (directChild) {
            stvModify.setVisibility(View.VISIBLE);
            stvModify.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                @Override
                public void onClickListener(SuperTextView superTextView) {
                    // The listener is read at tap time, so a setOnProfitClickListener made after
                    // binding still takes effect.
                    if (onProfitClickListener != null) {
                        onProfitClickListener.onProfitClick(superTextView, item);
                    }
                }
            });
        } else {
            stvModify.setVisibility(View.GONE);
            // Clearing the listener means the recycled view no longer holds a callback bound to an
            // earlier row's item.
            stvModify.setOnSuperTextViewClickListener(null);
        }
    }
}
