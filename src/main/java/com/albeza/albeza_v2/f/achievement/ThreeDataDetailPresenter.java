/*
 * Loads data detail for a date range and a button tag. onResult, implementing OnTripleResult,
 * shows loading and creates the same-named e.threedata model tagged with its simple name. It
 * forwards the three strings in the order received.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnTripleResult;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

/**
 * 数据详情P层
 */

public class ThreeDataDetailPresenter extends BasePresenter<ThreeDataDetailView> implements OnTripleResult {
    private com.albeza.albeza_v2.e.threedata.ThreeDataDetailPresenter model;

    @Override
    public void onResult(String searchBeginDate, String searchEndDate, String buttonTag) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new com.albeza.albeza_v2.e.threedata.ThreeDataDetailPresenter(com.albeza.albeza_v2.e.threedata.ThreeDataDetailPresenter.class.getSimpleName(), view);
        // Loading is hidden in both branches before the detail bean or the failure message is
        // handed to the view, so the spinner closes on either answer.
        model.onResult(searchBeginDate, searchEndDate, buttonTag, new ResultCallback<ThreeDataDetaiIsInfo.DataBean>() {
            @Override
            public void onSuccess(String msg, ThreeDataDetaiIsInfo.DataBean data) {
                view.hideLoading();
                view.showThreeDataDetail(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
