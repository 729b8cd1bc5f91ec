/*
 * View that receives one agent's basic record through showAgentBase, alongside the base view
 * methods.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentBaseInfo;

public interface AgentBaseView extends BaseModel {
    void showAgentBase(AgentBaseInfo.DataBean dataBean);
}
