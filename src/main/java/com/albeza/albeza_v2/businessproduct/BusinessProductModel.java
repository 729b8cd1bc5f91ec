/*
 * Fetches the business-product count list from the API and hands it to a caller-supplied callback;
 * onResult checks the view and callback, runs the request through the shared scheduler and error
 * transformers, binds it to the view, and forwards either the list or the failure message.
 */
package com.albeza.albeza_v2.businessproduct;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BusinessProductInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.List;

public class BusinessProductModel extends BasePresenter implements ApiCallbacks.NonNullNoticeCallback<List<BusinessProductInfo.DataBean>> {

    public BusinessProductModel(String name, BaseModel iview) {
        super(name, iview);
    }

    @Override
    public void onResult(@NonNull final Callbacks.ResultCallback<List<BusinessProductInfo.DataBean>> resultCallback) {
        // The view is needed below for bindAutoDispose, so a missing view fails fast here before
        // any request is sent.
        if (view == null) {
            throw new IllegalStateException("=== CountByBusinessProductModel mView is null===");
        }

        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi()
                .countByBusinessProduct()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>()) // 错误异常 处理这个里面都是
                .as(view.bindAutoDispose()) // 绑定
                .subscribe(new HttpObserver<List<BusinessProductInfo.DataBean>>(name) { // 订阅数据返回成功 错误信息
                    @Override
                    public void onSuccess(String tag,int code,List<BusinessProductInfo.DataBean> msg, int second) {
                        // Only the tag and the list reach the caller; the HTTP code and the
                        // trailing int from HttpObserver are dropped.
                        resultCallback.onSuccess(tag,msg);
                    }

                    @Override
                    public void onFailure(String tag,int code,String msg) {
                        // Failures pass on only the tag and message, so callers never see the
                        // numeric code.
                        resultCallback.onFailure(tag,msg);
                    }
                });
    }
}
