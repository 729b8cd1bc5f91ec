/*
 * Requests a Floor9 token and returns it as a String through a callback. onResult takes no request
 * arguments of its own. It sends the params map from BasePresenter as it stands, so whatever
 * entries the map holds at call time go with this request, and this class adds none. After the
 * view and callback checks, the request runs through the scheduler transformer, the
 * ErrorResumeFunction fallback and the view binding. The observer then forwards the token or the
 * failure.
 */
package com.albeza.albeza_v2.model.common;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * 获取九楼token
 */

public class Floor9TokenPresenter extends BasePresenter implements ApiCallbacks.RateCallback<String> {

    public Floor9TokenPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<String> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== getFloor9Token mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().getFloor9Token(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onSucceed(String msg, int code, String data, int timeStamp) {
                        // data is the token string, passed on unchanged; the trailing int is
                        // dropped.
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }
}
