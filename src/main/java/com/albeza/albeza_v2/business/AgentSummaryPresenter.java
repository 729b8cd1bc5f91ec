/*
 * Follows the same flow as the alternative agent summary presenter, but is driven by onSize and
 * backed by DirectAgentCountModel. Page and size go straight to the model, the returned list goes
 * to showAgentSummary, and failures go to showError, with no loading indicator.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.DirectAgentCountModel;
import com.albeza.albeza_v2.callback2.Callbacks;

import java.util.List;

public class AgentSummaryPresenter extends BasePresenter<AgentSummaryView> implements Callbacks.OnSizeChange {

    private DirectAgentCountModel  agentSummaryModel;

    @Override
    public void onSize(int page, int size) {
        // Nothing is requested while no view is attached, and the stored model is left as it was.
        if (!isViewAttached()) {
            return;
        }

        agentSummaryModel = new DirectAgentCountModel(view);
        agentSummaryModel.onResult(page, size, new ResultCallback<List<AgentSummaryInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<AgentSummaryInfo.DataBean> beans) {
                view.showAgentSummary(beans);
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
