/*
 * Loads a list of merchant products for two string arguments and shows it in MerProductView.
 * onRequest returns early when no view is attached. Otherwise it shows loading and creates a new
 * MerProductModel. On either outcome it hides loading before showing the products or the error
 * message.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnPairRequest;
import com.albeza.albeza_v2.merchant.MerProductModel;

import java.util.List;

public class MerProductPresenter extends BasePresenter<MerProductView> implements OnPairRequest {

    private MerProductModel model;

    @Override
    public void onRequest(String first, String second) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // The model field is overwritten on each call.
        model = new MerProductModel(MerProductModel.class.getSimpleName(), view);
        model.onResult(first, second, new ResultCallback<List<MerProductInfo.DataBean>>() {
            @Override
            public void onSuccess(String clazz, List<MerProductInfo.DataBean> result) {
                view.hideLoading();
                view.showMerProducts(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
