/*
 * For each required document it picks one image source in order: a locally picked file, then an
 * uploaded url, then the sample. The status line says whether either photo is there. The item is
 * the only state; the screen sets filePath or url on it and rebinds.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.bumptech.glide.Glide;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The documents a merchant must supply (grid of two columns): the picked photo, else the photo
 * uploaded earlier, else the item's sample image; below it the item's name and whether a photo is
 * there.
 */
public class PaperAdapter extends SuperAdapter<ServiceInfo.DataBean.AddRequireItemBean> {

    public PaperAdapter(Context context, List<ServiceInfo.DataBean.AddRequireItemBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ServiceInfo.DataBean.AddRequireItemBean item) {
        ImageView image = holder.findViewById(R.id.iv_paper);
        // A tip image of 0 means none, so the generic sample is used.
        int sample = item.getTipImage() != 0 ? item.getTipImage() : R.mipmap.scsfz;
        // Stays true on both photo branches; only the sample branch clears it.
        boolean hasPhoto = true;
        if (!TextUtils.isEmpty(item.getFilePath())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, a sixteenth of the pixels: a 4000x3000
            // photo becomes 1000x750, which is enough for a grid cell. The decode runs on the
            // calling thread at every bind.
            options.inSampleSize = 4;
            // The local path is checked before the url, so a photo picked on this device wins over
            // one uploaded earlier.
            image.setImageBitmap(BitmapFactory.decodeFile(item.getFilePath(), options));
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            // The sample also shows while loading and on failure, yet the status still reads as
            // uploaded because a url exists.
            Glide.with(mContext).load(item.getUrl()).placeholder(sample).error(sample).into(image);
        } else {
            image.setImageResource(sample);
            hasPhoto = false;
        }
        holder.setText(R.id.tv_paper_name, item.getItemName());
        holder.setText(R.id.tv_paper_status, hasPhoto ? "已上传" : "未上传");
    }
}
