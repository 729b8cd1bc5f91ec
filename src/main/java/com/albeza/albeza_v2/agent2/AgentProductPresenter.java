/*
 * Fetches the product entries for an agent code through the same-named presenter in the agent
 * package. It hands the result list or the error message to the view. A blank code is reported at
 * once and never reaches the delegate, and no loading state is shown.
 */
package com.albeza.albeza_v2.agent2;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnTextChanged;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class AgentProductPresenter extends BasePresenter<AgentProductView> implements OnTextChanged {

    /**
     * A new delegate replaces this one on every call.
     */
    private com.albeza.albeza_v2.agent.AgentProductPresenter model;

    @Override
    public void onTextChanged(String agentCode) {

        if (!isViewAttached())
            return;

        if (TextUtils.isEmpty(agentCode)) {
            view.showError("代理商编号为空");
            return;
        }

        model = new com.albeza.albeza_v2.agent.AgentProductPresenter(view);
        model.onResult(agentCode, new Callbacks.ResultCallback<List<AgentProductInfo>>() {
            @Override
            public void onSuccess(String code, List<AgentProductInfo> result) {
                view.showProducts(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
