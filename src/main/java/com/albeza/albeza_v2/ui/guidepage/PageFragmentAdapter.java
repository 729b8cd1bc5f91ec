/*
 * Supplies a ViewPager with a fixed, ordered list of guide fragments: position n shows the n-th
 * list entry, and the page count is the list size.
 */
package com.albeza.albeza_v2.ui.guidepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the guide, in order.
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {
    private final List<PageFragment> pages;

    public PageFragmentAdapter(FragmentManager fm, List<PageFragment> pages) {
        super(fm);
        // The list is kept by reference, so it must already hold every page when the pager first
        // asks for items.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
