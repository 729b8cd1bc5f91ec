/*
 * Adds a single display for the string that the card status task returns.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface BindCardView extends BaseModel {
    void showBindResult(String message);
}
