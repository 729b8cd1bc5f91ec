/*
 * View contract that adds a plain message channel, used to report login success.
 */
package com.albeza.albeza_v2.login;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface LoginView extends BaseModel {

    void showMessage(String msg);

}
