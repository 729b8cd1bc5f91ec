/*
 * Binds each photo requirement of an onboarded merchant, read only. Glide loads the item's content
 * as the image url, with the generic sample as both placeholder and error image. The review
 * message appears beneath the name.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.bumptech.glide.Glide;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The documents of an onboarded merchant, read only: each photo (its url is the item's content)
 * with the item's name and the review message, if any.
 */
public class PaperDetailAdapter extends SuperAdapter<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean> {

    public PaperDetailAdapter(Context context, List<InsertMerDetailInfo.DataBean.PhotoRequireItemListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InsertMerDetailInfo.DataBean.PhotoRequireItemListBean item) {
        ImageView image = holder.findViewById(R.id.iv_paper);
        // The same sample shows while loading and stays if the content fails to load.
        Glide.with(mContext).load(item.getContent()).placeholder(R.mipmap.scsfz).error(R.mipmap.scsfz).into(image);
        holder.setText(R.id.tv_paper_name, item.getItemName());
        // A null review message shows as empty, so a recycled row never keeps the previous item's
        // message.
        holder.setText(R.id.tv_paper_status, item.getCheckMsg() == null ? "" : item.getCheckMsg());
    }
}
