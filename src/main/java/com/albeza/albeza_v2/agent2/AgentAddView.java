/*
 * View contract that adds a success-message display to BaseModel.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface AgentAddView extends BaseModel {
    void showMessage(String message);
}
