/*
 * Hosts the two activation-code tabs and routes input around them. The right-hand icon picks a
 * filter UI by the current tab, the title acts as a range picker only on the all-codes tab, and
 * Otto count events rewrite the tab titles. currentTab, updated by getCurrentTab, is the state
 * these handlers share. Results from screens opened for a tab return through onActivityResult,
 * which keeps the returned filter extras and passes the intent to the tab that owns the request.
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
import com.albeza.albeza_v2.adapter.DataAdapter;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.ui.fragment.ActCodeAllFragment;
import com.albeza.albeza_v2.ui.fragment.ActCodeUnusedFragment;
import com.albeza.albeza_v2.ui.view.ActCodeScreenDialog;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 激活码管理: two tabs, the unassigned codes (ActCodeUnusedFragment: add to / remove from
 * the general code, hand to a sub-agent) and all codes (ActCodeAllFragment: take back).
 * <p>
 * The filter icon opens, on the first tab, the filter dialog (ActCodeScreenDialog: code range and
 * general-code flag, applied through applyFilter) and, on the second tab, the filter screen
 * ActCodeScreenActivity (request 101, handed to the all-codes tab). On the second tab the title
 * chooses the range of codes shown (all codes, or the agent's own). The tabs' counts come in as
 * EventData ("count_kxf" for the first tab, "count_all" for the second).
 */
@Route(path = "/home/ActivationCodeActivity")
public class ActCodeManageActivity extends AbstractCommonTabLayout2 {

    /**
     * Request code of the all-codes filter screen; onActivityResult treats 100 and 102 as requests
     * of the unassigned tab.
     */
    private static final int REQUEST_ALL_FILTER = 101;

    /**
     * Starting titles with zero counts; onCountUpdate replaces them as the tabs report.
     */
    private String[] titles = {"未分配（0）", "全部（0）"};

    private ArrayList<Fragment> fragments = null;

    private ActCodeUnusedFragment unusedFragment;

    private ActCodeAllFragment allFragment;

    private ActCodeScreenDialog screenDialog;

    /** The filter of the all-codes tab as last returned, so the filter screen reopens with it. */
    private Bundle allFilterBundle;

    /**
     * Index of the visible tab, 0 at start; the filter icon reads it to choose between the dialog
     * and the filter screen.
     */
    private int currentTab = 0;

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        // One zero entry per title; no icon resources are supplied.
        return new int[titles.length];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[titles.length];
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
        // Index 0 is the unassigned tab and index 1 the all tab; onActivityResult relies on it.
        fragments = new ArrayList<>(titles.length);
        // Both fragments are built from ARouter paths and kept in fields, so the dialog, the popup
        // and the result handler can call them directly.
        unusedFragment = (ActCodeUnusedFragment) ARouter.getInstance().build("/actCode/ActCodeUnusedFragment").navigation();
        allFragment = (ActCodeAllFragment) ARouter.getInstance().build("/actCode/ActCodeAllFragment").navigation();
        fragments.add(unusedFragment);
        fragments.add(allFragment);
        return fragments;
    }

    @Override
    protected String setTitle() {
        return "我的激活码";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_act_code_manage;
    }

    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    protected void eventOnClick() {
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentTab == 1) {
                    // Created empty the first time, so the filter screen first opens with no
                    // filter; after that it holds the last returned extras.
                    if (allFilterBundle == null) {
                        allFilterBundle = new Bundle();
                    }
                    goActivityForResult("/actCode/ActCodeScreenActivity", allFilterBundle, REQUEST_ALL_FILTER);
                } else {
                    showUnusedFilter();
                }
            }
        });
    }

    @Override
    protected void getCurrentTab(int position) {
        currentTab = position;
        // Example: switching to tab 1 shows 全部激活码 with the arrow and enables the title. Going back
        // to tab 0 removes the arrow and disables the title.
        if (position == 1) {
            mTitle.setText("全部激活码");
            setTitleDrawable(R.mipmap.nav_down_black);
            mTitle.setEnabled(true);
        } else {
            mTitle.setText("我的激活码");
            setTitleDrawable(0);
            // The listener set in setTitleDrawable stays attached, but a disabled view ignores
            // clicks, so the range popup cannot open on tab 0.
            mTitle.setEnabled(false);
        }
    }

    /** The filter dialog of the unassigned tab; its confirm filters that tab and closes it. */
    private void showUnusedFilter() {
        // Built once and reused, so it keeps its listener and its fields between openings.
        if (screenDialog == null) {
            screenDialog = (ActCodeScreenDialog) ARouter.getInstance().build("/actCode/ActCodeScreenDialog").navigation();
            screenDialog.setConfirmListener(new ActCodeScreenDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String beginId, String endId, String isAddPublic) {
                    unusedFragment.applyFilter(beginId, endId, isAddPublic);
                    screenDialog.dismiss();
                }
            });
        }
        // Shows the dialog only when the fragment is not already added, so a quick second tap does
        // not add it twice.
        if (!screenDialog.isAdded()) {
            screenDialog.show(getSupportFragmentManager(), "ActCodeScreenDialog");
        }
    }

    /** An arrow right of the title (0 for none); with an arrow the title opens the range choice. */
    private void setTitleDrawable(int resId) {
        if (resId == 0) {
            mTitle.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable = mContext.getResources().getDrawable(resId);
        // setCompoundDrawables needs bounds set first; the drawable's own minimum size is used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTitle.setCompoundDrawables(null, null, drawable, null);
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRangePopup();
            }
        });
    }

    private void showRangePopup() {
        List<DataInfo> ranges = new ArrayList<>(2);
        DataInfo all = new DataInfo("全部激活码", "包含直营及下级所有的激活码", true);
        // Scope "0" covers the agent's and sub-agents' codes and "1" only the agent's own, as the
        // item texts describe; the string goes to the all-codes tab unchanged.
        all.setQueryScope("0");
        DataInfo own = new DataInfo("我的激活码", "仅显示自己的激活码", false);
        own.setQueryScope("1");
        ranges.add(all);
        ranges.add(own);
        DataAdapter adapter = new DataAdapter(mContext, ranges, R.layout.popu_item_data);
        PopupHelper.showAdapterPopup(this, mTitle, adapter, new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from the popup's adapter, so the title and the scope
                // always come from the same entry.
                DataInfo info = (DataInfo) parent.getAdapter().getItem(position);
                mTitle.setText(info.getDataName());
                allFragment.changeQueryRange(info.getQueryScope());
            }
        });
    }

    /** Counts posted by the two tabs. */
    @Subscribe
    public void onCountUpdate(EventData event) {
        // Events without a map are ignored. Each key updates only its own tab, so one event may
        // carry either count or both.
        if (event == null || event.getDataMap() == null) {
            return;
        }
        if (event.getDataMap().get("count_kxf") != null) {
            // Example: count_kxf 12 gives the first tab the title 未分配（12）.
            updateTabTitle(0, "未分配（" + event.getDataMap().get("count_kxf") + "）");
        }
        if (event.getDataMap().get("count_all") != null) {
            updateTabTitle(1, "全部（" + event.getDataMap().get("count_all") + "）");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of screens a tab opened itself go back to that tab.
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent, such as a back press, reaches no tab, and the saved filter
        // stays as it was.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:
            case 102:
                // The indexes are fixed by getFragmentList; 0 is the unassigned tab.
                fragments.get(0).onActivityResult(requestCode, resultCode, data);
                break;
            case REQUEST_ALL_FILTER:
                // Saved before forwarding, so the next opening of the filter screen starts from
                // this filter. If getExtras gives null, the icon handler creates a new empty
                // Bundle.
                allFilterBundle = data.getExtras();
                fragments.get(1).onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }
}
