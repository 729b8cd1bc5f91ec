/*
 * View contract that receives the list loaded for one agent code.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentBpInfo;

import java.util.List;

public interface AgentBpView extends BaseModel {
    void showBpList(List<AgentBpInfo> result);
}
