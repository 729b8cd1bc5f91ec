/*
 * Stand-in for SuperAdapter 3.6.x: the view holder SuperAdapter hands to onBind, for RecyclerView
 * and ListView alike. It finds (and caches) the item's child views and sets them in chains:
 * holder.setText(R.id.name, name).setVisibility(R.id.badge, View.GONE).
 */
package org.byteam.superadapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> childViews = new SparseArray<>();
    /** In a ListView: the list position this holder was last bound to. */
    int listPosition = RecyclerView.NO_POSITION;
    /** In a ListView: the view type this holder was created for. */
    int listViewType;

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /** The child view with this id (cached), or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = childViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                childViews.put(id, view);
            }
        }
        return (T) view;
    }

    public SuperViewHolder setText(int viewId, CharSequence text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        return this;
    }

    public SuperViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findViewById(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public SuperViewHolder setImageResource(int viewId, int imgResId) {
        ImageView view = findViewById(viewId);
        view.setImageResource(imgResId);
        return this;
    }

    public SuperViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findViewById(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public SuperViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findViewById(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public SuperViewHolder setBackgroundColor(int viewId, int bgColor) {
        findViewById(viewId).setBackgroundColor(bgColor);
        return this;
    }

    public SuperViewHolder setBackgroundResource(int viewId, int bgRes) {
        findViewById(viewId).setBackgroundResource(bgRes);
        return this;
    }

    public SuperViewHolder setAlpha(int viewId, float value) {
        findViewById(viewId).setAlpha(value);
        return this;
    }

    public SuperViewHolder setVisibility(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
        return this;
    }

    public SuperViewHolder setTag(int viewId, Object tag) {
        findViewById(viewId).setTag(tag);
        return this;
    }

    public SuperViewHolder setEnabled(int viewId, boolean enabled) {
        findViewById(viewId).setEnabled(enabled);
        return this;
    }

    public SuperViewHolder setChecked(int viewId, boolean checked) {
        View view = findViewById(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public SuperViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public SuperViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        findViewById(viewId).setOnLongClickListener(listener);
        return this;
    }
}
