/*
 * Requests a token through a Floor9TokenPresenter and hands it to a TokenView as a string. decline
 * shows loading and starts the request. Both outcomes hide loading before showing either the token
 * or the error.
 */
package com.albeza.albeza_v2.contract;

import com.orhanobut.logger.Logger;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnDecline;
import com.albeza.albeza_v2.model.common.Floor9TokenPresenter;

public class TokenPresenter extends BasePresenter<TokenView> implements OnDecline{

    @Override
    public void decline() {
       /**
        * 1.显示对话框
        * 2.获取 Token
        * */
        if (!isViewAttached()) return;

        mView.showLoading();
        tokenApi = new Floor9TokenPresenter(mView);
        // The callback is a raw ResultCallback, so onSuccess receives an Object and casts it to
        // String before passing it on.
        tokenApi.onResult(new ResultCallback() {
            @Override
            public void onSuccess(String msgId, Object token) {
                handleToken(msgId, (String) token);
            }

            // Helper defined inside the anonymous callback: it hides loading, logs the token and
            // passes it to showToken.
            public void handleToken(String msgId, String result) {
                mView.hideLoading();
                Logger.d((Object) ("GetFloor9TokenPresenter--->" + result));

                mView.showToken(result);
            }

            @Override
            public void onFailure(String msgId, String msg) {
                mView.hideLoading();
                mView.showError(msg);
            }
        });
    }

    private Floor9TokenPresenter tokenApi;

    private static final String TAG = "g";
}
