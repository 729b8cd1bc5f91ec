/*
 * Runs a paged, filtered and sorted agent search through AgentInfoQueryPresenter, passing every
 * filter plus sortType, pageNo and pageSize straight through. On success the view gets the count
 * and then the page's DataBean. On failure the error code chooses between a network-error display
 * and a plain error message.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2.agent.AgentInfoQueryPresenter;
import com.albeza.albeza_v2.base.Callbacks.PagedResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnQueryParams;

public class AgentManagerPresenter extends BasePresenter<AgentManagerView> implements OnQueryParams {

    private AgentInfoQueryPresenter model;
    @Override
    public void onQuery(String agentNo, String createAgentNo, String realName, String phone, String phoneAttribution, String level, String provider, int sortType, int pageNo, int pageSize) {
        // No request is made without an attached view.
        if (!isViewAttached()) return;
        // A fresh model is built for each query, bound to the current view.
        model = new AgentInfoQueryPresenter(view);
        model.onResult(agentNo, createAgentNo, realName, phone, phoneAttribution, level, provider, sortType, pageNo, pageSize, new PagedResultCallback<AgentManagerInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, int code, AgentManagerInfo.DataBean result, int count) {
                // The count is set before the data, so the view knows the total when the rows
                // arrive.
                view.showPageCount(count);
                view.showAgentManager(result);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                // Only code -1001 goes to showNetworkError, with both code and message; any other
                // code shows just the message.
                if(code == -1001){
                    view.showNetworkError(code, msg);
                } else{
                    view.showError(msg);
                }
            }
        });
    }
}
