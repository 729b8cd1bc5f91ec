/*
 * Loads one agent's basic record by agent number through AgentInfoByNoPresenter. The resulting
 * DataBean goes to showAgentBase, and any error text goes to showError.
 */
package com.albeza.albeza_v2.agent2;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentBaseInfo;
import com.albeza.albeza_v2.agent.AgentInfoByNoPresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnNameResult;

public class AgentBasePresenter extends BasePresenter<AgentBaseView> implements OnNameResult {

    private AgentInfoByNoPresenter model;

    @Override
    public void onName(String agentNo) {
        // Returns early without an attached view, because every result is sent to view.
        if (!isViewAttached()) return;
        // A null or empty number is rejected locally with a fixed error message, and no request is
        // made.
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号为空");
            return;
        }
        // A fresh model is created for each lookup, bound to the current view.
        model = new AgentInfoByNoPresenter(view);
        model.onResult(agentNo, new ResultCallback<AgentBaseInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, AgentBaseInfo.DataBean result) {
                view.showAgentBase(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                view.showError(error);
            }
        });
    }
}
