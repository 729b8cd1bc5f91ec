/*
 * View for the add-agent screen; showSuccess receives the server's message after a save.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface AddAgentView extends BaseModel {
    void showSuccess(String msg);
}
