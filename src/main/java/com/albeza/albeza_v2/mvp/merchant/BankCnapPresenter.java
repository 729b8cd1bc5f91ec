/*
 * Searches bank branches by bank code, city, province and keyword through BankAndCnapPresenter,
 * with the page size passed as a string, and shows the results on a BankCnapView. Loading covers
 * the request and is cleared in both callbacks before the data or the error is shown.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.acqmer.BankAndCnapPresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnSaleResult;

public class BankCnapPresenter extends BasePresenter<BankCnapView> implements OnSaleResult {

    private BankAndCnapPresenter bankCnapTask;

    @Override
    public void onSale(String bankCode, String city,
                       String province, String keyword, String pageSize) {
        // A detached view ends the call before loading is shown or any request is made.
        if(!isViewAttached())
            return;

        mView.showLoading();
        bankCnapTask = new BankAndCnapPresenter(mView);
        bankCnapTask.onResult(bankCode, city, province, keyword, pageSize, new ResultCallback<BankAndCnapInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, BankAndCnapInfo.DataBean result) {
                mView.hideLoading();
                mView.showBankCnap(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.hideLoading();
                mView.showError(error);
            }
        });
    }
}
