/*
 * Binds each movement record to a row with its time, agent name and device count. Null fields are
 * replaced so no row shows stale or null text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the device movement records (入库 / 出库): time, the other agent and the number of
 * devices. A tap opens the record's SN list (handled by the screen).
 */
public class FlowRecordAdapter extends SuperAdapter<FlowRecordInfo.DataBean> {

    public FlowRecordAdapter(Context context, List<FlowRecordInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FlowRecordInfo.DataBean item) {
        holder.setText(R.id.tv_item_time, item.getCreate_time() == null ? "" : item.getCreate_time());
        holder.setText(R.id.tv_item_agent, item.getAgent_name() == null ? "" : item.getAgent_name());
        // A null count shows as "0台"; otherwise the received count gets the unit appended, for
        // example "12" becomes "12台".
        holder.setText(R.id.tv_item_count, (item.getSn_count() == null ? "0" : item.getSn_count()) + "台");
    }
}
