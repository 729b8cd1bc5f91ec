/*
 * Builds the guide screen: one PageFragment per layout id inside a ViewPager, with a row of
 * indicator images overlaid along the bottom. initPages must run before any page change, because
 * setSelectVp walks the indicators array it creates. The view has to sit inside a
 * GuidePageActivity, whose fragment manager backs the pager. Page changes swap the indicator
 * images, and scrolling onto the last page hides the row.
 */
package com.albeza.albeza_v2.ui.guidepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.ui.activity.GuidePageActivity;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

public class PageFrameLayout extends FrameLayout implements ViewPager.OnPageChangeListener {
    private List<PageFragment> pages = new ArrayList<>();
    private ImageView[] indicators = null;
    private LinearLayout indicatorLayout;
    /**
     * Drawable ids for the current and other indicators; 0 means that image is never set.
     */
    private int selectedResId, unselectedResId;
    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 35dp at density 3.0 gives 35 * 3.0 + 0.5 = 105.5, truncated to 105px; the 0.5
        // rounds to nearest.
        return (int) (dpValue * scale + 0.5f);
    }

    public void initPages(int[] layoutIds, int selectedResId, int unselectedResId) {
        this.selectedResId = selectedResId;
        this.unselectedResId = unselectedResId;
        // Sized to the page count, but entries are filled only when selectedResId is not 0.
        indicators = new ImageView[layoutIds.length];
        indicatorLayout = new LinearLayout(getContext());
        // 初始化引导图标
        FrameLayout.LayoutParams indicotorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(getContext(), 35f));
        indicatorLayout.setGravity(Gravity.CENTER);
        indicotorParams.gravity = Gravity.BOTTOM;
        indicatorLayout.setLayoutParams(indicotorParams);     //设置指示器的位置
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        // One LayoutParams object is shared by every indicator image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);

        for (int i = 0; i < layoutIds.length; i++) {
            PageFragment page = new PageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);          //位置
            bundle.putInt("count", layoutIds.length);   //总数
            bundle.putInt("layoutId", layoutIds[i]);    //页布局
            page.setArguments(bundle);
            pages.add(page);

            // Each indicator starts with the selected image; setSelectVp(0) then switches all but
            // the first to the unselected one.
            if (selectedResId != 0) {
                ImageView view = new ImageView(getContext());
                view.setImageResource(selectedResId); //引导图标
                view.setLayoutParams(params);
                indicators[i] = view;
                indicatorLayout.addView(indicators[i]);
            }

        }
        setSelectVp(0);     //默认设置第一页为选中状态

        // The cast requires this view to be inflated in a GuidePageActivity context.
        GuidePageActivity activity = (GuidePageActivity) getContext();
        ViewPager vp = new ViewPager(getContext());
        // The pager gets a fixed id so the fragment adapter has a container id to attach its pages
        // to.
        vp.setId(R.id.id_page);
        vp.setAdapter(new PageFragmentAdapter(activity.getSupportFragmentManager(), pages));
        vp.addOnPageChangeListener(this);
        // The pager is added first, so the indicator row added after it is drawn on top.
        addView(vp);
        addView(indicatorLayout);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page, so with 3 pages the row hides only once page 2
        // fills the screen, and it shows again as soon as a swipe back starts.
        if (position == (pages.size() - 1)) {
            indicatorLayout.setAlpha(0.0f);
        } else {
            indicatorLayout.setAlpha(1.0f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageSelected(int position) {
        setSelectVp(position);
    }

    // 设置选中图标
    public void setSelectVp(int index) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == index) {
                if (selectedResId != 0) {
                    indicators[i].setImageResource(selectedResId);
                }
            } else {
                if (unselectedResId != 0) {
                    indicators[i].setImageResource(unselectedResId);
                }
            }
        }
    }
}
