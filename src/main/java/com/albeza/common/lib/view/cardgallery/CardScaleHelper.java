/*
 * Attaches to a RecyclerView, adding a horizontal LinearLayoutManager if it lacks one, plus a
 * PagerSnapHelper and a scroll listener. On every scroll step each visible child is scaled by its
 * distance from the list's centre. When scrolling stops, the snapped child's adapter position is
 * saved as the current card.
 */
package com.albeza.common.lib.view.cardgallery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns a horizontal list into a card gallery: one card at a time snaps to the centre at full
 * size, and its neighbours shrink the further they are from it.
 */
public class CardScaleHelper {
    private static final float MIN_SCALE = 0.85f;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    /**
     * Kept across attach, so a position set before attachToRecyclerView is scrolled to when it
     * attaches.
     */
    private int currentItemPos;

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scaleChildren();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapped = snapHelper.findSnapView(rv.getLayoutManager());
                    if (snapped != null) {
                        currentItemPos = rv.getLayoutManager().getPosition(snapped);
                    }
                }
            }
        });
        recyclerView.scrollToPosition(currentItemPos);
        // Posted so that the first scaling runs after layout, when the children have positions and
        // widths.
        recyclerView.post(this::scaleChildren);
    }

    /**
     * The position of the card in the centre.
     */
    public int getCurrentItemPos() {
        return currentItemPos;
    }

    public void setCurrentItemPos(int position) {
        // The position is stored even when no list is attached yet.
        currentItemPos = position;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    private void scaleChildren() {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            // A child centred on the list gets fraction 0 and scale 1. One whose centre is half a
            // card width away gets 0.5 and scale 0.925. A full width or more gives the floor of
            // 0.85. The max with 1 avoids dividing by a zero width.
            float fraction = Math.min(1f, distance / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
