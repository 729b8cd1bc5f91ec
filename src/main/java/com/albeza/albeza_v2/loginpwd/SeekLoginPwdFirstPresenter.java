/*
 * Sends a mobile number and a verification code to the seekLoginPwdFirst endpoint and reports the
 * outcome through a ResultCallback. onResult checks the view and the callback, writes both values
 * into the inherited params map, then subscribes an HttpObserver whose two callbacks forward to
 * the caller. A failure that carries code 200 is passed on as a success with no data.
 */
package com.albeza.albeza_v2.loginpwd;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.SeekLoginPwdInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class SeekLoginPwdFirstPresenter extends BasePresenter implements ApiCallbacks.BankCardCallback<SeekLoginPwdInfo.DataBean> {
    public SeekLoginPwdFirstPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    /**
     * Throws IllegalStateException before any request if the view or the callback is null, because
     * the subscription below uses both.
     */
    @Override
    public void onResult(String mobileNo, String verifyCode, Callbacks.ResultCallback<SeekLoginPwdInfo.DataBean> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== seekLoginPwdFirst mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The two keys are written into the inherited params map, and any values already stored
        // under these keys are replaced.
        params.put("mobileNo", mobileNo);
        params.put("verifyCode", verifyCode);
        // onErrorResumeNext with ErrorResumeFunction handles stream errors before they reach the
        // observer, and bindAutoDispose ties the subscription to the view.
        getApi().seekLoginPwdFirst(params).compose(RxSchedulers.<SeekLoginPwdInfo.DataBean>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<SeekLoginPwdInfo.DataBean>())
                .as(view.<SeekLoginPwdInfo.DataBean>bindAutoDispose())
                .subscribe(new HttpObserver<SeekLoginPwdInfo.DataBean>(name) {
                    @Override
                    public void onSuccess(String tag, int errorCode, SeekLoginPwdInfo.DataBean dataBean, int code) {
                        resultCallBack.onSuccess(tag, dataBean);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // Code 200 arriving on the failure path counts as success, but the caller
                        // receives null instead of a DataBean and must accept a null result.
                        if (200 == code) {
                            resultCallBack.onSuccess(tag, null);
                        } else {
                            resultCallBack.onFailure(tag, message);
                        }
                    }
                });
    }

}
