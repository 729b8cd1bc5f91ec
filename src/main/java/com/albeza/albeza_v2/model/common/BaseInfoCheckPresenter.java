/*
 * Submits data for review checking and returns the server's CheckBaseInfo through a callback.
 * Unlike presenters that fill the params map from BasePresenter, onResult passes the caller's own
 * map straight to getApi().checkBaseInfo, so the caller decides which keys are sent. The request
 * runs through the scheduler transformer, the ErrorResumeFunction fallback and the view's
 * auto-dispose binding. The observer forwards the message and data on success, and the message and
 * raw response on failure.
 */
package com.albeza.albeza_v2.model.common;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CheckBaseInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

/**
 * 资料审核 接口
 */
public class BaseInfoCheckPresenter extends BasePresenter implements ApiCallbacks.MapFetchCallback<CheckBaseInfo> {

    public BaseInfoCheckPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    public void onResult(Map<String, Object> param, final Callbacks.ResultCallback<CheckBaseInfo> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== baseInfoCheck mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // param is not checked here; it reaches the API call exactly as given.
        getApi().checkBaseInfo(param)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<CheckBaseInfo>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<CheckBaseInfo>() {
                    @Override
                    public void onSucceed(String msg, int code, CheckBaseInfo data, int timeStamp) {
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        // The int code is dropped, so callers can tell failures apart only by msg
                        // and response.
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }
}
