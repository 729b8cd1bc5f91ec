/*
 * Loads profit trend data for one module: load passes the module string through to a fresh
 * ProfitTrendModel, and the callback hides loading, then hands the list or the error message to
 * ProfitTrendView.
 */
package com.albeza.albeza_v2.profit3;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;
import com.albeza.albeza_v2.callback2.Callbacks;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.profit2.ProfitTrendModel;

import java.util.List;

public class ProfitTrendPresenter extends BasePresenter<ProfitTrendView> implements Callbacks.TrendLoader {
    private ProfitTrendModel trendApi;

    @Override
    public void load(String module) {
        // No attached view means no request and no loading state.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        trendApi = new ProfitTrendModel(ProfitTrendModel.class.getSimpleName(), view);
        trendApi.onResult(module, new ResultCallback<List<ProfitTrendInfo.DataBean>>() {
            @Override
            public void onSuccess(String message, List<ProfitTrendInfo.DataBean> data) {
                view.hideLoading();
                // The list goes on exactly as received, including when it is empty.
                view.showTrend(data);
            }

            @Override
            public void onFailure(String code, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
