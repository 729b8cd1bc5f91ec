/*
 * Requests the CJT parameters for the fixed platform value "android" and returns the
 * CJTParams.DataBean to a ResultCallback. onResult takes no query input besides the callback.
 */
package com.albeza.albeza_v2.income;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.CJTParams;
import com.albeza.albeza_v2.callback.ApiCallbacks.SummaryCallback;

public class CjtParamsPresenter extends BasePresenter implements SummaryCallback<CJTParams.DataBean> {

    public CjtParamsPresenter(BaseModel view) {
        super(view);
    }

    @Override
    public void onResult(ResultCallback<CJTParams.DataBean> callback) {
        // The view is required for bindAutoDispose, and the callback is used in the observer, so
        // both are checked up front.
        if(view == null) throw new IllegalStateException("=== reqCJTParams mView is null===");
        if(callback == null) throw new IllegalStateException("=== resultCallBack is null===");

        // "android" is the only argument; params is not passed, so nothing put into it elsewhere
        // affects this request.
        getApi().getCjtParams("android")
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<CJTParams.DataBean>() {
                    @Override
                    public void onSuccess(String code, int page, CJTParams.DataBean data, int total) {
                        // The code and data reach the callback; the observer's page and total are
                        // dropped.
                        callback.onSuccess(code, data);
                    }

                    @Override
                    public void onFailure(String code, int page, String errMsg) {
                        callback.onFailure(code, errMsg);
                    }
                });
    }
}
