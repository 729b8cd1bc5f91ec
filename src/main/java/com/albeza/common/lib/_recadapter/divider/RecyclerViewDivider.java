/*
 * Draws a solid line of a set thickness and colour between the items of a RecyclerView.
 * getItemOffsets reserves that many pixels after each item, the last one included, and onDraw
 * paints a rectangle into exactly that gap, so both methods must use the same size and
 * orientation. Any orientation value other than VERTICAL is treated as horizontal.
 */
package com.albeza.common.lib._recadapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * A line between the items of a linear list: under each item of a vertical list
 * (LinearLayoutManager.VERTICAL), right of each item of a horizontal one.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A one-pixel line in the divider colour.
     */
    public RecyclerViewDivider(Context context, int orientation) {
        this(context, orientation, 1, ContextCompat.getColor(context, R.color.lib_divider));
    }

    /**
     * @param size  the line's thickness in pixels
     * @param color the line's colour
     */
    public RecyclerViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom (or right) side grows, so the first item gets no line above it or to
            // its left.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The gap starts after the child's bottom margin. For example, a child ending at
                // 120 with a margin of 8 and a size of 1 gets a line from y 128 to 129, spanning
                // the width inside the parent's padding.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
