/*
 * Adds one method to BaseModel that receives the full bank card list.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.BankCardInfo;

import java.util.List;

public interface BankCardView extends BaseModel {
    void showBankCards(List<BankCardInfo.DataBean> datas);
}
