/*
 * On dismiss, with a view attached, requests the bank list through the cardwithdraw task of the
 * same simple name. That task is written fully qualified because this class shares its name.
 * Success hands the view only the bank info list inside the result, while failure first clears the
 * shown list and then reports the error.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnDismiss;
import com.albeza.albeza_v2.base.Callbacks;

public class BankListPresenter extends BasePresenter<BankListView>
        implements OnDismiss {
    private com.albeza.albeza_v2.cardwithdraw.BankListPresenter bankListTask;

    @Override
    public void dismiss() {
        if (!isViewAttached())
            return;

        bankListTask = new com.albeza.albeza_v2.cardwithdraw.BankListPresenter(view);
        bankListTask.onResult(new Callbacks.ResultCallback<BankListInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, BankListInfo.DataBean result) {
                view.showBankList(result.getBankInfoList());
            }

            @Override
            public void onFailure(String code, String error) {
                view.clearBankList();
                view.showError(error);
            }
        });
    }
}
