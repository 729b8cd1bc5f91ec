/*
 * Serves a ViewPager from a fragment list set by the caller, with fixed titles by position. The
 * list's length sets the page count; titles past the two named ones are blank.
 */
package com.albeza.albeza_v2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of a special-merchant application: its data and its photos.
 */
public class MerchantEntryInfoAdapter extends FragmentPagerAdapter {

    /**
     * Titles by page index: 0 is the data page, 1 the photo page.
     */
    private static final String[] TITLES = {"基本信息", "影像资料"};

    private List<Fragment> fragments = new ArrayList<>();

    public MerchantEntryInfoAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // A null list becomes empty, so getCount returns 0 instead of throwing.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Guards pages beyond the named titles, which get an empty title instead of an
        // out-of-bounds error.
        return position < TITLES.length ? TITLES[position] : "";
    }
}
