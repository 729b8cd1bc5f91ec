/*
 * View contract that shows one string result returned by its presenter.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface ActCodeStatusView extends BaseModel {

    void showResult(String str);
}
