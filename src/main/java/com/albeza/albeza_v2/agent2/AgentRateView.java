/*
 * View contract that displays the rate list loaded for one agent code.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentRateInfo;

import java.util.List;

public interface AgentRateView extends BaseModel {
    void showRates(List<AgentRateInfo> result);
}
