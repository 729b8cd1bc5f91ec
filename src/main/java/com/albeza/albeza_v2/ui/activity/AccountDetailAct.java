/*
 * Shows the account details as two tabs, a profit account tab and an activity subsidy tab, each a
 * fragment created by route path. The filter icon in the title bar opens the filter screen with
 * the current filter values under request code 100. On a RESULT_OK return the new values are
 * stored here and the same result is passed to both fragments. The screen registers itself on
 * AppBus when its view is set up.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.contract.profit.ProfitAccPresenter;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 账户明细:
 */
@Route(path = "/income/AccountDetail")
@PresenterBinding(value = ProfitAccPresenter.class)
public class AccountDetailAct extends AbstractCommonTabLayout2 {

    /**
     * The title order must match the order in which getFragmentList adds the fragments.
     */
    private String[] titles = {"分润账户", "活动补贴"};
    private ArrayList<Fragment> fragments = null;

    private String startDate, endDate, typeName, typeValue;

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        // Each icon array has one slot per title.
        int[] iconSelectIds = new int[2];
        return iconSelectIds;
    }

    @Override
    protected int[] getIconUnselectIds() {
        int[] iconUnselectIds = new int[2];
        return iconUnselectIds;
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // The list is kept in a field because onActivityResult forwards to index 0 and 1. This
        // method must therefore run before any result arrives.
        fragments = new ArrayList<>(titles.length);
        Fragment profitAccount = (Fragment) ARouter.getInstance().build
                ("/accDetail/ProfitAccount").navigation();
        Fragment actSubsidy = (Fragment) ARouter.getInstance().build
                ("/actSubsidy/ProfitAccount").navigation();
        fragments.add(profitAccount);
        fragments.add(actSubsidy);
        return fragments;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected String setTitle() {
        return "账户明细";
    }

    @Override
    public void initView() {
        AppBus.getInstance().register(this);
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
                // On the first open all four values are still null, so the filter screen starts
                // empty.
                Bundle bundle = new Bundle();
                bundle.putString("date_start", startDate);
                bundle.putString("date_end", endDate);
                bundle.putString("typeName", typeName);
                bundle.putString("typeValue", typeValue);
                goActivityForResult("/accDetail/filter", bundle, 100);
            }
        });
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
    protected void getCurrentTab(int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is taken as a filter result and overwrites all four values, whatever its
        // request code.
        if (resultCode != Activity.RESULT_OK)
            return;

        startDate = data.getStringExtra("date_start");
        endDate = data.getStringExtra("date_end");
        typeValue = data.getStringExtra("typeValue");
        typeName = data.getStringExtra("typeName");

        // 回调给fragment
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
        // Both tabs get the same Intent and read the filter extras from it themselves.
        fragments.get(1).onActivityResult(requestCode, resultCode, data);
    }

    private void postEvent() {
        EventData event = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("date_start", startDate);
        map.put("date_end", endDate);
        map.put("typeValue", typeValue);
        event.setDataMap(map);
        AppBus.getInstance().post(event);
    }
}
