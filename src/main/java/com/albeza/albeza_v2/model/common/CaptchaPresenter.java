/*
 * Loads a captcha as a raw response body and returns it through a callback. Each body from
 * getApi().loadCaptcha() is wrapped in a Result carrying Result.SUCCESS_CODE and no message, so
 * the later steps and the observer see a result wrapper rather than a bare body. A
 * DefaultedHttpObserver, built with a context from DoubleListUtils, receives the outcome. It
 * passes the message and body, or the message and response, to the callback.
 */
package com.albeza.albeza_v2.model.common;

import okhttp3.ResponseBody;

import com.albeza.common.lib.bean.Result;

import com.albeza.common.lib.mvp.rx.observer.DefaultedHttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * 获取验证码 接口
 */
public class CaptchaPresenter extends BasePresenter implements ApiCallbacks.SimpleEnableCallback<ResponseBody> {

    public CaptchaPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<ResponseBody> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== getLoadCaptcha mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().loadCaptcha()
                .map(body -> new Result<>(Result.SUCCESS_CODE, "", body))
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<ResponseBody>())
                .as(view.bindAutoDispose())
                .subscribe(new DefaultedHttpObserver<ResponseBody>(DoubleListUtils.getContext()) {
                    @Override
                    public void onSucceed(String msg, ResponseBody data) {
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailed(String msg, String response) {
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }
    
}
