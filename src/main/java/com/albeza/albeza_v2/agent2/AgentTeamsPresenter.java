/*
 * Loads team entries for an agent number and shows them, with a loading indicator around the
 * request. The delegate is a local variable created on each call. It takes its own class's simple
 * name and the view. Unlike the agent-code presenters, this one does not check for an empty or
 * null agent number.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnUrlResult;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * 代理商团队展示返回。
 */
public final class AgentTeamsPresenter extends BasePresenter<AgentTeamsView> implements OnUrlResult {

    @Override
    public void onUrl(final String agent_no) {
        if (!isViewAttached())
            return;

        // Each callback hides this again before showing its result.
        view.showLoading();

        com.albeza.albeza_v2.agent.AgentTeamsPresenter model = new com.albeza.albeza_v2.agent.AgentTeamsPresenter(com.albeza.albeza_v2.agent.AgentTeamsPresenter.class.getSimpleName(), view);
        model.onResult(agent_no, new Callbacks.ResultCallback<List<AgentTeamsInfo>>() {
            @Override
            public void onSuccess(String code, List<AgentTeamsInfo> result) {
                view.hideLoading();
                view.showTeams(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
