package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;

import java.util.List;

/**
 * View contract for the direct-agent count list.
 */
public interface AgentSummaryView extends BaseModel {

    void showAgentSummary(List<AgentSummaryInfo.DataBean> agentSummary);
}
