/*
 * Shows an income and expense screen: a header with today's income and the running total, and a
 * tab pager of record lists. initView looks up the views and builds the tabs. The figures arrive
 * later through the Otto onIncomeEvent subscription, which writes into the two text views that
 * initView found, so events must not arrive before initView. The second tab and the tab strip
 * appear only when UserManager's manage value is "1".
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.adapter.CJTTabAdapter;
import com.albeza.albeza_v2.model.DoublePoint;
import com.albeza.albeza_v2.util.TabUtils;
import com.albeza.albeza_v2.ui.fragment.CjtInComeRecordFragment;
import com.albeza.albeza_v2.ui.fragment.GetInvPriMerInfoRecordFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/CjtInComeActivity")
public class CjtInComeActivity extends BaseMvpActivity<com.albeza.common.lib.mvp.base.presenter.BasePresenter> {

    private TextView todayIncomeView;
    private TextView grandTotalView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private CJTTabAdapter tabAdapter;

    @Override
    protected String setTitle() {
        return "收支明细";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cjt_in_come;
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initView() {
        todayIncomeView = getViewById(R.id.tv_todayincome);
        grandTotalView = getViewById(R.id.tv_grandtotal);
        tabLayout = getViewById(R.id.tab_layout);
        viewPager = getViewById(R.id.viewpager);
        initTabs();
    }

    @Override
    protected void initData() {

    }

    private void initTabs(){
        fragments = new ArrayList<>();
        fragments.add(CjtInComeRecordFragment.newInstance());
        tabAdapter = new CJTTabAdapter(getSupportFragmentManager());
        // With a manage value of "1" the pager has two pages and the strip is shown; otherwise it
        // has one page and the strip is hidden.
        if("1".equals(UserManager.getInstance().getManage())){
            fragments.add(GetInvPriMerInfoRecordFragment.newInstance());
            tabLayout.setVisibility(View.VISIBLE);
        }else {
            tabLayout.setVisibility(View.GONE);
        }
        tabAdapter.setFragments(fragments);
        viewPager.setAdapter(tabAdapter);
        // Keeps one page on each side of the current one alive, so with at most two pages both
        // stay in memory.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabUtils.setupTabStyle(tabLayout);
    }

    /**
     * Returns 0 before initView has created the tab layout, the same value as the first tab.
     */
    public int getTabPosition() {
        if (tabLayout!=null) {
            return tabLayout.getSelectedTabPosition();
        }
        return 0;
    }

    // 刷新今日收入和累计收入
    @Subscribe
    public void onIncomeEvent(DoublePoint data){
        // The event packs today's income into the y coordinate and the total into the x
        // coordinate; for example y=12.5 and x=300.0 display as "12.5" and "300.0".
        double todayIncom = data.getYCoord();
        double grandTotal = data.getXCoord();
        todayIncomeView.setText(todayIncom+"");
        grandTotalView.setText(grandTotal+"");
    }

}
