/*
 * Turns a list of agent entries into service entries by passing it to the same-named presenter in
 * the agent package. It then shows the resulting list or the error. Unlike the agent-code
 * presenters, this one runs no input check: the list goes on as given, and no loading state is
 * shown.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnAgentListLoaded;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商服务
 */
public class AgentServicesPresenter extends BasePresenter<AgentServicesView> implements OnAgentListLoaded {

    /**
     * Recreated on each call.
     */
    private com.albeza.albeza_v2.agent.AgentServicesPresenter model;

    @Override
    public void onLoaded(ArrayList<AgentBpInfo> list) {

        if (!isViewAttached())
            return;

        model = new com.albeza.albeza_v2.agent.AgentServicesPresenter(view);
        model.onResult(list, new Callbacks.ResultCallback<List<AgentServicesInfo>>() {
            @Override
            public void onSuccess(String code, List<AgentServicesInfo> result) {
                view.showServices(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
