/*
 * Updates a reply's status by id: onResult checks the view and callback, calls updateReplyStatus
 * with both strings, binds the call to the view, and reports either the CommInfo response or the
 * failure message to the callback.
 */
package com.albeza.albeza_v2.orderservice;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CommInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class UpdateReplyStatusModel extends BasePresenter implements ApiCallbacks.TwoNonNullStringCallback<CommInfo> {

    public UpdateReplyStatusModel(String name, BaseModel iview) {
        super(name, iview);
    }
    @Override
    public void onResult(@NonNull String id,@NonNull String status, @NonNull final Callbacks.ResultCallback<CommInfo> resultCallback) {
        // The view is required for bindAutoDispose below, so a null view throws before any network
        // call.
        if (view == null) {
            throw new IllegalStateException("=== updateReplyStatus mView is null===");
        }

        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Unlike the list models here, nothing goes into params; id and status are passed directly
        // as API arguments.
        getApi().updateReplyStatus(id,status)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<CommInfo>(name) {
                    @Override
                    public void onSuccess(String apiName,int code,CommInfo data, int extra) {
                        // Only the API name and the CommInfo reach the caller; the HTTP code and
                        // extra int are dropped.
                        resultCallback.onSuccess(apiName,data);
                    }

                    @Override
                    public void onFailure(String apiName,int code,String msg) {
                        resultCallback.onFailure(apiName,msg);
                    }
                });
    }
}
