/*
 * Loads the full list of business products when reset is called. Loading is shown and a
 * BusinessProductModel is built on the view. The list or the error text is delivered after loading
 * is hidden.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.BusinessProductModel;
import com.albeza.albeza_v2.callback2.Callbacks;

import java.util.List;

public class ProductListPresenter extends BasePresenter<ProductListView> implements Callbacks.OnReset {

    private BusinessProductModel productListModel;

    @Override
    public void reset() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();
        productListModel = new BusinessProductModel(view);
        productListModel.onResult(new ResultCallback<List<ProductInfo>>() {
            @Override
            public void onSuccess(String tag, List<ProductInfo> products) {
                view.hideLoading();
                // The list goes to the view exactly as returned, so showProducts must cope with a
                // null or empty list.
                view.showProducts(products);
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }
        });
    }
}
