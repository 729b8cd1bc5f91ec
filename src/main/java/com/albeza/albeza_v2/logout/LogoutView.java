/*
 * View contract whose message channel carries both logout results and failures.
 */
package com.albeza.albeza_v2.logout;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface LogoutView extends BaseModel {

    void showMessage(String msg);
}
