/*
 * Binds each option's value, description and tick straight from the OptionTypeInfo. The adapter
 * keeps no selection, so whoever changes isChecked must refresh the list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of a choice popup: the option's text, its description, and a tick on the chosen one.
 */
public class OptionTypeAdapter extends SuperAdapter<OptionTypeInfo> {

    public OptionTypeAdapter(Context context, List<OptionTypeInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OptionTypeInfo item) {
        holder.setText(R.id.tv_name, item.getValue());
        holder.setText(R.id.tv_sub_name, item.getDescription());
        // A null or empty description removes the sub line, so the row shrinks to one line.
        holder.setVisibility(R.id.tv_sub_name, TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
        // INVISIBLE keeps the tick's space, so the text does not shift when the choice moves.
        holder.setVisibility(R.id.iv_check, item.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
