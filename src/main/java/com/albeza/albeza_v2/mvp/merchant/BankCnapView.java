/*
 * View contract that receives the bank and branch search result.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;

public interface BankCnapView extends BaseModel {
    void showBankCnap(BankAndCnapInfo.DataBean info);
}
