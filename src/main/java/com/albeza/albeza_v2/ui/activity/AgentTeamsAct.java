/*
 * Asks the bound presenter to load the current user's teams, and the presenter hands them back
 * through showTeams for display in a list. A tap returns the team's id as a string and its name,
 * plus its entry list when it has one, with RESULT_OK, and then closes the screen. teamId and
 * teamName keep the last tapped team.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.AgentTeamsInfoAdapter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.agent2.AgentTeamsPresenter;
import com.albeza.albeza_v2.agent2.AgentTeamsView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.List;

@PresenterBinding(value = AgentTeamsPresenter.class)
@Route(path = "/agent/AgentTeamsAct")
public class AgentTeamsAct extends BaseMvpActivity<AgentTeamsPresenter> implements AgentTeamsView {

    @BindView(R.id.lv_content)
    ListView lv_content;
    private AgentTeamsInfoAdapter teamsAdapter;
    private String title = "";
    private String teamId = "";
    private String teamName = "";

    @Override
    protected void initView() {

        String user_id = UserManager.getInstance().getUserId();

        // showTeams writes into teamsAdapter, which is created just below, so the presenter's
        // reply has to arrive after initView finishes.
        getPresenter().onUrl(user_id);
        // Starts with null data until showTeams supplies the list.
        teamsAdapter = new AgentTeamsInfoAdapter(mContext,null, R.layout.item_agentinfo);
        lv_content.setAdapter(teamsAdapter);


        if(bundle != null){
            title = bundle.getString("title");
            if(!TextUtils.isEmpty(title)){
                setTitle(title);
            }
        }
    }


    @Override
    protected void eventOnClick() {
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AgentTeamsInfo bean = (AgentTeamsInfo) adapterView.getAdapter().getItem(i);
                // The id is sent as text, so a team id of 7 goes back as "7".
                teamId = String.valueOf(bean.getTeam_id());
                teamName = bean.getTeam_name();
                List<AgentTeamsInfo.TeamEntryBean> team_entry = bean.getTeam_entry();
                Intent intent = new Intent();
                intent.putExtra("team_id", teamId);
                intent.putExtra("team_name", teamName);
                // Entries are attached only when there are any, so for a team without entries the
                // result has no team_entry_list.
                if(team_entry != null && !team_entry.isEmpty()){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("team_entry_list", (Serializable) team_entry);
                    intent.putExtras(bundle);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }

    @Override
    public void showTeams(List<AgentTeamsInfo> result) {
        // An empty result leaves the list as it was; otherwise the adapter is set again after
        // setData so the ListView redraws with the new rows.
        if(result.isEmpty()){
            return;
        }
        teamsAdapter.setData(result);
        lv_content.setAdapter(teamsAdapter);

    }




    @Override
    protected int getContentView() {
        return R.layout.activity_agent_teams;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected String setTitle() {
        return "商户组织";
    }
}
