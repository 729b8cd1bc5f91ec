/*
 * Follows the same loading-wrapped flow as check in the alternative summary presenter, but is
 * triggered by toggle and backed by MerchantSummaryModel. The bean goes to showMerchantSummary and
 * failures go to showError.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.MerchantSummaryModel;
import com.albeza.albeza_v2.callback2.Callbacks;

public class MerchantSummaryPresenter extends BasePresenter<MerchantSummaryView> implements Callbacks.OnToggle {

    private MerchantSummaryModel merchantSummaryModel;

    @Override
    public void toggle() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();
        merchantSummaryModel = new MerchantSummaryModel(view);
        merchantSummaryModel.onResult(new ResultCallback<MerchantSummary.DataBean>() {
            @Override
            public void onSuccess(String tag, MerchantSummary.DataBean summary) {
                view.hideLoading();
                // The summary is passed on even when null, because unlike the detail presenter
                // there is no null guard here.
                view.showMerchantSummary(summary);
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }
        });
    }
}
