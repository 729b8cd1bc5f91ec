/*
 * Sends an unbind request for a named item and reports the outcome to UnbindView. onRequest
 * creates a DevicesUnbindRequest. On success, the callback's handleResult calls onUnbindSuccess
 * and then shows the returned text; on failure, the error message is shown.
 */
package com.albeza.albeza_v2.f.devices;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnSingleRequest;
import com.albeza.albeza_v2.devices.DevicesUnbindRequest;

public class UnbindPresenter extends BasePresenter<UnbindView> implements OnSingleRequest {

    private DevicesUnbindRequest model;

    @Override
    public void onRequest(String name) {
        model = new DevicesUnbindRequest(DevicesUnbindRequest.class.getSimpleName(),view);
        model.onResult(name, new ResultCallback() {
            @Override
            public void onSuccess(String clazz, Object result) {
                // The untyped callback delivers an Object, which is expected to be a String here.
                handleResult(clazz, (String) result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }

            public void handleResult(String clazz, String result) {
                view.onUnbindSuccess();
                // A null or empty result is replaced by a fixed Chinese success message, which is
                // shown through showError.
                if (TextUtils.isEmpty(result)) {
                    result = "解绑成功";
                }
                view.showError(result);
            }
        });
    }
}
