/*
 * Loads one page of reply records for an order and passes them to a callback: onResult validates
 * the view and callback, sends page, page size and order number straight to selectReplyRecord,
 * binds the call to the view, and forwards either the record info or the failure message.
 */
package com.albeza.albeza_v2.orderservice;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class ReplyRecordModel extends BasePresenter implements ApiCallbacks.IntStringNonNullCallback<ReplayRecordInfo> {

    public ReplyRecordModel(String name, BaseModel iview) {
        super(name, iview);
    }

    @Override
    public void onResult(int page, int pageSize, @NonNull String orderNo, @NonNull final Callbacks.ResultCallback<ReplayRecordInfo> resultCallback) {
        // A null view would break bindAutoDispose below, so the method throws
        // IllegalStateException before any request is made.
        if (view == null) {
            throw new IllegalStateException("=== selectReplyRecord mView is null===");
        }

        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

      getApi().selectReplyRecord(page,pageSize,orderNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>()) // 错误异常 处理这个里面都是
                .as(view.bindAutoDispose()) // 绑定
                .subscribe(new HttpObserver<ReplayRecordInfo>(name) { // 订阅数据返回成功 错误信息
                   @Override
                   public void onSuccess(String apiName,int code,ReplayRecordInfo data, int extra) {
                       // The HTTP code and the extra int are dropped; callers get only the API
                       // name and the record info.
                       resultCallback.onSuccess(apiName,data);
                   }

                   @Override
                   public void onFailure(String apiName,int code,String msg) {
                       // Failures report just the API name and the message text.
                       resultCallback.onFailure(apiName,msg);
                   }
               });

    }
}
