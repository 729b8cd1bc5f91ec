/*
 * Shows a two-tab detail screen (day and month fragments) scoped by an agent number and a team id,
 * and lets the user narrow that scope three ways: an agent picked in another screen, a team picked
 * from a title popup, or a reset. Each change updates agentNo or teamId and posts a
 * QueryAgentScopeEvent on AppBus, so the fragments are never rebuilt. The team list comes from the
 * presenter through showTeam, which fills dataList and the adapter that the popup later shows.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.DataAdapter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamPresenter;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamView;
import com.albeza.albeza_v2.model.QueryAgentScopeEvent;
import com.albeza.albeza_v2.ui.fragment.DayThreeDatasDetailFragment;
import com.albeza.albeza_v2.ui.fragment.MonthThreeDatasDetailFragment;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据明细页面（日维度/月维度）
 */
@Route(path = "/app/ThreeDatasDetailAct")
@PresenterBinding(presenter = ThreeDataTeamPresenter.class)
public class ThreeDatasDetailAct extends AbstractCommonTabLayout2 implements ThreeDataTeamView {
    /**
     * Tab order matters: index 0 is the day tab and index 1 the month tab, matching the fragment
     * order and the index chosen in initData.
     */
    private String[] titles = {"日维度", "月维度"};
    private ArrayList<Fragment> fragments;
    private DataAdapter adapter;
    private List<DataInfo> dataList = new ArrayList<>();
    private String intentFlag;
    private String teamId = "";
    /**
     * Starts as the logged-in agent and is replaced by the launch bundle, the agent picker result,
     * or reset.
     */
    private String agentNo = UserManager.getInstance().getAgentNo();

    @InjectPresenter
    ThreeDataTeamPresenter presenter;

    @BindView(R.id.ll_tv_select_msg) LinearLayout ll_tv_select_msg;
    @BindView(R.id.tv_reset) TextView tv_reset;
    @BindView(R.id.tv_select_msg) TextView tv_select_msg;

    @Override
    protected String setTitle() {
        return "数据明细";
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int[] getIconSelectIds() {
        // One zero entry per title, so the tabs carry no icons.
        return new int[2];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[2];
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // Fragments must be added in the same order as titles, and each receives the teamId and
        // agentNo values held at the moment this list is built.
        fragments = new ArrayList<>(titles.length);
        fragments.add(DayThreeDatasDetailFragment.newInstance(teamId, agentNo));
        fragments.add(MonthThreeDatasDetailFragment.newInstance(teamId, agentNo));
        return fragments;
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
    protected int getContentView() {
        return R.layout.activity_datas_detail;
    }

    @Override
    protected void initView() {
        if (bundle != null) {
            teamId = bundle.getString("team_id","");
            agentNo = bundle.getString("agentNo",UserManager.getInstance().getAgentNo());
            String agentName = bundle.getString("agentName");
            String teamName = bundle.getString("team_name", "数据明细");
            mTitle.setText(TextUtils.isEmpty(teamName) ? "数据明细" : teamName);
            //不是当前登录代理商时显示提示
            if (!TextUtils.isEmpty(agentNo) && !TextUtils.equals(agentNo, UserManager.getInstance().getAgentNo())) {
                ll_tv_select_msg.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(agentName)) {
                    tv_select_msg.setText(String.format("当前展示“%s”的数据", agentNo));
                } else {
                    tv_select_msg.setText(String.format("当前展示“%s”的数据", agentName));
                }
            }
            // With no bundle, intentFlag stays null and initData selects the month tab, because
            // only "day" maps to index 0.
            intentFlag = bundle.getString("intent_flag", "day");
        }

        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //筛选
                bundle = new Bundle();
                bundle.putString("intent_flag","k_x_f");
                bundle.putBoolean("all",false);
                bundle.putBoolean("isThreeData", true);
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 100);
            }
        });

        setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitleRightIcon(R.mipmap.nav_down_black);
                // If no team list has been loaded yet, it asks for another load instead of opening
                // the popup, so the user must tap again once showTeam has run.
                if (adapter == null || CommonUtils.isEmpty(adapter.getData())) {
                    presenter.retry();
                } else {
                    showDataPopup();
                }
            }
        });

    }

    @Override
    protected void eventOnClick() {
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });
    }

    @Override
    protected void initData() {
        // Team results arrive asynchronously through showTeam.
        presenter.retry();
        setSelectDefaultIndex(TextUtils.equals(intentFlag, "day") ? 0 : 1);
    }


    @Override
    protected void getCurrentTab(int position) {
    }


    @Override
    public void showTeam(List<ThreeDataTeamInfo.DataBean> dataBeen) {
        // A null or empty result returns early and keeps the previous list and adapter.
        if (CommonUtils.isEmpty(dataBeen)) return;
        dataList.clear();
        // The list always begins with the checked "全部" entry, followed by each team, unchecked,
        // with its team id as the item id.
        DataInfo teamInfo = new DataInfo("全部", "", true);
        dataList.add(teamInfo);
        for (int i = 0; i < dataBeen.size(); i++) {
            DataInfo dataMaxInfo = new DataInfo(dataBeen.get(i).getTeamName(), "", false);
            dataMaxInfo.setItemId(dataBeen.get(i).getTeamId());
            dataList.add(dataMaxInfo);
        }

        // The adapter is created on the first non-empty result and later refreshed in place, which
        // is why the title tap checks it for null.
        if (adapter == null) {
            adapter = new DataAdapter(mContext, dataList, R.layout.popu_item_data);
        } else {
            adapter.replaceAll(dataList);
        }
    }

    private void showDataPopup() {
        PopupHelper.showAdapterPopup(this, mToolbar, adapter, new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                DataInfo dataInfo = (DataInfo) parent.getAdapter().getItem(position);
                String dataTitle = dataInfo.getDataName();
                teamId = dataInfo.getItemId();
                mTitle.setText(TextUtils.equals("全部", dataTitle) ? "数据明细" : dataTitle);
                // The check mark is matched by display name, not by item id.
                for (DataInfo data : dataList) {
                    data.setChecked(dataInfo.getDataName().equals(data.getDataName()));
                }
                adapter.replaceAll(dataList);
                // The current agentNo is sent with the new teamId, so picking a team keeps the
                // agent filter.
                AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo).withTeamId(teamId));
            }
        });
    }

    /**
     * 选中代理商后回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        意图数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no Intent is ignored and leaves the current scope unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:
                ll_tv_select_msg.setVisibility(View.VISIBLE);
                agentNo = data.getStringExtra("agentNo");
                String agentName = data.getStringExtra("agentName");
                //不是当前登录代理商时显示提示
                if (!TextUtils.isEmpty(agentNo) && !TextUtils.equals(agentNo, UserManager.getInstance().getAgentNo())) {
                    ll_tv_select_msg.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(agentName)) {
                        tv_select_msg.setText(String.format("当前展示“%s”的数据", agentNo));
                    } else {
                        tv_select_msg.setText(String.format("当前展示“%s”的数据", agentName));
                    }
                }
                // The agent changes while the current teamId is kept.
                AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo).withTeamId(teamId));
                break;
        }
    }

    /**
     * 重置筛选
     */
    private void resetFilter() {
        ll_tv_select_msg.setVisibility(View.GONE);
        tv_select_msg.setText("");
        // Reset returns to the logged-in agent with no team, and the event tells the fragments to
        // requery at that scope.
        agentNo = UserManager.getInstance().getAgentNo();
        teamId = "";
        QueryAgentScopeEvent event = new  QueryAgentScopeEvent(agentNo);
        event.withTeamId(teamId);
        AppBus.getInstance().post(event);
    }

}
