/*
 * Sends an ID card number to the server for an authenticity check and returns the
 * ValidateCardIdInfo result through a callback. onResult checks the view and the callback, passes
 * idCard directly to getApi().validateCard, and runs the request through the scheduler
 * transformer, the ErrorResumeFunction fallback and the view's auto-dispose binding. The observer
 * maps success to onSuccess with the data, and failure to onFailure with the raw response.
 */
package com.albeza.albeza_v2.model.common;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * 身份证验证真伪 接口
 */
public class CardIdValidatePresenter extends BasePresenter implements ApiCallbacks.NonNullStringCallback<ValidateCardIdInfo> {

    public CardIdValidatePresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    public void onResult(@NonNull String idCard, final Callbacks.ResultCallback<ValidateCardIdInfo> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== validateCard mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().validateCard(idCard)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<ValidateCardIdInfo>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<ValidateCardIdInfo>() {
                    @Override
                    public void onSucceed(String msg, int code, ValidateCardIdInfo data, int timeStamp) {
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        // The failure code is dropped; only msg and response reach the caller.
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }

}
