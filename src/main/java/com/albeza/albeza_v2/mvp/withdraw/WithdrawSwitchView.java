/*
 * Adds one display that takes the withdraw switch DataBean returned for a merNo.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;

public interface WithdrawSwitchView extends BaseModel {
    void showWithdrawSwitch(GetWithdrawFunctionSwitchRsBean.DataBean result);
}
