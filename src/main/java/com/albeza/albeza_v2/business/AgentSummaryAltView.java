/*
 * View contract for the agent summary list; error and loading calls are inherited from BaseModel.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;

import java.util.List;

public interface AgentSummaryAltView extends BaseModel {

    void showAgentSummaryAlt(List<AgentSummaryInfo.DataBean> agentSummary);
}
