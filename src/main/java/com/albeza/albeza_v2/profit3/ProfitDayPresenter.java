/*
 * Loads daily profit: loadDay shows loading and creates a ProfitDayModel tied to the view, and the
 * result callback hides loading before showing either the day data or the failure message.
 */
package com.albeza.albeza_v2.profit3;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProfitDayInfo;
import com.albeza.albeza_v2.callback2.Callbacks;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.profit2.ProfitDayModel;

public class ProfitDayPresenter extends BasePresenter<ProfitDayView> implements Callbacks.OnDayLoad {
    private ProfitDayModel dayApi;

    @Override
    public void loadDay() {
        // Returns early when no view is attached, so neither the model nor the callback is
        // created.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        dayApi = new ProfitDayModel(ProfitDayModel.class.getSimpleName(), view);
        dayApi.onResult(new ResultCallback<ProfitDayInfo.DataBean>() {
            @Override
            public void onSuccess(String message, ProfitDayInfo.DataBean data) {
                view.hideLoading();
                // Day data goes to ProfitDayView.showBalance(ProfitDayInfo.DataBean), which
                // IncomeAct shows as today's income.
                view.showBalance(data);
            }

            // The first failure argument is ignored; only the message reaches the view.
            @Override
            public void onFailure(String s, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }
        });
    }
}
