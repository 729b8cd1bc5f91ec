/*
 * Fetches the detail of one survey order by its order number and reports it to a callback:
 * onResult validates the view and callback, calls selectSurveyOrderDetail, binds the call to the
 * view, and forwards either the detail data or the failure message.
 */
package com.albeza.albeza_v2.orderservice;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class SurveyOrderDetailModel extends BasePresenter implements ApiCallbacks.NonNullStringResultCallback<SurveyOrderDetailInfo> {

    public SurveyOrderDetailModel(String name, BaseModel iview) {
        super(name, iview);
    }
    @Override
    public void onResult(@NonNull String orderNo, @NonNull final Callbacks.ResultCallback<SurveyOrderDetailInfo> resultCallback) {
        // bindAutoDispose below needs the view, so a missing view throws here before the request
        // starts.
        if (view == null) {
            throw new IllegalStateException("=== selectSurveyOrderDetail mView is null===");
        }

        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().selectSurveyOrderDetail(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>()) // 错误异常 处理这个里面都是
                .as(view.bindAutoDispose()) // 绑定
                .subscribe(new HttpObserver<SurveyOrderDetailInfo>(name) {
                    @Override
                    public void onSuccess(String apiName,int code,SurveyOrderDetailInfo data, int extra) {
                        // Only the API name and the detail object go to the caller; the HTTP code
                        // and the extra int are discarded.
                        resultCallback.onSuccess(apiName,data);
                    }

                    @Override
                    public void onFailure(String apiName,int code,String msg) {
                        // On failure the caller receives the API name and message, never the
                        // numeric code.
                        resultCallback.onFailure(apiName,msg);
                    }
                });
    }
}
