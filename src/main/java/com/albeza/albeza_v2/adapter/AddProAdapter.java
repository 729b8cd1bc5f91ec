/*
 * Binds each business product's name and remark and sets its check box from a map that the screen
 * owns and edits through getCheckedMap().
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the business products a new agent may apply for (AddAgentStep3Act): a check box, the
 * product's name and remark. Which products are checked is kept in a map keyed by bp id that the
 * screen edits; refreshList() redraws the boxes after it did.
 */
public class AddProAdapter extends SuperAdapter<AgentBpInfo> {

    /**
     * Keyed by bp id and kept in insertion order. A product with no entry, or with a false entry,
     * is drawn unchecked.
     */
    private final Map<String, Boolean> checkedMap = new LinkedHashMap<>();

    public AddProAdapter(Context context, List<AgentBpInfo> items) {
        super(context, items, R.layout.item_add_agent_pro);
    }

    /**
     * Returns the field itself, so edits made through it show on the next bind; call refreshList()
     * to redraw.
     */
    public Map<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void refreshList() {
        notifyDataSetHasChanged();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgentBpInfo item) {
        holder.setText(R.id.tv_bpName, item.getBp_name());
        holder.setText(R.id.tv_remark, item.getRemark());
        Boolean checked = checkedMap.get(item.getBp_id());
        // A missing key yields null, so the null check keeps unboxing from throwing.
        holder.setChecked(R.id.cb_check, checked != null && checked);
    }
}
