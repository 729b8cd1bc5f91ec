/*
 * Asks the server for version information and returns a CheckVersionInfo through a callback. The
 * constructor takes a tag for BasePresenter, and the observer is built with the inherited name
 * field. onResult throws IllegalStateException before any request if the view or the callback is
 * null. It then runs getApi().checkVersion() through the scheduler transformer, the
 * ErrorResumeFunction fallback and the view's auto-dispose binding.
 */
package com.albeza.albeza_v2.model.common;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * 检查版本 接口
 */
public class CheckVersionPresenter extends BasePresenter implements ApiCallbacks.SimpleDownloadCallback<CheckVersionInfo> {

    public CheckVersionPresenter(String tag, BaseModel baseModel) {
        super(tag, baseModel);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<CheckVersionInfo> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== checkVersion mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().checkVersion()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<CheckVersionInfo>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<CheckVersionInfo>(name) {
                    @Override
                    public void onSucceed(String msg, int code, CheckVersionInfo data, int timeStamp) {
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }
}
