/*
 * Fetches profit-share update data up to a given time, for one page and enable status, through
 * AgentSharePresenter. The DataBean goes to showProfitUpdate, and any error goes to showError.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2.agent.AgentSharePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnTimeResult;

public class UpdateProfitPresenter extends BasePresenter<UpdateProfitView> implements OnTimeResult {
    private AgentSharePresenter model;
    @Override
    public void onTime(long uptoTime, int currentPage, int enableStatus) {
        // Returns without a request when no view is attached.
        if (!isViewAttached()) return;
        // A fresh model is created for each call, tagged with its own simple class name and bound
        // to the current view; uptoTime, currentPage and enableStatus pass through unchanged.
        model = new AgentSharePresenter(AgentSharePresenter.class.getSimpleName(), view);
        model.onResult(uptoTime, currentPage, enableStatus, new ResultCallback<UpdatePofitInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, UpdatePofitInfo.DataBean result) {
                view.showProfitUpdate(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                view.showError(error);
            }
        });
    }
}
