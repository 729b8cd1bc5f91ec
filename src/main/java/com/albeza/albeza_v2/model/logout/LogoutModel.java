/*
 * Calls the logout endpoint with no parameters and reports the server's string reply, or a failure
 * message, to a ResultCallback with the request ID. The request passes through the shared
 * scheduler and error-resume transformers and is bound to the attached view.
 */
package com.albeza.albeza_v2.model.logout;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class LogoutModel extends BasePresenter implements ApiCallbacks.NonNullCloseCallback<String> {
    /**
     * Throws IllegalStateException if the view or the callback is null; the view is needed for
     * bindAutoDispose in the chain.
     */
    @Override
    public void onResult(@NonNull Callbacks.ResultCallback<String> callback) {
        if (view == null) {
            throw new IllegalStateException("=== LogoutModel mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().logout()
                .compose(RxSchedulers.<String>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.<String>bindAutoDispose())
                .subscribe(new HttpObserver<String>(name) {

                    // On success the string payload is forwarded as the result, not a parsed
                    // object.
                    @Override
                    public void onSuccess(String requestID, int code, String message, int tag) {
                        callback.onSuccess(requestID, message);
                    }

                    // The status code is dropped; only the request ID and message reach the
                    // caller.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }

                });
    }

    /**
     * name goes to BasePresenter and to the HttpObserver.
     */
    public LogoutModel(String name, BaseModel model) {
        super(name, model);
    }
}
