/*
 * An Activity base class whose subclass supplies the fragments, titles, icon ids, and the view ids
 * of a ViewPager and a tab bar. onCreate gives the pager a FragmentPagerAdapter over the fragment
 * list, adds one tab view per title to the bar, and keeps the tab views in three lists indexed
 * like the titles. Every page change, from a tap or from code, goes through the pager's listener,
 * which recolours the tabs and calls getCurrentTab. A tab asked for before the pager exists is
 * kept in pendingIndex and applied at the end of onCreate.
 */
package com.albeza.common.lib.view._tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of tabs: a pager of the fragments from getFragmentList() and, in the view given by
 * getCommonTabLayout(), one tab per title with its icon, a red dot that setShowDot() turns on and
 * that choosing the tab turns off again. getCurrentTab(i) is told of each change of tab.
 */
public abstract class AbstractCommonTabLayout2 extends BaseMvpActivity {
    private ViewPager pager;
    /**
     * A tab index requested before onCreate built the pager; -1 means none is pending.
     */
    private int pendingIndex = -1;
    /**
     * icons, titleViews and dots each hold one entry per title, in title order, so index i in all
     * three is the same tab.
     */
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();

    protected abstract String[] getTitles();

    protected abstract int[] getIconSelectIds();

    protected abstract int[] getIconUnselectIds();

    protected abstract int getCommonTabLayout();

    protected abstract int getCommonViewPager();

    protected abstract ArrayList<Fragment> getFragmentList();

    protected abstract void getCurrentTab(int position);

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<Fragment> fragments = getFragmentList();
        pager = findViewById(getCommonViewPager());
        // The limit equals the page count, so every fragment stays alive and switching tabs never
        // destroys and rebuilds one.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Tabs come from getTitles(), not from the fragment list, so tab index i is expected to
        // match page i.
        buildTabs((ViewGroup) findViewById(getCommonTabLayout()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
                getCurrentTab(position);
            }
        });
        // The first tab is marked by hand because the pager starts on page 0 without firing
        // onPageSelected; getCurrentTab is not called for it.
        showSelected(0);
        // Index 0 needs no move because page 0 is already showing, and -1 means nothing is
        // pending.
        if (pendingIndex > 0) {
            // The page listener above marks the tab and tells getCurrentTab.
            pager.setCurrentItem(pendingIndex, false);
            pendingIndex = -1;
        }
    }

    private void buildTabs(ViewGroup tabBar) {
        String[] titles = getTitles();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(this);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            FrameLayout iconBox = new FrameLayout(this);
            ImageView icon = new ImageView(this);
            // The icon is 24dp and the dot 8dp, converted with the screen density; at density 3
            // that is 72px and 24px.
            iconBox.addView(icon, new FrameLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
            View dot = new View(this);
            dot.setBackgroundResource(R.drawable.lib_tab_dot);
            dot.setVisibility(View.GONE);
            // The dot sits in the icon box's top-right corner and starts hidden.
            iconBox.addView(dot, new FrameLayout.LayoutParams((int) (8 * density), (int) (8 * density), Gravity.END | Gravity.TOP));
            tab.addView(iconBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(this);
            title.setText(titles[i]);
            title.setTextSize(11);
            tab.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A tap only moves the pager; the page listener then marks the tab.
            tab.setOnClickListener(v -> setSelectDefaultIndex(index));
            // A width of 0 with weight 1 splits the bar equally, so four tabs in a 1080px bar get
            // 270px each.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titleViews.add(title);
            dots.add(dot);
        }
    }

    private void showSelected(int position) {
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == position;
            // Both icon id arrays are read by tab index, so each needs at least one entry per
            // title.
            icons.get(i).setImageResource(selected ? getIconSelectIds()[i] : getIconUnselectIds()[i]);
            titleViews.get(i).setTextColor(getResources().getColor(selected ? R.color.lib_tab_selected : R.color.lib_tab_unselected));
            // Only the chosen tab's dot is cleared; dots on other tabs stay until those tabs are
            // chosen.
            if (selected) {
                dots.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the tab at the index.
     */
    public void setSelectDefaultIndex(int index) {
        if (pager == null) {
            // Called from initView/initData, before the pager is built: shown once it is.
            pendingIndex = index;
            return;
        }
        // Choosing the tab already showing does nothing, so getCurrentTab is not called again.
        if (pager.getCurrentItem() == index) {
            return;
        }
        // false switches without the scroll animation; onPageSelected then fires and updates the
        // tabs.
        pager.setCurrentItem(index, false);
    }

    /**
     * Shows the title bar's back button, for a tab screen opened from another screen.
     */
    public void setShowBack() {
        mToolbar.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.VISIBLE);
    }

    /**
     * The lists are filled in onCreate, so this and setShowDot need an index of a built tab and
     * must be called after onCreate.
     */
    public void updateTabTitle(int index, String title) {
        titleViews.get(index).setText(title);
    }

    /**
     * Puts a red dot on the tab at the index.
     */
    public void setShowDot(int index) {
        dots.get(index).setVisibility(View.VISIBLE);
    }
}
