/*
 * Sends a mobile number, a new login password and its confirmation to the seekLoginPwdSecond
 * endpoint and returns the server's message string through a ResultCallback. After the view and
 * callback checks, the three values go into the inherited params map, and the observer's callbacks
 * forward straight to the caller. A failure with code 200 is reported as a success.
 */
package com.albeza.albeza_v2.loginpwd;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class SetLoginPwdPresenter extends BasePresenter implements ApiCallbacks.TripleStringFormCallback<String> {
    public SetLoginPwdPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(String mobileNo, String newLoginPwd, String newConfirmLoginPwd, Callbacks.ResultCallback<String> resultCallBack) {
        // Both checks throw IllegalStateException before params is touched, so a rejected call
        // leaves the map unchanged.
        if (view == null) {
            throw new IllegalStateException("=== sendSMSCode mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Existing entries under these three keys are overwritten by this call's values.
        params.put("mobileNo", mobileNo);
        params.put("newLoginPwd", newLoginPwd);
        params.put("newConfirmLoginPwd", newConfirmLoginPwd);
        getApi().seekLoginPwdSecond(params).compose(RxSchedulers.<String>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.<String>bindAutoDispose())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onSuccess(String tag, int errorCode, String message, int code) {
                        resultCallBack.onSuccess(tag, message);
                    }

                    @Override
                    public void onFailure(String tag, int code, String reason) {
                        // On code 200 the failure text in reason becomes the success value, so
                        // onSuccess can receive a message that came in as a failure.
                        if (200 == code) {
                            resultCallBack.onSuccess(tag, reason);
                        } else {
                            resultCallBack.onFailure(tag, reason);
                        }
                    }
                });
    }
}
