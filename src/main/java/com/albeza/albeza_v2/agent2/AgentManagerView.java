/*
 * View for the agent manager: showPageCount takes the count from a paged result, and
 * showAgentManager takes that page's data.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentManagerInfo;

public interface AgentManagerView extends BaseModel {
    void showPageCount(int pageCount);
    void showAgentManager(AgentManagerInfo.DataBean agentManagerInfo);
}
