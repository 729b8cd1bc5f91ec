/*
 * Shows a list of SN strings, one per row, in the caller's layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of a movement record's SN list: one SN each (a tap copies it, handled by the screen).
 */
public class DevFlowDetailAdapter extends SuperAdapter<String> {

    public DevFlowDetailAdapter(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        // A null entry shows as empty text instead of being passed on as null.
        holder.setText(R.id.tv_item_sn, item == null ? "" : item);
    }
}
