/*
 * Binds each area string to its row and lets the row's delete mark remove that string from the
 * adapter's own list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of picked areas (MerchantAreaActivity): the area's name and a delete mark that takes it off
 * the list.
 */
public class AreaListAdapter extends SuperAdapter<String> {

    public AreaListAdapter(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final String item) {
        holder.setText(R.id.tv_area, item);
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the string, not the position, so removal goes by value and
                // still hits the right entry after other rows have shifted.
                remove(item);
            }
        });
    }
}
