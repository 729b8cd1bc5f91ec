/*
 * View contract that displays the quota list loaded for one agent code.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;

import java.util.List;

public interface AgentQuotaView extends BaseModel {
    void showQuotas(List<AgentQuotaInfo> result);
}
