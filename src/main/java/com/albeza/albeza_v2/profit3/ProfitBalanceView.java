/*
 * Extends BaseModel with the one extra display call the balance presenter makes on success.
 */
package com.albeza.albeza_v2.profit3;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;

public interface ProfitBalanceView extends BaseModel{
    public void showBalance(ProfitBalanceInfo.DataBean balance);
}
