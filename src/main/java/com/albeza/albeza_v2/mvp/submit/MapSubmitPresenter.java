/*
 * Forwards a caller-built map of parameters to SendSmsCodePresenter, with showLoading before the
 * request and hideLoading in each callback. It then shows the returned text or the failure
 * message.
 */
package com.albeza.albeza_v2.mvp.submit;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.password.SendSmsCodePresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnSummaryLoaded;

import java.util.Map;

public class MapSubmitPresenter extends BasePresenter<MapSubmitView> implements OnSummaryLoaded {
    private SendSmsCodePresenter request;
    
    @Override
    public void onSummary(final Map<String, Object> map) {
        if (!isViewAttached()) return;
        view.showLoading();
        request = new SendSmsCodePresenter(SendSmsCodePresenter.class.getSimpleName(), view);
        // hideLoading runs first in both callbacks, so the indicator is cleared before the result
        // or error appears; the map is passed on without checks.
        request.onResult(map, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String tag, final String object) {
                view.hideLoading();
                view.showResult(object);
            }
            
            @Override
            public void onFailure(final String tag, final String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
