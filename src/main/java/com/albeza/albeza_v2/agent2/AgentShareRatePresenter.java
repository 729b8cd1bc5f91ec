/*
 * Queries share-rate entries for an agent code through the same-named presenter in the agent
 * package. It passes the returned list or error message to the view. An empty or null code shows
 * an error and stops before any delegate is created, and no loading indicator is shown here.
 */
package com.albeza.albeza_v2.agent2;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnSelectedItem;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * 查询代理商分润信息
 */
public class AgentShareRatePresenter extends BasePresenter<AgentShareRateView> implements OnSelectedItem {

    /**
     * A new delegate replaces this one on every call.
     */
    private com.albeza.albeza_v2.agent.AgentShareRatePresenter model;

    @Override
    public void onItem(String agentCode) {

        if (!isViewAttached())
            return;

        if (TextUtils.isEmpty(agentCode)) {
            view.showError("代理商编号为空");
            return;
        }

        model = new com.albeza.albeza_v2.agent.AgentShareRatePresenter(view);
        model.onResult(agentCode, new Callbacks.ResultCallback<List<AgentShareRateInfo>>() {
            @Override
            public void onSuccess(String code, List<AgentShareRateInfo> result) {
                view.showShareRates(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
