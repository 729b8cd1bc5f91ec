/*
 * Loads a list of ShowBill entries and displays them in BillsView. submit does nothing when no
 * view is attached. Otherwise it shows loading and creates a new PosterRequest bound to the view.
 * On either result it hides loading first, then shows the bills or the error message.
 */
package com.albeza.albeza_v2.presenter.bill;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.callback2.Callbacks.OnSubmit;
import com.albeza.albeza_v2.poster.PosterRequest;

import java.util.List;

public class BillsPresenter extends BasePresenter<BillsView> implements OnSubmit {

    private PosterRequest model;

    @Override
    public void submit() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new PosterRequest(view);
        model.onResult(new ResultCallback<List<ShowBill>>() {
            @Override
            public void onSuccess(String clazz, List<ShowBill> result) {
                view.hideLoading();
                view.showBills(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
