/*
 * View contract that receives the string result of a registration update.
 */
package com.albeza.albeza_v2.mvp.agentuser;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface RegisterView extends BaseModel {
    void showRegisterResult(String info);
}
