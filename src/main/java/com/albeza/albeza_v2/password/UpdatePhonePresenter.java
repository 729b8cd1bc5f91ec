/*
 * Updates the safe phone number by sending a caller-built parameter map to operateSafePhone and
 * forwarding the returned message to an unparameterized ResultCallback. It uses the same request
 * chain as the presenters above but shows no loading indicator. A failure with code 200 is
 * reported as a success.
 */
package com.albeza.albeza_v2.password;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

public class UpdatePhonePresenter extends BasePresenter implements ApiCallbacks.MapRefreshCallback {
    public UpdatePhonePresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(Map paramMap, Callbacks.ResultCallback resultCallBack) {
        // IllegalStateException is thrown before params is modified when the view or the callback
        // is null.
        if (view == null) {
            throw new IllegalStateException("=== updatePhone mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Entries in paramMap replace any same-named entries already in params.
        params.putAll(paramMap);
        getApi().operateSafePhone(params)
                .compose(RxSchedulers.<String>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.<String>bindAutoDispose())
                .subscribe(new HttpObserver<String>(name) {
                    @Override
                    public void onSuccess(String tag, int errorCode, String message, int code) {
                        resultCallBack.onSuccess(tag, message);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // On code 200 the failure message is handed to onSuccess as the result;
                        // any other code goes to onFailure.
                        if (200 == code) {
                            resultCallBack.onSuccess(tag, message);
                        } else {
                            resultCallBack.onFailure(tag, message);
                        }
                    }
                });
    }
}
