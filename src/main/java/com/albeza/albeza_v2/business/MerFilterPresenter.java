/*
 * Searches merchants by a key. onKey shows loading, builds a WildcardMerListPresenter tagged with
 * a class name and passes the key through. The matching list goes to showMerFilter and failures go
 * to showError, and both paths hide loading first.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.WildcardMerListPresenter;
import com.albeza.albeza_v2.callback2.Callbacks;

import java.util.List;

public class MerFilterPresenter extends BasePresenter<MerFilterView> implements Callbacks.OnKeyResult {
    private WildcardMerListPresenter merFilterModel;

    @Override
    public void onKey(String key) {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();
        // The tag is the model class's simple name, taken from its class literal, and each call
        // replaces the stored model.
        merFilterModel = new WildcardMerListPresenter(WildcardMerListPresenter.class.getSimpleName(), view);
        merFilterModel.onResult(key, new ResultCallback<List<MerFilterInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<MerFilterInfo.DataBean> items) {
                view.hideLoading();
                view.showMerFilter(items);
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }
        });
    }
}
