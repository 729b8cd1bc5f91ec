/*
 * Binds each DataInfo to a row with its name and optional sub-name. A tick shows when the item's
 * checked flag is set; the flag is kept on the item, not in the adapter.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of a data choice list: name, sub-name, and a tick on the chosen one.
 */
public class DataAdapter extends SuperAdapter<DataInfo> {

    public DataAdapter(Context context, List<DataInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, DataInfo item) {
        holder.setText(R.id.tv_name, item.getDataName());
        holder.setText(R.id.tv_sub_name, item.getSubDataName());
        // GONE drops an empty sub-name from the layout so it leaves no blank line.
        holder.setVisibility(R.id.tv_sub_name, TextUtils.isEmpty(item.getSubDataName()) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the tick's space on every row, so the text stays in the
        // same place whether or not the row is chosen.
        holder.setVisibility(R.id.iv_check, item.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
