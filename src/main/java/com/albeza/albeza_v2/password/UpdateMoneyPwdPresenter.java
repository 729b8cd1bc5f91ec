/*
 * Changes the safe password with a parameter map built by the caller and sent to
 * operateSafePassword. The method shows loading, merges paramMap into the inherited params, sends
 * the request, and hides loading in both observer callbacks before forwarding the message to an
 * unparameterized ResultCallback. A failure arriving with code 200 is treated as a success.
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

public class UpdateMoneyPwdPresenter extends BasePresenter implements ApiCallbacks.MapSyncCallback {
    public UpdateMoneyPwdPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(Map paramMap, Callbacks.ResultCallback resultCallBack) {
        // Both null checks come before showLoading, so a rejected call changes nothing in the
        // view.
        if (view == null) {
            throw new IllegalStateException("=== updateMoneyPwd mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        view.showLoading();
        // The caller decides the contents of the map; putAll replaces any existing entries with
        // the same keys.
        params.putAll(paramMap);
        getApi().operateSafePassword(params)
                .compose(RxSchedulers.<String>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.<String>bindAutoDispose())
                .subscribe(new HttpObserver<String>(name) {
                    @Override
                    public void onSuccess(String tag, int errorCode, String message, int code) {
                        view.hideLoading();
                        resultCallBack.onSuccess(tag, message);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // Loading is hidden on both paths before the result is passed on.
                        view.hideLoading();
                        // With code 200 the failure message is forwarded through onSuccess.
                        if (200 == code) {
                            resultCallBack.onSuccess(tag, message);
                        } else {
                            resultCallBack.onFailure(tag, message);
                        }
                    }
                });
    }

}
