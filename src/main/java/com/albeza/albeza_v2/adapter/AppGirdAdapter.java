/*
 * Binds each grid entry's icon resource and name, then chooses its badge from a single count
 * value.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The App tab grid: icon, name, and a badge: the count when it is positive, a dot when it is -1.
 */
public class AppGirdAdapter extends SuperAdapter<ShopInfo> {

    public AppGirdAdapter(Context context, List<ShopInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ShopInfo item) {
        holder.setImageResource(R.id.iv_app_icon, item.getImg());
        holder.setText(R.id.tv_app_name, item.getName());
        int count = item.getCountNumber();
        holder.setText(R.id.tv_app_count, String.valueOf(count));
        // Counts of 0 or below hide the number. For example, 3 shows "3", 0 shows nothing, and -1
        // hides the number but shows the dot.
        holder.setVisibility(R.id.tv_app_count, count > 0 ? View.VISIBLE : View.GONE);
        // Both badge views are set on every bind, so a recycled cell never keeps an earlier
        // entry's badge.
        holder.setVisibility(R.id.v_app_dot, count == -1 ? View.VISIBLE : View.GONE);
    }
}
