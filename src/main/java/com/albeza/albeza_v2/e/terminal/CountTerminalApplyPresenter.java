/*
 * Requests the terminal application statistics for the signed-in user's phone number and returns
 * the raw string result. onResult takes only a callback and reads the phone number from
 * UserManager. It calls countTerminalApplyRecord and runs the reply through
 * ResponseTransformer.handleResult and ErrorResumeFunction. It subscribes an HttpObserver built
 * with name, and the result is delivered through a CodedResultCallback that also receives the
 * observer's extra int.
 */
package com.albeza.albeza_v2.e.terminal;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * desc   机具申请与统计
 */
public class CountTerminalApplyPresenter extends BasePresenter implements ApiCallbacks.NonNullDataCallback<String> {

    public CountTerminalApplyPresenter(String tag, BaseModel mapi) {
        super(tag, mapi);
    }

    @Override
    public void onResult(@NonNull Callbacks.CodedResultCallback<String> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqCountTerminalApplyRecord mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The phone number comes from the UserManager singleton, so a call made before a user is
        // stored sends whatever getMobilePhone returns at that moment.
        String phone = UserManager.getInstance().getMobilePhone();


        getApi().countTerminalApplyRecord(phone)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>(name) {
                    @Override
                    public void onSuccess(String name, int code, String msg, int position) {
                            // The fourth int from HttpObserver is passed on to the coded callback
                            // instead of being dropped.
                            callback.onSuccess(name, msg, position);

                    }

                    @Override
                    public void onFailure(String name, int code, String msg) {
                        // The failure message is forwarded unchanged; no extra int is supplied on
                        // this path.
                        callback.onFailure(name, msg);

                    }
                });
    }

}
