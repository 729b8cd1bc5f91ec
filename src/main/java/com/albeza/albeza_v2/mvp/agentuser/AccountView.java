/*
 * View contract that receives the string result of an account submission.
 */
package com.albeza.albeza_v2.mvp.agentuser;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface AccountView extends BaseModel {
    void showAccountResult(String info);
}
