/*
 * Binds each ShowBill to one card layout by loading the bill's image URL into the card's ImageView
 * with Glide; SuperAdapter supplies the holder and keeps the item list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2_yunsbhb.R;
import com.bumptech.glide.Glide;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The poster cards of the recruiting screen (ShowBillAct), one image each, in a horizontal
 * RecyclerView.
 */
public class CardAdapter extends SuperAdapter<ShowBill> {

    public CardAdapter(Context context, List<ShowBill> items) {
        super(context, items, R.layout.item_card_bill);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ShowBill item) {
        ImageView imageView = holder.findViewById(R.id.iv_bill);
        // Glide loads the image asynchronously with the adapter's context. A recycled card starts
        // a new request for its own URL.
        Glide.with(getContext()).load(item.getImgUrl()).into(imageView);
    }
}
