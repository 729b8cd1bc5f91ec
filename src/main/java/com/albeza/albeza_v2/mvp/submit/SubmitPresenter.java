/*
 * Sends two selected values through ForgetSafePwdPresenter while the loading indicator is shown.
 * It then passes the returned text to showResult2 or the failure message to showError.
 */
package com.albeza.albeza_v2.mvp.submit;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.password.ForgetSafePwdPresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnPairSelect;

public class SubmitPresenter extends BasePresenter<SubmitResultView> implements OnPairSelect {
    private ForgetSafePwdPresenter request;

    @Override
    public void onPairSelect(String key1, String key2) {
        if (!isViewAttached()) return;
        view.showLoading();
        request = new ForgetSafePwdPresenter(ForgetSafePwdPresenter.class.getSimpleName(), view);
        request.onResult(key1, key2, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String tag, final String object) {
                // Both callbacks hide loading last, after the view has been given the result or
                // message.
                view.showResult2(object);
                view.hideLoading();
            }

            @Override
            public void onFailure(final String tag, final String message) {
                view.showError(message);
                view.hideLoading();
            }
        });
    }
}
