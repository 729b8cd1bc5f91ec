/*
 * Loads the entry list for one agent code through the same-named presenter in the agent package.
 * It forwards the returned list or error message to the view. An empty code shows an error at once
 * and never reaches the delegate. No loading indicator is shown here.
 */
package com.albeza.albeza_v2.agent2;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnStatusResult;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class AgentBpPresenter extends BasePresenter<AgentBpView> implements OnStatusResult {

    /**
     * A new delegate replaces this one on each call.
     */
    private com.albeza.albeza_v2.agent.AgentBpPresenter model;

    @Override
    public void onStatus(String agentCode) {

        if (!isViewAttached())
            return;

        if (TextUtils.isEmpty(agentCode)) {
            view.showError("代理商编号为空");
            return;
        }

        model = new com.albeza.albeza_v2.agent.AgentBpPresenter(view);
        model.onResult(agentCode, new Callbacks.ResultCallback<List<AgentBpInfo>>() {
            @Override
            public void onSuccess(String code, List<AgentBpInfo> result) {
                view.showBpList(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
