/*
 * Fetches a merchant summary through TodayMerchantSummaryModel when check is called with no
 * arguments. Loading is shown first and hidden on both outcomes, before the summary or the error
 * text reaches the view.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.TodayMerchantSummaryModel;
import com.albeza.albeza_v2.callback2.Callbacks;

public class MerchantSummaryAltPresenter extends BasePresenter<MerchantSummaryAltView>
        implements Callbacks.OnCheck {

    private TodayMerchantSummaryModel merchantSummaryAltModel;

    @Override
    public void check() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();
        // A new model is built and stored on each call, replacing the previous one. The request
        // starts only after showLoading, so each hideLoading in the callbacks follows a matching
        // show.
        merchantSummaryAltModel = new TodayMerchantSummaryModel(view);
        merchantSummaryAltModel.onResult(new ResultCallback<MerchantSummary.DataBean>() {
            @Override
            public void onSuccess(String tag, MerchantSummary.DataBean summary) {
                view.hideLoading();
                view.showMerchantSummaryAlt(summary);
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }
        });
    }
}
