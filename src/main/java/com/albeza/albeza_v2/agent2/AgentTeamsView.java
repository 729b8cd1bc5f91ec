/*
 * View contract that displays the team list loaded for one agent number.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;

import java.util.List;

/**
 * 代理商团队展示返回。
 */
public interface AgentTeamsView extends BaseModel {
    void showTeams(List<AgentTeamsInfo> result);
}
