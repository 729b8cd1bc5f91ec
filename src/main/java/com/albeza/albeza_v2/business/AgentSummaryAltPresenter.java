/*
 * Fetches one page of agent summary rows and pushes them to the attached view. onChange builds a
 * TodayDirectAgentCountModel around the view and passes page and size straight through. The
 * returned list goes to showAgentSummaryAlt, and failure text goes to showError. No loading
 * indicator is shown at any point.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.TodayDirectAgentCountModel;
import com.albeza.albeza_v2.callback2.Callbacks;

import java.util.List;

public class AgentSummaryAltPresenter extends BasePresenter<AgentSummaryAltView> implements Callbacks.OnIndexChange {

    /**
     * Replaced with a fresh model on every onChange call.
     */
    private TodayDirectAgentCountModel agentSummaryAltModel;

    @Override
    public void onChange(int page, int size) {
        if (!isViewAttached()) {
            return;
        }

        agentSummaryAltModel = new TodayDirectAgentCountModel(view);
        agentSummaryAltModel.onResult(page, size, new ResultCallback<List<AgentSummaryInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<AgentSummaryInfo.DataBean> items) {
                view.showAgentSummaryAlt(items);
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
