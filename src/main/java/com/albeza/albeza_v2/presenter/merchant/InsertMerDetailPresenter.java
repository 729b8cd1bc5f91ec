/*
 * Loads merchant detail data for a pair of strings and shows it in InsertMerDetailView. onPair
 * returns at once when no view is attached. Otherwise it shows loading and builds a new
 * InsertMerDetailModel tagged with its class's simple name. On either outcome it hides loading
 * before showing the detail or the error message.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnPairCallback;
import com.albeza.albeza_v2.merchant.InsertMerDetailModel;

public class InsertMerDetailPresenter extends BasePresenter<InsertMerDetailView> implements OnPairCallback {

    private InsertMerDetailModel model;

    @Override
    public void onPair(String first, String second) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new InsertMerDetailModel(InsertMerDetailModel.class.getSimpleName(), view);
        model.onResult(first, second, new ResultCallback<InsertMerDetailInfo.DataBean>() {
            @Override
            public void onSuccess(String clazz, InsertMerDetailInfo.DataBean result) {
                view.hideLoading();
                view.showInsertMerDetail(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
