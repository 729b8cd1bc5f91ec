/*
 * Sends a caller-built parameter map through UpdatePhonePresenter between showLoading and
 * hideLoading. It reports the returned text through showUpdateResult or the failure message
 * through showError.
 */
package com.albeza.albeza_v2.mvp.submit;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.password.UpdatePhonePresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnDetailLoaded;

import java.util.Map;

public class MapUpdatePresenter extends BasePresenter<MapUpdateView> implements OnDetailLoaded {
    private UpdatePhonePresenter request;
    
    @Override
    public void onDetail(final Map<String, Object> map) {
        if (!isViewAttached()) return;
        view.showLoading();
        request = new UpdatePhonePresenter(UpdatePhonePresenter.class.getSimpleName(), view);
        request.onResult(map, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String tag, final String object) {
                // Here the result is shown before the indicator is hidden, the reverse of
                // MapSubmitPresenter; both callbacks end by hiding it after either reply.
                view.showUpdateResult(object);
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
