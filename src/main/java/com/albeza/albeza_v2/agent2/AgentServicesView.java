/*
 * View contract that receives the service entries returned for an agent list.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentServicesInfo;

import java.util.List;

/**
 * 代理商服务
 */
public interface AgentServicesView extends BaseModel {
    void showServices(List<AgentServicesInfo> result);
}
