/*
 * Shows the merchant summary as a two-tab screen, with a product summary tab and an agent summary
 * tab. AbstractCommonTabLayout2 builds it from the titles, the fragment list and the view ids
 * returned here.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.ui.fragment.AgentSummaryFragment;
import com.albeza.albeza_v2.ui.fragment.ProductSummaryFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;

/**
 * Description : 商户汇总
 */
@Route(path = "/merchant/MerchantSummaryAct")
public class MerchantSummaryAct extends AbstractCommonTabLayout2 {

    /**
     * Tab titles, in the same order as the fragments built in getFragmentList; both must keep the
     * same length.
     */
    private String[] titles = {"产品汇总", "代理商汇总"};
    private ArrayList<Fragment> fragments;

    @Override
    protected String setTitle() {
        return "商户汇总";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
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
        // Fresh fragment instances are created on each call, and the field keeps only the latest
        // list.
        fragments = new ArrayList<>(titles.length);
        fragments.add(ProductSummaryFragment.newInstance());
        fragments.add(AgentSummaryFragment.newInstance());
        return fragments;
    }

    @Override
    protected void initData() {
        // Turns on the back button once the tabs are set up.
        setShowBack();
    }
}
