/*
 * Serves the fragments passed to setFragments as pager pages in list order and names each page
 * from a fixed two-entry title table.
 */
package com.albeza.albeza_v2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of CjtInComeActivity: the income records and, when present, the invite records.
 * Their titles name the tabs of the TabLayout wired to the pager.
 */
public class CJTTabAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"收益记录", "邀请记录"};

    private List<Fragment> fragments = new ArrayList<>();

    public CJTTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // A null list becomes empty, so getCount is 0 and the pager shows no pages.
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
        // Titles go by position, so a page beyond the table, such as a third one, gets a null
        // title.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
