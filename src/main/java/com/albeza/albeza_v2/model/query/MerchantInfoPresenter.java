/*
 * Queries merchant parameter data and returns a MerchantParamsInfo.DataBean through a callback.
 * onResult guards the view and the callback with IllegalStateException, then runs
 * getApi().queryMerchantParams() through the scheduler transformer, the ErrorResumeFunction
 * fallback and the view's auto-dispose binding. The subscribed HttpObserver is built without a
 * name. Its success and failure paths map straight onto the callback's onSuccess and onFailure.
 */
package com.albeza.albeza_v2.model.query;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * 查询商户资料 接口
 */
public class MerchantInfoPresenter extends BasePresenter implements ApiCallbacks.SimpleRetryCallback<MerchantParamsInfo.DataBean> {

    public MerchantInfoPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<MerchantParamsInfo.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== listMerchantInfo mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().queryMerchantParams()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<MerchantParamsInfo.DataBean>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<MerchantParamsInfo.DataBean>() {
                    @Override
                    public void onSucceed(String msg, int code, MerchantParamsInfo.DataBean data, int timeStamp) {
                        // The bean is passed on without a null check, and the trailing int is
                        // dropped.
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        // The failure code is discarded; callers see only msg and response.
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }


}
