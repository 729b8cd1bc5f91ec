/*
 * Lists agent summary rows for a time unit and data-scope tag received in the launch bundle,
 * narrowed by team and by an option chosen in a picker. Every change of team or option calls
 * censusPresenter.onSubmit with agentNo, teamId, timeUnit, dataScopeTag and selectedKey, and the
 * rows return through showAchievementDetail. Teams are requested at start. When they arrive,
 * showTeam builds the popup rows and adapter that the title icon opens.
 */
package com.albeza.albeza_v2.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.adapter.DataAdapter;
import com.albeza.albeza_v2.adapter.ThreeDatasAgentCensusAdapter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.f.achievement.AchievementDetailPresenter;
import com.albeza.albeza_v2.f.achievement.AchievementDetailView;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamPresenter;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamView;
import com.albeza.albeza_v2.util.FilterDialogHelper;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 三代商家-代理商汇总
 */
@Route(path = "/app/ThreeDatasAgentCensusAct")
@PresenterBinding(value = {ThreeDataTeamPresenter.class, AchievementDetailPresenter.class})
public class ThreeDatasAgentCensusAct extends BaseMvpActivity implements ThreeDataTeamView, AchievementDetailView {
    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    @BindView(R.id.lv_incomelist)
    ListView listView;
    // Header inflated in initView and handed to the drop-down view; its day row shows the scope
    // tag and the chosen option.
    View headerView;
    SuperTextView dayTextView;
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayout;
    private ThreeDatasAgentCensusAdapter adapter;
    @InjectPresenter
    ThreeDataTeamPresenter teamPresenter;
    @InjectPresenter
    AchievementDetailPresenter censusPresenter;
    private DataAdapter dropDownAdapter;
    private List<DataInfo> dropDownItems = new ArrayList<>();
    // Never reassigned in this class, so every query sends an empty agent number.
    private String agentNo = "";
    private String teamId = "";
    private String timeUnit = "";
    private String dataScopeTag = "";
    // Initial option key, sent with every query and handed to the picker on each open.
    private String selectedKey = "0";

    @Override
    protected void initView() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.view_three_drop_down_header, null, false);
        dayTextView = (SuperTextView) headerView.findViewById(R.id.stv_day);
        dayTextView.setLeftTextIsBold(true);
        dropDownView.setHeaderView(headerView);
        // Bundle.getString returns null for a missing key, so absent extras make timeUnit and
        // dataScopeTag null rather than empty.
        if (null != bundle) {
            dataScopeTag = bundle.getString("data_scope_tag");
            timeUnit = bundle.getString("time_unit");
            dayTextView.setLeftString(dataScopeTag);
        }
        statusLayout = RecyclerViewUtils.buildStatusLayout(listView, "暂无代理商汇总数据");
        adapter = new ThreeDatasAgentCensusAdapter(mContext);
        listView.setAdapter(adapter);
    }

    @Override
    protected void eventOnClick() {
        setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the same down icon again, so the arrow does not flip here.
                setTitleRightIcon(R.mipmap.nav_down_black);
                if (dropDownAdapter == null || CommonUtils.isEmpty(dropDownAdapter.getData())) {
                    // showTeam only fills the rows and does not open the popup, so after a retry
                    // the user has to tap again.
                    teamPresenter.retry();
                } else {
                    showTeamDropDown();
                }
            }
        });
        dayTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                FilterDialogHelper.showOptionPicker(mContext, dayTextView, dropDownView, selectedKey, new FilterDialogHelper.OptionSelectListener() {
                    @Override
                    public void onOptionSelected(int dialog, OptionTypeInfo bean) {
                        selectedKey = bean.getKey();
                        String s = bean.getValue();
                        dayTextView.setRightString(s);
                        censusPresenter.onSubmit(agentNo, teamId, timeUnit, dataScopeTag, selectedKey);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Teams are requested up front so the first icon tap can open the popup once they have
        // loaded.
        teamPresenter.retry();
        censusPresenter.onSubmit(agentNo, teamId, timeUnit, dataScopeTag, selectedKey);
    }

    private void showTeamDropDown() {
        PopupHelper.showAdapterPopup(this, mToolbar, dropDownAdapter, new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                DataInfo dataInfo = (DataInfo) parent.getAdapter().getItem(position);
                String teamName = dataInfo.getDataName();
                teamId = dataInfo.getItemId();
                mTitle.setText(TextUtils.equals("全部", teamName) ? "代理商汇总" : teamName);
                // Check marks are matched by display name; items with equal names are all checked.
                for (DataInfo info : dropDownItems) {
                    info.setChecked(dataInfo.getDataName().equals(info.getDataName()));
                }
                dropDownAdapter.replaceAll(dropDownItems);
                censusPresenter.onSubmit(agentNo, teamId, timeUnit, dataScopeTag, selectedKey);
            }
        });
    }

    @Override
    public void showTeam(List<ThreeDataTeamInfo.DataBean> data) {
        // An empty response keeps the rows already built.
        if (CommonUtils.isEmpty(data)) return;
        dropDownItems.clear();
        // Each rebuild checks "全部" and unchecks every team, whatever teamId currently holds.
        DataInfo infoAll = new DataInfo("全部", "", true);
        dropDownItems.add(infoAll);
        for (int i = 0; i < data.size(); i++) {
            DataInfo info;
            info = new DataInfo(data.get(i).getTeamName(), "", false);
            info.setItemId(data.get(i).getTeamId());
            dropDownItems.add(info);
        }
        // The adapter is created once and given new rows on later responses.
        if (dropDownAdapter == null) {
            dropDownAdapter = new DataAdapter(mContext, dropDownItems, R.layout.popu_item_data);
        } else {
            dropDownAdapter.setData(dropDownItems);
        }
    }

    @Override
    public void showAchievementDetail(List<AchievementDetailInfo.DataBean> data) {
        // An empty census shows the empty state.
        if (CommonUtils.isEmpty(data)) {
            // The adapter keeps the rows from the previous result.
            statusLayout.showEmptyLayout();
            return;
        }
        statusLayout.showSuccessLayout();
        adapter.setData(data);
        listView.setAdapter(adapter);
    }

    @Override
    protected String setTitle() {
        return "代理商汇总";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_three_datas_agent_census;
    }

}
