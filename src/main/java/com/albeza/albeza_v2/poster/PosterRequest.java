/*
 * Fetches the list of posters and hands it to a caller's ResultCallback. Unlike the other request
 * presenters here, it is built with only a BaseModel and no tag. onResult checks view and
 * callback, then calls selectPoster through the shared scheduler, error-resume and view-bound
 * auto-dispose chain, forwarding data and failure messages unchanged.
 */
package com.albeza.albeza_v2.poster;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

import java.util.List;

/**
 * 查询海报
 */
public class PosterRequest extends BasePresenter implements ApiCallbacks.SimpleCallback<List<ShowBill>> {

    public PosterRequest( BaseModel model) {
        super( model);
    }

    @Override
    public void onResult(ResultCallback<List<ShowBill>> resultCallback) {
        if(view == null){throw new IllegalStateException("=== selectPoster mView is null===");}
        if(resultCallback == null){throw new IllegalStateException("=== resultCallBack is null===");}

        getApi().selectPoster().compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver< List<ShowBill>>() {

                    @Override
                    public void onSuccess(String action, int retryNum, List<ShowBill> re, int total) {
                        // The observer's total argument is dropped; only action and the list reach
                        // the caller.
                        resultCallback.onSuccess(action, re);
                    }

                    @Override
                    public void onFailure(String action, int retryNum, String errMessage) {
                        // Every failure, whatever its retryNum, is forwarded to onFailure.
                        resultCallback.onFailure(action, errMessage);
                    }
                });
    }
}
