/*
 * View contract for ID-card checks; showValidationResult receives the status from the validation
 * reply.
 */
package com.albeza.albeza_v2.contract;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface IdCardView extends BaseModel {
    void showValidationResult(boolean isSuccess);
}
