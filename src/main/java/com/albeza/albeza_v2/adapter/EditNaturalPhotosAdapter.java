/*
 * Binds the document cells of an application being edited. Each cell shows a photo picked in this
 * session if its file type has one in fileMap. Otherwise it loads the earlier upload's URL with
 * Glide, and otherwise it shows a sample drawable. putFile records a pick and rebinds all cells;
 * getFileMap hands the picks to whoever uploads them.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2_yunsbhb.R;
import com.bumptech.glide.Glide;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * The document cells of a special-merchant application being edited. Photos picked here are kept
 * by file type in a map (a second pick of a type replaces the first); a cell shows its picked
 * photo, else the photo uploaded earlier, else the document's sample image.
 */
public class EditNaturalPhotosAdapter extends SuperAdapter<AcqMerFileInfoModel> {

    /**
     * Keyed by file type, so cells that share a type show the same picked photo.
     */
    private final HashMap<String, String> fileMap = new HashMap<>();

    public EditNaturalPhotosAdapter(Context context, List<AcqMerFileInfoModel> items) {
        super(context, items, R.layout.item_papers_girdview2);
    }

    /**
     * Files picked in this session: file type to the photo's path.
     */
    public HashMap<String, String> getFileMap() {
        return fileMap;
    }

    public void putFile(String fileType, String path) {
        fileMap.put(fileType, path);
        // Rebinds every cell, since any cell with this file type must switch to the new photo.
        notifyDataSetHasChanged();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AcqMerFileInfoModel item) {
        ImageView image = holder.findViewById(R.id.iv_paper);
        String picked = fileMap.get(item.getFile_type());
        if (!TextUtils.isEmpty(picked)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 decodes at a quarter of the width and height, a sixteenth of the
            // pixels. This keeps full-size camera photos small in memory.
            options.inSampleSize = 4;
            image.setImageBitmap(BitmapFactory.decodeFile(picked, options));
        } else if (!TextUtils.isEmpty(item.getFile_url())) {
            if (item.getDrawable() != null) {
                // The item's drawable is the placeholder while the earlier upload loads.
                Glide.with(mContext).load(item.getFile_url()).placeholder(item.getDrawable()).into(image);
            } else {
                Glide.with(mContext).load(item.getFile_url()).into(image);
            }
        } else if (item.getDrawable() != null) {
            image.setImageDrawable(item.getDrawable());
        } else {
            // A drawable id of 0 means none was set, so the default sample image is used.
            image.setImageResource(item.getDrawableId() != 0 ? item.getDrawableId() : R.mipmap.scsfz);
        }
        holder.setText(R.id.tv_paper_name, item.getFileName());
        // The status reads "已上传" once the cell has either a pick from this session or an earlier
        // URL.
        holder.setText(R.id.tv_paper_status, TextUtils.isEmpty(picked) && TextUtils.isEmpty(item.getFile_url()) ? "点击上传" : "已上传");
    }
}
