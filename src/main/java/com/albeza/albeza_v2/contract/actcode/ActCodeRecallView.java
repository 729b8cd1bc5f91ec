/*
 * View contract that shows how many codes a recall handled successfully.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface ActCodeRecallView extends BaseModel {

    void showRecallCount(int count);
}
