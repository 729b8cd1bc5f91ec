/*
 * Fetches the rate entries for an agent code through the same-named presenter in the agent
 * package. It forwards the list or error message to the view. An empty or null code is rejected
 * with an error before any delegate is made, and no loading state is shown.
 */
package com.albeza.albeza_v2.agent2;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentRateInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnMessageResult;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class AgentRatePresenter extends BasePresenter<AgentRateView> implements OnMessageResult {

    /**
     * Recreated on every call, so it holds only the latest delegate.
     */
    private com.albeza.albeza_v2.agent.AgentRatePresenter model;

    @Override
    public void onMessage(String agentCode) {

        if (!isViewAttached())
            return;

        if (TextUtils.isEmpty(agentCode)) {
            view.showError("代理商编号为空");
            return;
        }

        model = new com.albeza.albeza_v2.agent.AgentRatePresenter(view);
        model.onResult(agentCode, new Callbacks.ResultCallback<List<AgentRateInfo>>() {
            @Override
            public void onSuccess(String code, List<AgentRateInfo> result) {
                view.showRates(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
