/*
 * Fetches the quota entries for an agent code through the same-named presenter in the agent
 * package. It passes the list or error message to the view. An empty or null code shows an error
 * without contacting the delegate, and no loading indicator is shown.
 */
package com.albeza.albeza_v2.agent2;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnCodeResult;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class AgentQuotaPresenter extends BasePresenter<AgentQuotaView> implements OnCodeResult {

    /**
     * Recreated on every call, so it holds only the latest delegate.
     */
    private com.albeza.albeza_v2.agent.AgentQuotaPresenter model;

    @Override
    public void onCode(String agentCode) {

        if (!isViewAttached())
            return;

        if (TextUtils.isEmpty(agentCode)) {
            view.showError("代理商编号为空");
            return;
        }

        model = new com.albeza.albeza_v2.agent.AgentQuotaPresenter(view);
        model.onResult(agentCode, new Callbacks.ResultCallback<List<AgentQuotaInfo>>() {
            @Override
            public void onSuccess(String code, List<AgentQuotaInfo> result) {
                view.showQuotas(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
