/*
 * Shows a list of items as a looping banner: a ViewPager whose pages come from a caller-supplied
 * DisplayAdapter, a row of dots marking the current page, and a timer that advances the page.
 * setAdapter and setDatas both call refresh, which installs a fresh pager adapter, rebuilds the
 * dots and restarts the timer. The timer runs only while the view is attached, there is more than
 * one item and no finger is down.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: shows the items given to setDatas through its DisplayAdapter, one page each, with dots, turning every few seconds.
 */
public class CustomDisplayView extends FrameLayout {

    private static final long TURN_INTERVAL_MS = 4000;

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<Object> items = new ArrayList<>();
    /**
     * The adapter is stored with its type argument erased. The items given to setDatas must be the
     * type the adapter expects, or the call into its getView fails with a ClassCastException.
     */
    private DisplayAdapter<Object> adapter;
    private boolean attached;

    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            // Turning wraps around, so with three items the pages go 0, 1, 2, 0. The runnable
            // reposts itself through scheduleTurn.
            if (items.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
            }
            scheduleTurn();
        }
    };

    public CustomDisplayView(Context context) {
        this(context, null);
    }

    public CustomDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
        pager.setAdapter(new PageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    /**
     * The adapter makes one page view per item; it is asked again whenever setDatas is called.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(DisplayAdapter<?> adapter) {
        this.adapter = (DisplayAdapter<Object>) adapter;
        refresh();
    }

    public void setDatas(List<?> datas) {
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        refresh();
    }

    private void refresh() {
        // A new adapter instance makes the pager drop and rebuild all its pages and return to the
        // first page, so the dots are reset to 0 to match.
        pager.setAdapter(new PageAdapter());
        dots.removeAllViews();
        // With one item or none no dots are made, and updateDots then has nothing to colour.
        if (items.size() > 1) {
            for (int i = 0; i < items.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                dots.addView(dot, params);
            }
        }
        updateDots(0);
        scheduleTurn();
    }

    private void updateDots(int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(i == selected ? R.drawable.app_dot_selected : R.drawable.app_dot_normal);
        }
    }

    private void scheduleTurn() {
        // Removing any pending turn first keeps at most one queued, so repeated refreshes or
        // touches do not speed up the turning.
        removeCallbacks(turner);
        // attached is set by the window callbacks, so a view that is not on screen never posts the
        // runnable.
        if (attached && items.size() > 1) {
            postDelayed(turner, TURN_INTERVAL_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holding a page stops the turning until the finger is lifted.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turner);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            scheduleTurn();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Clearing the flag and the queued runnable stops the turning while the view is detached.
        // Attaching again restarts it.
        removeCallbacks(turner);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private final class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // With no adapter there are no pages, so instantiateItem never reaches a null adapter.
            return adapter == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Object item = items.get(position);
            View page = adapter.getView(container, item, position);
            // This replaces any click listener the adapter put on the page's root view. Item
            // clicks arrive through onItemClick instead.
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemClick(v, item, position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Makes the page for one item and handles its clicks.
     */
    public abstract static class DisplayAdapter<T> {
        protected final Context mContext;

        protected DisplayAdapter(Context context) {
            mContext = context;
        }

        public abstract View getView(ViewGroup parent, T item, int position);

        /**
         * Does nothing unless overridden.
         */
        public void onItemClick(View view, T item, int position) {
        }
    }
}
