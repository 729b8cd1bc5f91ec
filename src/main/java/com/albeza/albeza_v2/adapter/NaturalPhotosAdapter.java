/*
 * Binds the application's photos read only. Glide loads each image, using the document's own
 * sample as both placeholder and error image, and the document's name goes beneath. The status
 * text is blanked on every bind.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2_yunsbhb.R;
import com.bumptech.glide.Glide;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The uploaded photos of a special-merchant application (read only): the photo at its url, with
 * the document's sample image until it loads, and the document's name.
 */
public class NaturalPhotosAdapter extends SuperAdapter<AcqMerFileInfoModel> {

    public NaturalPhotosAdapter(Context context, List<AcqMerFileInfoModel> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AcqMerFileInfoModel item) {
        ImageView image = holder.findViewById(R.id.iv_paper);
        // A drawable id of 0 means the item has no sample of its own, so the generic one is used.
        int sample = item.getDrawableId() != 0 ? item.getDrawableId() : R.mipmap.scsfz;
        Glide.with(mContext).load(item.getFile_url()).placeholder(sample).error(sample).into(image);
        holder.setText(R.id.tv_paper_name, item.getFileName());
        // Blanked on every bind so a recycled row carries over no status text; this list shows
        // none.
        holder.setText(R.id.tv_paper_status, "");
    }
}
