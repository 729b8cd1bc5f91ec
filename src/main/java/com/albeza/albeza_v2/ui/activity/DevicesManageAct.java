/*
 * Hosts a two-tab device screen: tab 0 is the fragment for devices that can be issued and tab 1
 * the fragment for all devices, both created from ARouter paths. tabKey follows the selected tab
 * and decides what the toolbar filter button opens, either a serial-range popup for tab 0 or
 * DevicesManageFilterAct with request 103 for tab 1. Both filter paths end in onActivityResult,
 * which keeps the latest values and hands the result to that tab's fragment. Otto count events
 * rewrite the tab titles, and on tab 1 the title opens a scope picker.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.DataAdapter;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2.ui.fragment.DevAllFragment;
import com.albeza.albeza_v2.ui.fragment.DevKxfFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 机具管理首页
 */
@Route(path = "/home/DevicesManageAct")
public class DevicesManageAct extends AbstractCommonTabLayout2 {

    /**
     * Starting titles with zero counts, which onCountUpdate replaces; the length of two also sizes
     * the fragment list and matches the two-entry icon arrays.
     */
    private String[] titles = {"可下发（0）", "全部（0）"};

    private ArrayList<Fragment> fragments = null;

    private DevKxfFragment kxfFragment;

    private DevAllFragment allFragment;

    private String tabKey = "k_x_f";  //k_x_f——可下发   a_l_l——全部

    private DataAdapter adapter;

    //筛选条件
    private String snMin,snMax;

    /**
     * Last filter from the all-devices screen; it is passed to DevicesManageFilterAct on each open
     * and replaced by the extras it returns, so the form reopens as it was left.
     */
    private Bundle  filterBundle;

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        return new int[2];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[2];
    }

    @Override
    public void initView() {
    }

    @Override
    protected String setTitle() {
        return "机具管理";
    }

    @Override
    protected int getContentView() {

        return R.layout.activity_devices_manage;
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
    protected ArrayList<Fragment> getFragmentList() {
        // onActivityResult picks fragments by index, so index 0 must stay the issuable fragment
        // and index 1 the all-devices one; the scope picker also needs allFragment set here before
        // it is used.
        fragments = new ArrayList<>(titles.length);
        kxfFragment = (DevKxfFragment)ARouter.getInstance().build("/devicesManage/DevKxfFragment").navigation();
        allFragment = (DevAllFragment)ARouter.getInstance().build("/devicesManage/DevAllFragment").navigation();
        fragments.add(kxfFragment);
        fragments.add(allFragment);
        return fragments;
    }

    @Override
    public void eventOnClick() {

        setRightCenterResource(R.mipmap.nav_record, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity("/devicesManage/FlowRecordAct");
            }
        });

        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Created on first use so the filter screen always receives a bundle; while it is
                // empty, every key that screen reads is absent.
                if (filterBundle == null)
                    filterBundle = new Bundle();
                if ("a_l_l".equals(tabKey)) {
                    //全部机具筛选
                    goActivityForResult("/devicesManage/DevicesManageFilterAct", filterBundle, 103);
                }else {
                    //可下发机具筛选
                    PopupHelper.showSnFilterPopup(mContext, mToolbar, snMin, snMax, new PopupHelper.SnFilterListener() {
                        @Override
                        public void onConfirm(String sn_min, String sn_max) {
                            snMin = sn_min;
                            snMax = sn_max;
                            Intent intent = new Intent();
                            intent.putExtra("sn_min",snMin);
                            intent.putExtra("sn_max",snMax);
                            // The popup's choice goes through onActivityResult with request 100,
                            // the same path as a returned result, so it is stored and passed to
                            // the first fragment. Example: confirming 1000 and 2000 forwards
                            // sn_min 1000 and sn_max 2000, and the next popup opens with those
                            // values.
                            onActivityResult(100,0,intent);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void getCurrentTab(int position) {
        // Tab 0 disables the title and removes its arrow; tab 1 adds the down arrow and enables
        // the title so a tap opens the scope picker. Other positions change nothing.
        switch (position) {
            case 0:  //tab ‘可下发’被点击事件处理
                tabKey = "k_x_f";
                mTitle.setText("我的机具");
                mTitle.setEnabled(false);
                setTitleDrawable(0);
                break;
            case 1: //tab ‘全部’被点击事件处理
                tabKey = "a_l_l";
                mTitle.setText("全部机具");
                setTitleDrawable(R.mipmap.nav_down_black);
                mTitle.setEnabled(true);
                break;
        }
    }

    @Override
    protected void initData() {
        //显示返回按钮
        setShowBack();
    }

    /**
     * 全部机具tab状态设置
     *
     * @param resId
     */
    public void setTitleDrawable(int resId) {
        if (resId == 0) {
            // The listener attached for tab 1 stays on the title; disabling the title in
            // getCurrentTab is what stops taps on tab 0.
            mTitle.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(resId);
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mTitle.setCompoundDrawables(null, null, drawable, null);
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showScopePopup();
                }
            });
        }
    }

    private void showScopePopup() {
        // The entries are rebuilt on each tap, so their flags restart as true for 全部机具 and false
        // for 我的机具 whatever was picked before.
        List<DataInfo> mList = new ArrayList<>(2);
        DataInfo data1 = new DataInfo("全部机具","包含直营及下级所有的机具",true);
        data1.setQueryScope("1");
        DataInfo data2 = new DataInfo("我的机具","仅显示自己的机具",false);
        data2.setQueryScope("2");
        mList.add(data1);
        mList.add(data2);
        adapter = new DataAdapter(mContext, mList, R.layout.popu_item_data);
        PopupHelper.showAdapterPopup(this, mTitle, adapter, new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                DataInfo info = (DataInfo) parent.getAdapter().getItem(position);
                mTitle.setText(info.getDataName());
                allFragment.setTitleType(info.getQueryScope());
            }
        });
    }

    /**
     * 机具数量更新推送过来
     *
     * @param event
     */
    @Subscribe
    public void onCountUpdate(EventData event) {
        // An event changes at most one title; if the map holds both counts, only tab 0 is updated.
        // Example: count_kxf 5 renames tab 0 to 可下发（5）.
        if (null != event) {
            if (event.getDataMap().get("count_kxf") != null) {
                updateTabTitle(0, "可下发（" + event.getDataMap().get("count_kxf") + "）");
            } else if (event.getDataMap().get("count_all") != null) {
                updateTabTitle(1, "全部（" + event.getDataMap().get("count_all") + "）");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent, as after leaving the filter screen with back, reaches no
        // fragment and keeps the stored filters.
        if (data == null) return;
        switch (requestCode) {
            case 101:
                // Requests 100 to 102 are routed to tab 0's fragment and 103 and 104 to tab 1's;
                // other codes are ignored.
                fragments.get(0).onActivityResult(requestCode,resultCode,data);
                break;
            case 100: //可下发机具的筛选
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                fragments.get(0).onActivityResult(requestCode,resultCode,data);
                break;
            case 102:
                fragments.get(0).onActivityResult(requestCode,resultCode,data);
                break;
            case 103://全部机具筛选
                filterBundle = data.getExtras();
                fragments.get(1).onActivityResult(requestCode,resultCode,data);
                break;
            case 104:
                fragments.get(1).onActivityResult(requestCode,resultCode,data);
                break;
            default:
                break;
        }
    }
}
