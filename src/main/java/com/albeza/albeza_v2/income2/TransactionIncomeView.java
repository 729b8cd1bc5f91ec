/*
 * View that receives transaction income data for the chosen month range and profit nature.
 */
package com.albeza.albeza_v2.income2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;

public interface TransactionIncomeView extends BaseModel {
    void showTransactionIncome(TransactionIncomeInfo.DataBean dataBean);
}
