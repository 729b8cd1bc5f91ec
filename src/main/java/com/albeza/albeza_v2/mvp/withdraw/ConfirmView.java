/*
 * Adds a no-argument callback that fires after the query succeeds.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface ConfirmView extends BaseModel {
    void onConfirmed();
}
