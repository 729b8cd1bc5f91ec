/*
 * Fetches profit info and passes the DataBean to a result callback. onResult sends getProfitList
 * with the inherited params map as it stands, since no keys are added here, and forwards success
 * or failure. A view must be attached first, because its bindAutoDispose converter wraps the
 * subscription.
 */
package com.albeza.albeza_v2.profit2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.ProfitInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class ProfitInfoModel extends BasePresenter
        implements ApiCallbacks.SimpleExportCallback {


    public ProfitInfoModel(String tag, BaseModel bll) {
        super(tag, bll);
    }


    @Override
    public void onResult(Callbacks.ResultCallback resultCallBack) {
        // Both checks throw IllegalStateException before any request is made.
        if (null == view) {
            throw new IllegalStateException("=== reqProfitInfo mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getProfitList(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<ProfitInfo.DataBean>(name) {
            @Override
            public void onSuccess(String msg, int code, ProfitInfo.DataBean data, int pot) {
                // The callback type is raw, so the DataBean is passed without a type check and the
                // receiver must treat it as ProfitInfo.DataBean.
                resultCallBack.onSuccess(msg, data);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                // Failures forward the message and data string; the code is dropped.
                resultCallBack.onFailure(msg, data);
            }
        });
    }
}
