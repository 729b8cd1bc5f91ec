/*
 * View contract that receives the opening bank name as a string.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface OpenBankNameView extends BaseModel {
    void showOpenBankName(String name);
}
