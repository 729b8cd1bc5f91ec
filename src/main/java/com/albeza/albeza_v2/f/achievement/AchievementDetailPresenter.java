/*
 * Loads the achievement detail rows for a date range and an agent filter. onSubmit, which
 * implements OnDetailSubmit, shows a loading state on the attached view. It then hands all five
 * arguments and a ResultCallback to a newly built model of the same simple name from the
 * e.threedata package. The model's answer goes back to the view as the row list or an error
 * message.
 */
package com.albeza.albeza_v2.f.achievement;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnDetailSubmit;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

import java.util.List;

/**
 * 业绩详情页P层
 */

public class AchievementDetailPresenter extends BasePresenter<AchievementDetailView> implements OnDetailSubmit {
    /**
     * Reassigned on every submit, so it holds only the model of the latest request.
     */
    private com.albeza.albeza_v2.e.threedata.AchievementDetailPresenter model;

    @Override
    public void onSubmit(String pagetag, String searchSymbol, String agentNo, @NonNull String beginDate, @NonNull String endDate) {
        if (!isViewAttached()) return;
        view.showLoading();
        // Both callbacks hide loading before showing the rows or the message, so the spinner
        // closes on either outcome.
        model = new com.albeza.albeza_v2.e.threedata.AchievementDetailPresenter(view);
        model.onResult(pagetag, searchSymbol, agentNo, beginDate, endDate, new ResultCallback<List<AchievementDetailInfo.DataBean>>() {
            @Override
            public void onSuccess(String msg, List<AchievementDetailInfo.DataBean> datas) {
                view.hideLoading();
                view.showAchievementDetail(datas);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
