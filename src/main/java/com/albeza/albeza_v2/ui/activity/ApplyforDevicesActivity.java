/*
 * Hosts three tabs of device applications (pending, handled and all). Each tab is an
 * ApplyforDevicesFragment created with its own status code. The tab base class pulls the titles,
 * icon arrays, fragment list and the ids of its tab layout and view pager from the overrides here.
 * Both the toolbar back button and the hardware back key set RESULT_OK before finishing, so the
 * caller gets OK on either back path.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.ui.fragment.ApplyforDevicesFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;

/**
 * 机具申请管理
 */
@Route(path = "/config/ApplyforDevicesActivity")
public  class ApplyforDevicesActivity extends AbstractCommonTabLayout2 {

    private ArrayList<Fragment> fragmentList;
    /**
     * 标题
     */
    private String[] titles = {"待处理", "已处理", "全部"};

    @Override
    protected int getContentView() {
        return R.layout.activity_applyfor_devices;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        // An all-zero array whose length of 3 matches the three titles; the unselected icons below
        // have the same form.
        return new int[3];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[3];
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // Builds a new list on each call. Position i pairs with titles[i]: DCL with the first
        // title, YCL with the second, QB with the third.
        fragmentList = new ArrayList<>(titles.length);
        fragmentList.add(ApplyforDevicesFragment.newInstance("DCL"));//待处理
        fragmentList.add(ApplyforDevicesFragment.newInstance("YCL"));//已处理
        fragmentList.add(ApplyforDevicesFragment.newInstance("QB"));//全部
        return fragmentList;
    }

    @Override
    protected void getCurrentTab(int position) {

    }

    @Override
    protected void eventOnClick() {
        // Guarded because the base class's mBack may be null; without a back view, only the
        // hardware back key sets the result.
        if (mBack != null) {
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the base handling does not also run after
        // finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewpager;
    }

    @Override
    protected String setTitle() {
        return "机具申请";
    }
}
