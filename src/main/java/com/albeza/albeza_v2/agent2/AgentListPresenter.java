/*
 * Queries agents between a start and an end level, filtered by profit status and profit type. The
 * result list goes to showAgentList, and any error text goes to showError.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.agent.AgentInfoListPresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnCodeQuery;

import java.util.List;

public class AgentListPresenter extends BasePresenter<AgentListView> implements OnCodeQuery{
    @Override
    public void onQuery(int startLevel, int endLevel, String profitStatus, String profitType) {
        // Skips the request when no view is attached, since both callbacks report through view.
        if (!isViewAttached()) return;
        // A new AgentInfoListPresenter is created for each query, tagged with its own simple class
        // name and bound to the current view; the four filters pass through unchanged.
        new AgentInfoListPresenter(AgentInfoListPresenter.class.getSimpleName(), view).onResult(startLevel, endLevel, profitStatus, profitType, new ResultCallback<List<AgentInfo>>() {
            @Override
            public void onSuccess(String tag, List<AgentInfo> result) {
                view.showAgentList(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                view.showError(error);
            }
        });
    }
}
