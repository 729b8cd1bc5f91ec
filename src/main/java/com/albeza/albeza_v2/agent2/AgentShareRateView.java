/*
 * View contract that displays the share-rate list loaded for one agent code.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;

import java.util.List;

/**
 * 查询代理商分润信息
 */
public interface AgentShareRateView extends BaseModel {
    void showShareRates(List<AgentShareRateInfo> result);
}
