/*
 * Submits an amount, with agent node, pay password and terminal time, through
 * SaveAgentUserPresenter and passes the outcome to an AccountView. Loading is shown before the
 * request and is hidden in both callbacks before the result or the error is shown.
 */
package com.albeza.albeza_v2.mvp.agentuser;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnAmountResult;
import com.albeza.albeza_v2.e.agentuser.SaveAgentUserPresenter;

public class AccountPresenter extends BasePresenter<AccountView> implements OnAmountResult {

    private SaveAgentUserPresenter accountTask;

    @Override
    public void onResult(String agentNode, String amount, String payPwd, String terminalTime) {
        if(!isViewAttached())
            return;

        mView.showLoading();
        accountTask = new SaveAgentUserPresenter(SaveAgentUserPresenter.class.getSimpleName(), mView);
        accountTask.onResult(agentNode, amount, payPwd, terminalTime, new ResultCallback() {
            @Override
            public void onSuccess(String tag, Object resultObj) {
                // The untyped ResultCallback delivers an Object, so it is cast to String here; a
                // result of any other type would throw ClassCastException.
                String result = (String)resultObj;
                mView.hideLoading();
                mView.showAccountResult(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.hideLoading();
                mView.showError(error);
            }
        });
    }
}
