/*
 * Logs a user in by posting the user name, the password and a team identifier taken from app
 * resources to the login endpoint. The returned LoginInfo.DataBean, or the failure message, goes
 * to the caller's ResultCallback with the request ID. The subscription is tied to the attached
 * view through bindAutoDispose.
 */
package com.albeza.albeza_v2.model.login;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2_yunsbhb.R;

/**
 * 登录请求
 */

public final class LoginModel extends BasePresenter implements ApiCallbacks.ThreeNonNullCallback<LoginInfo.DataBean> {
    @Override
    public void onResult(@NonNull String userName, @NonNull String passWord, @NonNull Callbacks.ResultCallback<LoginInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqLonin mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The credentials go into the inherited params map under "userName" and "password",
        // replacing values left by a previous call.
        params.put("userName", userName);
        params.put("password", passWord);
        // agentOem is read from the string resource lib_team_id through
        // DoubleListUtils.getContext(), so that context must already be available when login is
        // called.
        final String teamID = DoubleListUtils.getContext().getResources().getString(R.string.lib_team_id);
        params.put("agentOem", teamID);

        getApi().login(params)
                .compose(RxSchedulers.<LoginInfo.DataBean>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<LoginInfo.DataBean>())
                .as(view.<LoginInfo.DataBean>bindAutoDispose())
                .subscribe(new HttpObserver<LoginInfo.DataBean>(name) {

                    @Override
                    public void onSuccess(String requestID, int code, LoginInfo.DataBean data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    // The status code is not forwarded; the callback receives only the request ID
                    // and message.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }
                });
    }


    /**
     * name is passed to BasePresenter and also labels the HttpObserver.
     */
    public LoginModel(String name, BaseModel model) {
        super(name, model);
    }

}
