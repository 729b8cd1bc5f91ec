/*
 * View that receives the agent list returned by an AgentListPresenter query.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentInfo;

import java.util.List;

public interface AgentListView extends BaseModel {
    void showAgentList(List<AgentInfo> list);
}
