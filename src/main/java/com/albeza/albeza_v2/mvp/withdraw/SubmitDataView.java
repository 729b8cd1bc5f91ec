/*
 * Adds one display for the string returned after a successful submit.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface SubmitDataView extends BaseModel {
    void showSuccess(String msg);
}
