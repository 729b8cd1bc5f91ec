/*
 * Adds one display for the message string taken from the unbind result.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface UnbindCardView extends BaseModel {
    void showUnbindResult(String message);
}
