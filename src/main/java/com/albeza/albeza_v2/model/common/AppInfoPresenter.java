/*
 * Fetches the app introduction list for a view and hands the outcome to a callback supplied by the
 * caller. onResult first checks that the view from BasePresenter and the callback are set. It then
 * builds one request chain: getApi().getAppInfo() passes through the scheduler transformer, the
 * ErrorResumeFunction fallback and the view's auto-dispose binding before an HttpObserver
 * subscribes. The observer's two outcomes map one-to-one onto onSuccess and onFailure.
 */
package com.albeza.albeza_v2.model.common;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.List;

/**
 * 应用介绍列表 接口
 */
public class AppInfoPresenter extends BasePresenter implements ApiCallbacks.QuotaCallback<List<AppInfo>> {

    public AppInfoPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<List<AppInfo>> resultCallBack) {
        // The view is checked before the chain is built because view.bindAutoDispose() is called
        // on it. A null view stops here with IllegalStateException, and no request is sent.
        if (null == view) {
            throw new IllegalStateException("=== getAppInfo mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().getAppInfo()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<AppInfo>>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<AppInfo>>() {
                    @Override
                    public void onSucceed(String msg, int code, List<AppInfo> data, int timeStamp) {
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }


}
