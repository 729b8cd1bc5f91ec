/*
 * Fetches the bank card list when started, provided a view is attached. The loading indicator goes
 * up before the request and comes down in both the success and failure callbacks. The list of card
 * DataBean entries is passed whole to showBankCards, and failures show only the error text.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnStart;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.cardwithdraw.BankCardListPresenter;

import java.util.List;

public class BankCardPresenter extends BasePresenter<BankCardView>
        implements OnStart {
    private BankCardListPresenter bankCardTask;

    @Override
    public void start() {
        if (!isViewAttached())
            return;

        view.showLoading();
        bankCardTask = new BankCardListPresenter(view);
        bankCardTask.onResult(new Callbacks.ResultCallback<List<BankCardInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<BankCardInfo.DataBean> result) {
                view.hideLoading();
                view.showBankCards(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
