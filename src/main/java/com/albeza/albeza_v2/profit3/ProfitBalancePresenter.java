/*
 * Fetches the profit balance for a ProfitBalanceView: loadBalance shows a loading state, builds a
 * ProfitBalanceModel bound to the view and hands it a callback. On either outcome the callback
 * hides loading first, then shows the balance or the error message.
 */
package com.albeza.albeza_v2.profit3;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.callback2.Callbacks;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.profit2.ProfitBalanceModel;

public class ProfitBalancePresenter extends BasePresenter<ProfitBalanceView> implements Callbacks.OnBalanceLoad {
    private ProfitBalanceModel balanceApi;

    @Override
    public void loadBalance() {
        // Without an attached view nothing is requested, so no loading indicator is left showing.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // Each call builds a new model and overwrites the field, which keeps only the latest one.
        balanceApi = new ProfitBalanceModel(ProfitBalanceModel.class.getSimpleName(), view);
        balanceApi.onResult(new ResultCallback<ProfitBalanceInfo.DataBean>() {
            @Override
            public void onSuccess(String message, ProfitBalanceInfo.DataBean balance) {
                view.hideLoading();
                view.showBalance(balance);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
