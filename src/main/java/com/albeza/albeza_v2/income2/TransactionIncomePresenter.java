/*
 * Fetches transaction income for a month range and profit nature through the income package's
 * TransactionIncomePresenter. The DataBean goes to showTransactionIncome, and any error goes to
 * showError.
 */
package com.albeza.albeza_v2.income2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnPickChange;

public class TransactionIncomePresenter extends BasePresenter<TransactionIncomeView> implements OnPickChange {

    /**
     * Fully qualified because the model has the same simple name as this class.
     */
    private com.albeza.albeza_v2.income.TransactionIncomePresenter model;
    @Override
    public void onPickChange(int startMonth, int endMonth, String profitNature) {
        // Returns without a request when no view is attached.
        if (!isViewAttached()) return;
        // A new model is created for each change, bound to the current view.
        model = new com.albeza.albeza_v2.income.TransactionIncomePresenter(view);
        model.onResult(startMonth, endMonth, profitNature, new ResultCallback<TransactionIncomeInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, TransactionIncomeInfo.DataBean result) {
                view.showTransactionIncome(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                view.showError(error);
            }
        });
    }
}
