/*
 * Hosts a two-tab transaction screen: tab 0 holds the summary fragment and tab 1 the detail
 * fragment, both obtained through ARouter in getFragmentList. A dropdown on the title picks a
 * query scope and sends it to whichever tab is current. The right toolbar button opens a filter
 * screen with the current queryInfo, and its result replaces queryInfo and is passed to the detail
 * fragment. An Otto subscriber applies agent or team filters from incoming events. getFragmentList
 * must have run before tab callbacks, popup picks or events touch collectFragment or
 * detailFragment.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib.view.PopupWindow.CommonPopupWindow;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.adapter.DataAdapter;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.TransQueryInfo;
import com.albeza.albeza_v2.model.TextBundle;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2.ui.fragment.TransCollect2Fragment;
import com.albeza.albeza_v2.ui.fragment.TransDetailFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的简要描述：交易查询
 */
@Route(path = "/homePage/TransQuery")
public class TransQueryAct extends AbstractCommonTabLayout2 {
    /**
     * Array order fixes the tab positions used below: index 0 is the summary tab and index 1 the
     * detail tab.
     */
    private String[] titles = {"交易汇总", "交易明细"};
    /**
     * Index 1 must stay the detail fragment, because onActivityResult forwards the filter result
     * to fragments.get(1).
     */
    private ArrayList<Fragment> fragments = null;
    private CommonPopupWindow popupWindow;
    private DataAdapter adapter;
    // 当前tab
    private int currentTab = 0;
    private TransCollect2Fragment collectFragment;
    private TransDetailFragment detailFragment;
    // 交易查询条件
    private TransQueryInfo queryInfo;

    @Override
    protected String[] getTitles() {
        return titles;
    }

    //未选中icon
    @Override
    protected int[] getIconUnselectIds() {
        // A zero-filled array with one entry per title, the same as getIconSelectIds.
        return new int[titles.length];
    }

    //选中icon
    @Override
    protected int[] getIconSelectIds() {
        return new int[titles.length];
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // The list and both fragment fields are rebuilt on each call. navigation() returns Object,
        // so the casts assume each route resolves to the matching fragment class.
        fragments = new ArrayList<>(titles.length);
        collectFragment = (TransCollect2Fragment) ARouter.getInstance().build("/transQuery/TransCollect2").navigation();
        detailFragment = (TransDetailFragment) ARouter.getInstance().build("/transQuery/TransDetail").navigation();
        fragments.add(collectFragment);
        fragments.add(detailFragment);
        return fragments;
    }

    @Override
    protected String setTitle() {
        return "全部交易";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trans_query;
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
        currentTab = position;
        // Only the detail tab reacts here; switching to tab 0 leaves the detail filter state
        // unchanged.
        switch (position) {
            case 1:
                // 筛选条件置为激活状态
                detailFragment.setFilterActive(true);
                break;
        }
    }

    @Override
    public void initView() {
        // 设置标题的下拉图标
        setTitleDropIcon(R.mipmap.nav_down_black);
    }

    @Override
    protected void initData() {
        setShowBack();
    }


    /**
     * 设置标题的下拉图标
     */
    public void setTitleDropIcon(int resId) {
        Drawable toolBarBack = mContext.getResources().getDrawable(resId);
        // setCompoundDrawables draws a drawable only within its bounds, so without this call the
        // icon would have zero size.
        toolBarBack.setBounds(0, 0, toolBarBack.getMinimumWidth(), toolBarBack.getMinimumHeight());
        mTitle.setCompoundDrawables(null, null, toolBarBack, null);
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出PopupWindow
                showScopePopup();
            }
        });
    }

    @Override
    public void eventOnClick() {
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //筛选条件置为激活状态
                detailFragment.setFilterActive(true);
                // A fresh Bundle on each click keeps extras from an earlier launch out of this
                // one.
                bundle = new Bundle();
                bundle.putSerializable("trans_query", queryInfo);
                // Request code 100 is the only one handled in onActivityResult.
                goActivityForResult("/TransCollect/TransQueryFilterAct", bundle,
                        100);
            }
        });
    }

    /**
     * 弹出PopupWindow
     */
    private void showScopePopup() {
        // The entries are ALL, OFFICAL and CHILDREN, and only the first gets true as its third
        // argument. The adapter is rebuilt each time the popup opens.
        List<DataInfo> data = new ArrayList<>(3);
        DataInfo info = new DataInfo("全部交易", "包含直营及下级所有的数据", true);
        info.setQueryScope("ALL");
        DataInfo info1 = new DataInfo("直营交易", "仅包含直营推广的数据", false);
        info1.setQueryScope("OFFICAL");
        DataInfo info2 = new DataInfo("下级交易", "仅包含所有下级的数据", false);
        info2.setQueryScope("CHILDREN");
        data.add(info);
        data.add(info1);
        data.add(info2);
        adapter = new DataAdapter(mContext, data, R.layout.popu_item_data);

        PopupHelper.showAdapterPopup(this, mTitle, adapter, new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from the adapter, and its name replaces the title text
                // before the scope is sent to a fragment.
                DataInfo info = (DataInfo) parent.getAdapter().getItem(position);
                mTitle.setText(info.getDataName());
                // On tab 0 the scope goes to collectFragment.switchType; on tab 1 it goes to
                // detailFragment.filterByScope. Other positions are ignored.
                switch (currentTab) {
                    case 0:
                        // 切换类型请求
                        collectFragment.switchType(info.getQueryScope());
                        break;
                    case 1:
                        detailFragment.filterByScope(info.getQueryScope());
                        break;
                }
            }
        });
    }


    @Subscribe
    public void onSelectEvent(TextBundle bundle) {
        // A null event is ignored.
        if (bundle == null) {
            return;
        }
        // Switches to the detail tab before the filter is applied.
        setSelectDefaultIndex(1);
        if (queryInfo == null) {
            queryInfo = new TransQueryInfo();
        }
        // Three cases follow. A non-empty second text means an agent filter; otherwise an empty
        // default text means a team id from the third text; otherwise the default text is an entry
        // team. Each branch sets "" on the fields of the other kinds, so queryInfo keeps one kind
        // at a time. For example, second "A1" and fourth "Li" give agentNo A1, agentName Li and
        // empty team fields.
        if (!TextUtils.isEmpty(bundle.getSecondText())) {
            detailFragment.filterByAgentNo(bundle.getSecondText());
            detailFragment.setFilterActive(false);
            queryInfo.setAgentName(bundle.getFourthText());
            queryInfo.setAgentNo(bundle.getSecondText());
            queryInfo.setTeamId("");
            queryInfo.setTeamName("");
            queryInfo.setEntryTeam("");
            queryInfo.setEntryTeamName("");
        } else {
            //如果团队code为空说明是teamId
            String defaultText = bundle.getDefaultText();
            if (TextUtils.isEmpty(defaultText)) {
                // Both team branches pass the status "SUCCESS". The team id and the entry team
                // take opposite argument slots.
                detailFragment.filterByTeamAndStatus(bundle.getThirdText(), "SUCCESS", "");
                queryInfo.setAgentName("");
                queryInfo.setAgentNo("");
                queryInfo.setEntryTeam("");
                queryInfo.setEntryTeamName("");
                queryInfo.setTeamId(bundle.getThirdText());
                queryInfo.setTeamName(bundle.getFourthText());
                detailFragment.setFilterActive(false);
            } else {
                detailFragment.filterByTeamAndStatus("", "SUCCESS", defaultText);
                queryInfo.setAgentName("");
                queryInfo.setAgentNo("");
                queryInfo.setEntryTeam(defaultText);
                queryInfo.setEntryTeamName(bundle.getFourthText());
                queryInfo.setTeamId("");
                queryInfo.setTeamName("");
                detailFragment.setFilterActive(false);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is dropped. resultCode is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:
                // The returned object replaces queryInfo, so the next filter launch starts from
                // these conditions.
                queryInfo = (TransQueryInfo) data.getSerializableExtra("trans_query");
                fragments.get(1).onActivityResult(requestCode, resultCode, data);
                break;
        }

    }
}
