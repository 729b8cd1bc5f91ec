/*
 * Logs the user out through LogoutModel when clear is called, with loading shown around the
 * request. Both outcomes hide loading and pass their text to showMessage, so failures never reach
 * showError.
 */
package com.albeza.albeza_v2.logout;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.logout.LogoutModel;
import com.albeza.albeza_v2.callback2.Callbacks;

public class LogoutPresenter extends BasePresenter<LogoutView> implements Callbacks.OnClear {

    private static final String TAG = "a";

    private LogoutModel logoutModel;

    @Override
    public void clear() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();
        logoutModel = new LogoutModel(TAG, view);
        // The raw callback hands over an Object, which handleResult treats as a String.
        // handleResult is a helper inside the callback, not an override.
        logoutModel.onResult(new ResultCallback() {
            @Override
            public void onSuccess(String tag, Object s) {
                handleResult(tag, (String) s);
            }

            public void handleResult(String tag, String s) {
                view.hideLoading();
                view.showMessage(s);
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.hideLoading();
                view.showMessage(errorMessage);
            }
        });
    }
}
