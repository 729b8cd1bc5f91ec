/*
 * View contract that shows the success count from a recovery request.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface ActCodeCountView extends BaseModel {

    void showCount(int count);
}
