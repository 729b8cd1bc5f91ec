/*
 * Binds each home entry's icon and name; tap handling belongs to the grid's owner.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The home grid: an icon and a name per entry.
 */
public class ShopGirdAdapter extends SuperAdapter<ShopInfo> {

    public ShopGirdAdapter(Context context, List<ShopInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ShopInfo item) {
        // getImg is used as a drawable resource id, so it must hold an existing resource.
        holder.setImageResource(R.id.iv_shop_icon, item.getImg());
        holder.setText(R.id.tv_shop_name, item.getName());
    }
}
