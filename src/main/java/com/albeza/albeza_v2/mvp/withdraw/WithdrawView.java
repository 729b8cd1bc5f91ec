/*
 * Display side of withdrawing: cash info, a deposit result with separate deposit success and
 * failure messages, check success and error messages, and a detail string shown together with an
 * orderNo.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.WithdrawCashInfo;
import com.albeza.albeza_v2.bean.WithdrawDepositRsBean;

public interface WithdrawView extends BaseModel {
    void showDetail(String result, String orderNo);

    void showCheckError(String message);

    void showCheckSuccess(String message);

    void showDepositFailure(String message);

    void showDepositResult(WithdrawDepositRsBean.DataBean result);

    void showDepositSuccess(String message);

    void showCashInfo(WithdrawCashInfo result);
}
