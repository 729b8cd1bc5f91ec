/*
 * Lists the team entries passed in under team_entry_list and returns the one tapped. Its id, as a
 * string, and its name go back with RESULT_OK, and the screen closes. A non-empty title from the
 * incoming bundle replaces the default title.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.AgentSubTeamsInfoAdapter;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@Route(path = "/agent/AgentSubTeamsAct")
public class AgentSubTeamsAct extends BaseMvpActivity {

    @BindView(R.id.lv_content)
    ListView lv_content;
    private AgentSubTeamsInfoAdapter teamsAdapter;
    private String title = "";

    @Override
    protected void initView() {

        // The list arrives as a Serializable extra; without that extra the adapter is given null.
        List<AgentTeamsInfo.TeamEntryBean> teamEntryList = (List<AgentTeamsInfo.TeamEntryBean>) getIntent().getSerializableExtra("team_entry_list");
        teamsAdapter = new AgentSubTeamsInfoAdapter(mContext,teamEntryList, R.layout.item_agentinfo);
        lv_content.setAdapter(teamsAdapter);

        // bundle is a field of the base activity; when the title is missing or empty, the one from
        // setTitle() stays.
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
                // The item comes from the adapter by position, so the tapped row and the returned
                // entry always match.
                AgentTeamsInfo.TeamEntryBean bean = (AgentTeamsInfo.TeamEntryBean) adapterView.getAdapter().getItem(i);
                // The id is sent as text, so an id of 42 goes back as "42".
                String id = String.valueOf(bean.getTeam_entry_id());
                String name = bean.getTeam_entry_name();


                Intent intent = new Intent();
                intent.putExtra("team_entry_id", id);
                intent.putExtra("team_entry_name", name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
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
        return "所属子组织";
    }
}
