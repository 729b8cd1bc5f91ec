/*
 * Loads a parameter set that takes no inputs through the income package's CjtParamsPresenter, with
 * showLoading before the request and hideLoading in both callbacks.
 */
package com.albeza.albeza_v2.income2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.CJTParams;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnEmpty;

public class CjtParamsPresenter extends BasePresenter<CjtParamsView> implements OnEmpty {
    /**
     * Written fully qualified because the model class has the same simple name as this class.
     */
    private com.albeza.albeza_v2.income.CjtParamsPresenter model;
    @Override
    public void onEmpty() {
        if (!isViewAttached()) return;
        model = new com.albeza.albeza_v2.income.CjtParamsPresenter(view);
        // Loading starts before the request, and each callback hides it after delivering the data
        // or the error.
        view.showLoading();
        model.onResult(new ResultCallback<CJTParams.DataBean>() {
            @Override
            public void onSuccess(String tag, CJTParams.DataBean result) {
                view.showCjtParams(result);
                view.hideLoading();
            }

            @Override
            public void onFailure(String tag, String error) {
                view.showError(error);
                view.hideLoading();
            }
        });
    }
}
