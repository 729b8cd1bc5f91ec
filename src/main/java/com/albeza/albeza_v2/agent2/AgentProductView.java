/*
 * View contract that displays the product list returned for one agent code.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgentProductInfo;

import java.util.List;

public interface AgentProductView extends BaseModel {
    void showProducts(List<AgentProductInfo> result);
}
