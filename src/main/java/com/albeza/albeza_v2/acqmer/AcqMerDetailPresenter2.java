/*
 * Fetches acquiring-merchant detail for one merchant. onResult checks its view and callback,
 * writes merchantNo and acqMerStatus into the inherited params map, and calls initApplySpecialMer.
 * The HttpObserver's outcome goes to the caller's ResultCallback.
 */
package com.albeza.albeza_v2.acqmer;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * 收单商户详情模型
 */
public class AcqMerDetailPresenter2 extends BasePresenter implements ApiCallbacks.TwoStringResultCallback<AcqMerDetailInfo.DataBean> {

    public AcqMerDetailPresenter2(BaseModel model) {
        super(model);
    }

    @Override
    public void onResult(String merchantNo, String acqMerStatus, final Callbacks.ResultCallback<AcqMerDetailInfo.DataBean> callback) {
        // Both guards run before the request chain is built, so a missing view or callback fails
        // at once with IllegalStateException. view is needed further down for bindAutoDispose.
        if (view == null) throw new IllegalStateException("=== initApplySpecialMer mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // merchantNo is sent twice, as the path argument and as a map entry; each call overwrites
        // the same two keys.
        params.put("merchantNo", merchantNo);
        params.put("acqMerStatus", acqMerStatus);
        getApi().initApplySpecialMer(merchantNo, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<AcqMerDetailInfo.DataBean>() {
                    // Only msg and info go on; code and captcha are dropped, and on failure code
                    // is dropped too.
                    @Override
                    public void onSucceed(String msg, int code, AcqMerDetailInfo.DataBean info, int captcha) {
                        callback.onSuccess(msg, info);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        callback.onFailure(msg, desc);
                    }
                });
    }

}
