/*
 * Requests the data summary for one agent. onApply shows loading and creates the same-named model
 * from the e.threedata package, with its simple name as tag and the view. It passes agentNo and
 * the second parameter through unchanged.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnPairApply;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

/**
 * 数据汇总P层
 */

public class ThreeDataCollectPresenter extends BasePresenter<ThreeDataCollectView> implements OnPairApply {
    private com.albeza.albeza_v2.e.threedata.ThreeDataCollectPresenter model;

    @Override
    public void onApply(String agentNo, String paramter) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new com.albeza.albeza_v2.e.threedata.ThreeDataCollectPresenter(com.albeza.albeza_v2.e.threedata.ThreeDataCollectPresenter.class.getSimpleName(), view);
        // Both outcomes hide loading first, so the spinner closes whether the summary bean or an
        // error message reaches the view.
        model.onResult(agentNo, paramter, new ResultCallback<ThreeDataCollectInfo.DataBean>() {
            @Override
            public void onSuccess(String msg, ThreeDataCollectInfo.DataBean data) {
                view.hideLoading();
                view.showThreeDataCollect(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
