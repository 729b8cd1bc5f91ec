/*
 * Loads the home index data with loadIndexData and reports one DataBean or a failure message to
 * the caller's ResultCallback. The request runs through the shared scheduler and error-resume
 * transformers and is bound to the attached view before it is subscribed.
 */
package com.albeza.albeza_v2.model.home;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class IndexDataModel extends BasePresenter implements ApiCallbacks.NonNullRetryCallback<LoadIndexDataInfo.DataBean> {


    /**
     * Fails fast with IllegalStateException when the view or the callback is null, so no request
     * is started without a receiver for its result.
     */
    @Override
    public void onResult(@NonNull Callbacks.ResultCallback<LoadIndexDataInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqLoadIndexData mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The request takes no arguments; the DataBean type must match across the transformers,
        // the autodispose converter and the observer.
        getApi().loadIndexData()
                .compose(RxSchedulers.<LoadIndexDataInfo.DataBean>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<LoadIndexDataInfo.DataBean>())
                .as(view.<LoadIndexDataInfo.DataBean>bindAutoDispose())
                .subscribe(new HttpObserver<LoadIndexDataInfo.DataBean>(name) {
                    @Override
                    public void onSuccess(String requestID, int code, LoadIndexDataInfo.DataBean data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    // The numeric code is not passed on, so callers see only the request ID and
                    // message.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }
                });
    }

    /**
     * The name passed here is reused for every HttpObserver this model creates.
     */
    public IndexDataModel(String name, BaseModel model) {
        super(name, model);
    }

}
