/*
 * Shows summary figures (trade volume, merchant count, and either activated merchants or the
 * device total) under an optional agent filter and an optional team filter, and opens a detail
 * screen when a figure is tapped. Every load goes through presenter.onApply(agentNo, teamId), and
 * its result arrives in showThreeDataCollect. The agent filter comes back from an agent-picking
 * screen through onActivityResult. The team filter comes from a popup that teamPresenter fills
 * through showTeam. agentNo, teamId and showingAgent are state shared by reloads, reset and the
 * detail jump, so each is set before onApply is called.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.albeza_v2.adapter.DataAdapter;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.f.achievement.ThreeDataCollectPresenter;
import com.albeza.albeza_v2.f.achievement.ThreeDataCollectView;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamPresenter;
import com.albeza.albeza_v2.f.achievement.ThreeDataTeamView;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 数据汇总：累计交易量、商户数、已激活、机具总数
 */
@Route(path = "/app/ThreeDataCollectAct")
@PresenterBinding(a = {ThreeDataCollectPresenter.class, ThreeDataTeamPresenter.class})
public class ThreeDataCollectAct extends BaseMvpActivity implements View.OnClickListener, ThreeDataCollectView, ThreeDataTeamView {
    @InjectPresenter
    ThreeDataCollectPresenter presenter;
    @InjectPresenter
    ThreeDataTeamPresenter teamPresenter;
    @BindView(R.id.view_showing_agent)
    LinearLayout ll_showingAgent;
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;
    @BindView(R.id.tv_reset)
    TextView tv_reset;//重置

    @BindView(R.id.tv_transSum)
    TextView tv_transSum;//总交易量
    @BindView(R.id.tv_transSum_label)
    TextView tv_transSum_label;
    @BindView(R.id.tv_merchantSum)
    TextView tv_merchantSum;
    @BindView(R.id.tv_actMerSum)
    TextView tv_actMerSum;//已激活商户数
    @BindView(R.id.tv_devSumOrActMer_label)
    TextView tv_devSumOrActMer_label;//已激活or机具总数
    @BindView(R.id.tv_devSumOrActMer)
    TextView tv_devSumOrActMer;//已激活or机具总数
    @BindView(R.id.tv_lastUpdateTime)
    TextView tv_lastUpdateTime;
    private DataAdapter adapter;
    // Teams from teamPresenter, refilled in place by showTeam and handed to the detail screen as a
    // Serializable, so the list object itself must stay serializable.
    private List<ThreeDataTeamInfo.DataBean> teamList = new ArrayList<>();
    // Popup rows derived from teamList; showTeam empties it so the next showDataPopup rebuilds the
    // rows, with 全部 always first.
    private List<DataInfo> dataInfoList = new ArrayList<>(3);
    private String agentNo = "";//当前展示数据的代理商
    private String agentName = "";
    private String teamId = "";//当前展示的团队数据
    private String teamName = "";
    // Set once an agent is picked and cleared by reset; showThreeDataCollect reads it to choose
    // between the agent layout and the default layout.
    private boolean showingAgent = false;


    @Override
    protected int getContentView() {
        return R.layout.activity_three_data_collect;
    }

    @Override
    protected void initView() {
        ll_showingAgent = (LinearLayout) findViewById(R.id.view_showing_agent);
        tv_agentName = (TextView) findViewById(R.id.tv_agentName);

        ll_showingAgent.setGravity(Gravity.CENTER);
        tv_agentName.setTextColor(getResources().getColor(R.color.white));
        tv_reset.setTextColor(getResources().getColor(R.color.color_F9DF00));
        tv_reset.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_0681FE));
        mTitle.setTextColor(getResources().getColor(R.color.white));
    }


    @Override
    protected void eventOnClick() {
        tv_transSum.setOnClickListener(this);
        tv_merchantSum.setOnClickListener(this);
        tv_actMerSum.setOnClickListener(this);
        tv_devSumOrActMer.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The first load has both filters empty, so no agent or team is selected yet.
        presenter.onApply(agentNo,teamId);//初始化数据
        setBackResource(R.mipmap.nav_arrow_white);

        setTitleRightIcon(R.mipmap.nav_down_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitleRightIcon(R.mipmap.nav_down_white);
                // With no teams loaded yet, this asks teamPresenter again, and its answer reaches
                // showTeam, which opens the popup itself.
                if(teamList == null || teamList.isEmpty()){
                    teamPresenter.retry();
                }else {
                    showDataPopup();
                }

            }
        });
        setRightResource(R.mipmap.screen_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bundle = new Bundle();
                bundle.putString("intent_flag", "k_x_f");
                bundle.putBoolean("all", false);
                bundle.putBoolean("isThreeData", true);
                // Request code 100 is the one onActivityResult matches to read back the picked
                // agentNo and agentName.
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return without data leaves the current filters and views as they are.
        if (data == null) {
            return;
        }

        if (requestCode == 100) {
            showingAgent = true;
            agentNo = data.getStringExtra("agentNo");
            agentName = data.getStringExtra("agentName");

            tv_agentName.setText("当前展示“" + agentName + "”的数据");
            // Stays hidden until the reload lands in showThreeDataCollect, which shows it again in
            // agent mode.
            tv_actMerSum.setVisibility(View.GONE);
            ll_showingAgent.setVisibility(View.VISIBLE);

            // teamId is kept, so a picked agent combines with any team already chosen.
            presenter.onApply(agentNo,teamId);
        }
    }

    /**
     * 团队展示列表
     */
    private void showDataPopup() {
        // The popup list is built from teamList when it is empty; showTeam clears it when new
        // teams arrive so it is rebuilt. Index 0 is always the "全部" entry with an empty
        // id, which clears the team filter.
        if(dataInfoList == null || dataInfoList.isEmpty()){
            DataInfo dataInfo = new DataInfo("全部", "", true);//默认选中第一个
            dataInfo.setItemId("");
            dataInfoList.add(dataInfo);

            for (int i = 0; i < teamList.size(); i++) {
                DataInfo dataInfo1 = new DataInfo(teamList.get(i).getTeamName(), "", false);
                dataInfo1.setItemId(teamList.get(i).getTeamId());
                dataInfoList.add(dataInfo1);
            }

            adapter = new DataAdapter(mContext, dataInfoList, R.layout.popu_item_data);
        }

        PopupHelper.showAdapterPopup(ThreeDataCollectAct.this, mToolbar, adapter, new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> adapterView, View view, int i, long l) {
                // The 全部 row carries an empty item id, so picking it clears teamId and onClick
                // then omits team_id from the detail bundle.
                DataInfo dataInfo = (DataInfo) adapterView.getAdapter().getItem(i);
                teamName = dataInfo.getDataName();
                teamId = dataInfo.getItemId();
                mTitle.setText( TextUtils.equals("全部",teamName) ? "数据汇总":teamName);
                // Checks each row whose name equals the picked one and unchecks all others before
                // the adapter is refreshed.
                for (DataInfo info : dataInfoList) {
                    info.setChecked(dataInfo.getDataName().equals(info.getDataName()));
                }
                adapter.setData(dataInfoList);

                presenter.onApply(agentNo,teamId);
            }
        });
    }

    @Override
    public void showThreeDataCollect(ThreeDataCollectInfo.DataBean dataBean) {
        // Agent mode shows the activated count as an extra line and puts the device total in the
        // second figure; the default mode shows the activated count there instead.
        if(showingAgent){
            tv_actMerSum.setVisibility(View.VISIBLE);
            tv_actMerSum.setText( "已激活" + dataBean.getActivatedMerchantSum());
            tv_devSumOrActMer_label.setText("机具总数(台)");
            tv_devSumOrActMer.setText(dataBean.getTerminalSum());
        }else {
            tv_actMerSum.setVisibility(View.GONE);
            tv_devSumOrActMer_label.setText("已激活(户)");
            tv_devSumOrActMer.setText(dataBean.getActivatedMerchantSum());
        }


        // The server value is in yuan, and amounts of 10,000,000 or more switch to 万元. For
        // example, "12345678" becomes 12345678 / 10000 = 1234.5678 before formatting, with the
        // label （万元）, while "9999999" stays in yuan. An empty value is compared as 0.
        String sum = dataBean.getTransSum();//服务器返回，默认单位元
        double sum_double = 0;
        if(!TextUtils.isEmpty(dataBean.getTransSum())){
            sum_double = Double.parseDouble(dataBean.getTransSum());
        }
        if(sum_double >= 10000000){//不小于1千万时，用万元为单位展示
            sum = AmountUtils.formatAmount(sum_double / 10000);//展示金额缩小1万倍
        }else {
            sum = AmountUtils.formatAmount(sum);
        }

        String unit = sum_double >= 10000000 ? "（万元）": "（元）";
        tv_transSum_label.setText("累计交易量" + unit);

        tv_transSum.setText(AmountUtils.toDisplayAmount(sum));
        tv_merchantSum.setText(dataBean.getMerchantSum());

        tv_lastUpdateTime.setText("最后更新日期：" + dataBean.getLastUpdateTime());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transSum:
            case R.id.tv_merchantSum:
            case R.id.tv_actMerSum:
            case R.id.tv_devSumOrActMer:
                bundle = new Bundle();
                // Only non-empty filters are added, so the detail screen receives no team or agent
                // keys when that filter is unset.
                if(!TextUtils.isEmpty(teamId)){
                    bundle.putString("team_id",teamId);
                    bundle.putString("team_name",teamName);
                }

                if(!TextUtils.isEmpty(agentNo)){
                    bundle.putString("agentNo",agentNo);
                    bundle.putString("agentName",agentName);
                }

                bundle.putSerializable("list",(Serializable) teamList);

                goActivity("/app/ThreeDataDetailAct", bundle);
                break;
            case R.id.tv_reset:
                // Reset clears only the agent filter; teamId and the title stay, so the reload
                // still applies the chosen team.
                agentNo = "";//当前展示数据的代理商
                showingAgent = false;
                tv_actMerSum.setVisibility(View.VISIBLE);
                ll_showingAgent.setVisibility(View.GONE);

                presenter.onApply(agentNo,teamId);//并重新加载数据
                break;
        }
    }

    @Override
    public void showTeam(List<ThreeDataTeamInfo.DataBean> data) {
        // A null or empty result keeps the previous teams and rows, so the popup shows the old
        // list, or only 全部 if nothing was ever loaded.
        if(data != null && !data.isEmpty()){
            teamList .clear();
            teamList .addAll(data);
            dataInfoList.clear();
        }
        showDataPopup();
    }

    @Override
    protected String setTitle() {
        return "数据汇总";
    }
}
