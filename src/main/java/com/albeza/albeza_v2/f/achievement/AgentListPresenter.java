/*
 * Runs a paged agent search by name. onAction shows loading and builds an AgentSearchPresenter
 * tagged with that class's simple name and bound to the view. It passes page, page size and name
 * with a callback that hides loading in both outcomes before showing the list or the error
 * message.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnItemAction;
import com.albeza.albeza_v2.agent2.AgentListView;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.e.threedata.AgentSearchPresenter;

import java.util.List;

/**
 * 代理商列表P层
 */

public class AgentListPresenter extends BasePresenter<AgentListView> implements OnItemAction {
    private AgentSearchPresenter model;

    @Override
    public void onAction(int page, int pageSize, String name) {
        if (!isViewAttached()) return;
        view.showLoading();

        // A new model is made for each call, so every page request carries its own callback.
        model = new AgentSearchPresenter(AgentSearchPresenter.class.getSimpleName(), view);
        model.onResult(page, pageSize, name, new ResultCallback<List<AgentInfo>>() {
            @Override
            public void onSuccess(String msg, List<AgentInfo> data) {
                view.hideLoading();
                view.showAgentList(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
