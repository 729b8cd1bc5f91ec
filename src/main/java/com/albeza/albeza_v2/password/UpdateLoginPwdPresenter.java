/*
 * Changes the login password by sending the old password, the new one and its confirmation in
 * params to updateLoginPwd. The view shows a loading state before the request and hides it in
 * whichever observer callback runs. The caller's ResultCallback then receives the message. A
 * failure with code 200 is reported as a success.
 */
package com.albeza.albeza_v2.password;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class UpdateLoginPwdPresenter extends BasePresenter implements ApiCallbacks.TripleStringSearchCallback {

    public UpdateLoginPwdPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    /**
     * 设置登录密码
     *
     * @param oldLoginPwd        旧的登录密码
     * @param newLoginPwd        新的登录密码
     * @param newConfirmLoginPwd 确认新的登录密码
     * @param resultCallBack     回调
     */
    @Override
    public void onResult(String oldLoginPwd, String newLoginPwd, String newConfirmLoginPwd, Callbacks.ResultCallback resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== updateLoginPwd mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // These three keys replace any same-named entries already in params.
        params.put("oldLoginPwd", oldLoginPwd);
        params.put("newLoginPwd", newLoginPwd);
        params.put("newConfirmLoginPwd", newConfirmLoginPwd);
        // Loading is shown only after both null checks pass, so a thrown IllegalStateException
        // leaves no loading state to clear.
        view.showLoading();
        getApi().updateLoginPwd(params)
                .compose(RxSchedulers.<String>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.<String>bindAutoDispose())
                .subscribe(new HttpObserver<String>(name) {
                    @Override
                    public void onSuccess(String tag, int errorCode, String message, int code) {
                        // The loading state is hidden first in each callback, so the view is
                        // restored before the caller handles the result.
                        view.hideLoading();
                        resultCallBack.onSuccess(tag, message);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        view.hideLoading();
                        // Code 200 on the failure path counts as success and passes the failure
                        // message through as the result.
                        if (200 == code) {
                            resultCallBack.onSuccess(tag, message);
                        } else {
                            resultCallBack.onFailure(tag, message);
                        }
                    }
                });
    }
}
