/*
 * View contract that receives the loaded profit-account data on top of BaseModel's methods.
 */
package com.albeza.albeza_v2.contract.profit;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ProfitAccInfo;

public interface ProfitAccView extends BaseModel {
    void showProfitAccount(ProfitAccInfo.DataBean info);
}
