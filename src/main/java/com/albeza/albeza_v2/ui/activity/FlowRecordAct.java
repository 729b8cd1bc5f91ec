/*
 * Shows a two-tab screen whose titles and fragments are supplied through the
 * AbstractCommonTabLayout2 hooks, and lets the user filter both tabs by a date range. The filter
 * icon opens the filter screen with the current dates, using request code 100. On an OK result the
 * returned dates are kept for the next opening. The same result intent is then forwarded to both
 * fragments.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;

/**
 * @desc 流动记录
 */
@Route(path = "/devicesManage/FlowRecordAct")
public class FlowRecordAct extends AbstractCommonTabLayout2 {

    /**
     * Tab labels; tab i shows fragment i of getFragmentList, so this order must match the fragment
     * order built there.
     */
    private String[] titles = {"入库", "出库"};

    private String startDate;
    private String endDate;

    private ArrayList<Fragment> fragments = null;


    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        // One zero entry per tab keeps the icon arrays the same length as the titles without
        // naming any drawable.
        return new int[titles.length];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[titles.length];
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // The list is kept in a field as well as returned, because onActivityResult reaches the
        // fragments through it; the fragments are obtained by route path rather than constructed
        // here.
        fragments = new ArrayList<>(titles.length);
        Fragment devSendFragment = (Fragment) ARouter.getInstance().build("/devicesManage/DevSendFragment").navigation();
        Fragment devRecFragment = (Fragment) ARouter.getInstance().build("/devicesManage/DevRecFragment").navigation();
        fragments.add(devSendFragment);
        fragments.add(devRecFragment);
        return fragments;
    }

    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    public void eventOnClick() {
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Both dates start null and are only set after the first OK result, so the first
                // filter screen opens with empty fields.
                bundle.putString("date_start", startDate);
                bundle.putString("date_end",endDate);

                goActivityForResult("/FlowRecordAct/FlowRecordFilterAct", bundle, 100);
            }
        });
    }

    @Override
    protected void getCurrentTab(int currIndex) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The filter screen can finish without returning an intent, and then nothing changes; any
        // request code is handled alike.
        if (data == null) return;
        if(Activity.RESULT_OK== resultCode){
            startDate = data.getStringExtra("date_start");
            endDate = data.getStringExtra("date_end");
            // Indexes 0 and 1 rely on getFragmentList having already run and produced exactly two
            // fragments.
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
            fragments.get(1).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewPager;
    }

    @Override
    protected String setTitle() {
        return "流动记录";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_flow_record;
    }

    @Override
    public void initView() {
    }
}
