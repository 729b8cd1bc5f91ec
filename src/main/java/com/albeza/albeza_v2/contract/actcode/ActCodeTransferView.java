/*
 * View contract that shows the success count of a code transfer.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface ActCodeTransferView extends BaseModel {
    void showTransferCount(int count);
}
