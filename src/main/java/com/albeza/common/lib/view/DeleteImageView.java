/*
 * Builds its two children in code rather than from a layout. A full-size, center-cropped ImageView
 * lies underneath and a small round delete mark sits above it. Because the mark reports the view's
 * tag, callers must set the tag to the picture's path before a delete can identify it.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.common.lib.utils.StorageUtils;

/**
 * A picture with a delete mark in its corner. Tapping the mark tells the listener the view's tag
 * (the picture's path).
 */
public class DeleteImageView extends FrameLayout {
    private final ImageView image;
    private OnDeleteClickListener listener;

    public interface OnDeleteClickListener {
        void onDelete(String tag);
    }

    public DeleteImageView(Context context) {
        this(context, null);
    }

    public DeleteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0x99000000);
        delete.setBackground(dot);
        // 20 dp converted to pixels with the screen density; at a density of 3 that is a 60 px
        // square.
        int size = (int) (20 * density);
        // Added after the image, so the FrameLayout draws it on top, in the top end corner.
        addView(delete, new LayoutParams(size, size, Gravity.END | Gravity.TOP));
        delete.setOnClickListener(v -> {
            // A tag never set is passed as null; any other tag object is passed as its toString().
            if (listener != null) listener.onDelete(getTag() == null ? null : getTag().toString());
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    public void setImageViewBitmap(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }

    /** The picture at the uri, decoded scaled down (as the host's image decoder may read none). */
    public void setImageViewUri(Uri uri) {
        // No fallback file is given, so an unreadable uri makes decodeBitmap return null and
        // leaves the image empty.
        image.setImageBitmap(StorageUtils.decodeBitmap(getContext(), uri, null));
    }
}
