/*
 * Takes a parameter map, runs a profit-account detail request and routes the outcome to a
 * ProfitAccView. Each onResult call builds a fresh ProfitAccDetailPresenter from the caller's tag
 * and the attached view, then shows loading. Both callbacks hide loading before showing either the
 * account or the error.
 */
package com.albeza.albeza_v2.contract.profit;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnMapKeyResult;
import com.albeza.albeza_v2.profit.ProfitAccDetailPresenter;

import java.util.Map;

public class ProfitAccPresenter extends BasePresenter<ProfitAccView> implements OnMapKeyResult {

    private ProfitAccDetailPresenter profitTask;

    @Override
    public void onResult(Map<String, Object> params, String tag) {
        // With no attached view the call returns before any task is built or any loading is shown,
        // because every later step uses mView.
        if(!isViewAttached())
            return;

        mView.showLoading();
        profitTask = new ProfitAccDetailPresenter(tag, mView);
        profitTask.onResult(params, new ResultCallback<ProfitAccInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, ProfitAccInfo.DataBean result) {
                mView.hideLoading();
                mView.showProfitAccount(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.hideLoading();
                mView.showError(error);
            }
        });
    }
}
