/*
 * Requests an SMS verification code using a parameter map supplied by the caller. All entries of
 * paramMap are merged into the inherited params map and posted to sendSmsValidateCode. The message
 * string is returned through an unparameterized ResultCallback. A failure with code 200 is treated
 * as a success.
 */
package com.albeza.albeza_v2.password;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

public class SendSmsCodePresenter extends BasePresenter implements ApiCallbacks.MapCreateCallback {
    public SendSmsCodePresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    /**
     * 发送短信验证码
     *
     * @param paramMap       请求参数
     * @param resultCallBack 回调
     */
    @Override
    public void onResult(Map paramMap, Callbacks.ResultCallback resultCallBack) {

        if (view == null) {
            throw new IllegalStateException("=== sendSMSCode mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll copies every entry and overwrites existing keys with the same name; the caller
        // decides which keys the request carries.
        params.putAll(paramMap);
        getApi().sendSmsValidateCode(params).compose(RxSchedulers.<String>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.<String>bindAutoDispose())
                .subscribe(new HttpObserver<String>(name) {
                    @Override
                    public void onSuccess(String tag, int errorCode, String message, int code) {
                        resultCallBack.onSuccess(tag, message);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // Code 200 on the failure path goes to onSuccess, and the failure message
                        // becomes the result.
                        if (200 == code) {
                            resultCallBack.onSuccess(tag, message);
                        } else {
                            resultCallBack.onFailure(tag, message);
                        }
                    }
                });
    }
}
