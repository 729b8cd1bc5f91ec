/*
 * Loads one transaction order by its id. onText shows loading and creates the same-named model
 * from the presenter.transaction package, tagged with its simple name and the view. It then passes
 * the order id with a callback.
 */
package com.albeza.albeza_v2.mvp.transaction;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnTextResult;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

/**
 * 交易详情P层
 */

public class TransOrderDetailPresenter extends BasePresenter<TransOrderDetailView> implements OnTextResult{
    private com.albeza.albeza_v2.presenter.transaction.TransOrderDetailPresenter model;
    @Override
    public void onText(String orderId) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new com.albeza.albeza_v2.presenter.transaction.TransOrderDetailPresenter(com.albeza.albeza_v2.presenter.transaction.TransOrderDetailPresenter.class.getSimpleName(), view);
        // Each branch hides loading before handing the order bean or the failure message to the
        // view, so the spinner closes on either answer.
        model.onResult(orderId, new ResultCallback<TransOrderDetailInfo.DataBean>() {
            @Override
            public void onSuccess(String msg, TransOrderDetailInfo.DataBean data) {
                view.hideLoading();
                view.showTransOrderDetail(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
