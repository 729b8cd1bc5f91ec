/*
 * Shows the merchants added today as a two-tab screen, with a product tab and an agent tab. It
 * reuses the summary layout, and AbstractCommonTabLayout2 builds the tabs from the titles,
 * fragments and view ids given here.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.ui.fragment.AgentTodaySummaryFragment;
import com.albeza.albeza_v2.ui.fragment.ProductTodaySummaryFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;

/**
 * Description : 商户今日新增
 */
@Route(path = "/merchant/MerchantTodaySummaryAct")
public class MerchantTodaySummaryAct extends AbstractCommonTabLayout2 {

    /**
     * Tab titles, in the same order as the fragments built in getFragmentList.
     */
    private String[] titles = {"产品汇总", "代理商汇总"};
    private ArrayList<Fragment> fragments;

    @Override
    protected String setTitle() {
        return "今日新增商户";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        // Same layout as the overall summary screen, so the tab and pager ids below must exist in
        // it.
        return R.layout.activity_merchantsummary;
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected void getCurrentTab(int position) {

    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewpager;
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        // One zero entry per tab, matching the two titles.
        return new int[2];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[2];
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // Each call creates new today-summary fragments, and the field keeps only the latest list.
        fragments = new ArrayList<>(titles.length);
        fragments.add(ProductTodaySummaryFragment.newInstance());
        fragments.add(AgentTodaySummaryFragment.newInstance());
        return fragments;
    }

    @Override
    protected void initData() {
        // Turns on the back button once the tabs are set up.
        setShowBack();
    }
}
