/*
 * Sends six user fields through UpdateAgentUserPresenter and reports the outcome to a
 * RegisterView. Loading is shown first and is hidden in both callbacks before the result or the
 * error is displayed.
 */
package com.albeza.albeza_v2.mvp.agentuser;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnSixFieldResult;
import com.albeza.albeza_v2.e.agentuser.UpdateAgentUserPresenter;

public class RegisterPresenter extends BasePresenter<RegisterView> implements OnSixFieldResult {

    private UpdateAgentUserPresenter registerTask;

    @Override
    public void onResult(String userName, String name, String merName,
                         String phone, String agentNode, String terminalTime) {
        // Without an attached view the call returns before any request is built.
        if(!isViewAttached())
            return;

        mView.showLoading();
        registerTask = new UpdateAgentUserPresenter(UpdateAgentUserPresenter.class.getSimpleName(), mView);
        registerTask.onResult(userName, name, merName, phone, agentNode, terminalTime, new ResultCallback() {
            @Override
            public void onSuccess(String tag, Object resultObj) {
                // The raw ResultCallback yields an Object, which is cast to String for the view; a
                // non-string result would fail here with ClassCastException.
                String result = (String) resultObj;
                mView.hideLoading();
                mView.showRegisterResult(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.hideLoading();
                mView.showError(error);
            }
        });
    }
}
