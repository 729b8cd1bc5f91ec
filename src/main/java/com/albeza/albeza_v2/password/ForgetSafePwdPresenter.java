/*
 * Resets a forgotten safe password. The new password is encrypted with CryptoUtils and combined
 * with the agent's safe phone from UserManager's public data and with the verification code, and
 * the result is sent to forgetSafePassword. Parameters are built first; if any step throws, the
 * caller gets a failure tagged with the presenter's name, and no request is made. Server results
 * are forwarded unchanged, with no special handling of code 200.
 */
package com.albeza.albeza_v2.password;

import com.albeza.common.lib.crypto.CryptoUtils;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class ForgetSafePwdPresenter extends BasePresenter implements ApiCallbacks.TwoStringQueryCallback {
    public ForgetSafePwdPresenter(String tag, BaseModel model) {
        super(tag, model);
    }
    /**
     * 忘记安全密码重新设置密码接口
     *
     * @param newSafePassword 新的安全密码
     * @param verifyCode      验证码
     * @param resultCallBack  回调
     */
    @Override
    public void onResult(String newSafePassword, String verifyCode, Callbacks.ResultCallback resultCallBack) {
        // Both checks run before the try block, so a null view or callback throws
        // IllegalStateException instead of being reported through onFailure.
        if (view == null) {
            throw new IllegalStateException("=== forgetSafePwd mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Any exception while filling params is printed and reported to the caller, and the
        // request below is not sent.
        try {
            // Only the encrypted form is stored; if a later put throws, the entries already
            // written remain in params.
            params.put("newSafePassword", CryptoUtils.encrypt(newSafePassword));//秘文
            // The mobile number is taken from the shared UserManager instance, not from the
            // caller.
            params.put("mobileNo", UserManager.getInstance().getPubData().getAgent_safe_phone());
            params.put("verifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
            resultCallBack.onFailure(name, "加密异常.");
            return;
        }

        getApi().forgetSafePassword(params).compose(RxSchedulers.<String>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.<String>bindAutoDispose())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onSuccess(String tag, int errorCode, String message, int code) {
                        resultCallBack.onSuccess(tag, message);
                    }

                    // Every failure goes to onFailure, including one that carries code 200.
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        resultCallBack.onFailure(tag, message);
                    }
                });
    }
}
