/*
 * Encrypts the second and third inputs with CryptoUtils and sends them, with the first input
 * unencrypted, through SetLoginPwdPresenter. The success callback shows the server text, or a
 * fixed message when that text is empty, and then signals onResetSuccess.
 */
package com.albeza.albeza_v2.mvp.reset;

import android.text.TextUtils;

import com.albeza.common.lib.crypto.CryptoUtils;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.loginpwd.SetLoginPwdPresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnTripleInput;

public class ResetPwdPresenter extends BasePresenter<ResetPwdView> implements OnTripleInput {
    private SetLoginPwdPresenter request;
    
    @Override
    public void onInput(final String key1, final String key2, final String key3) {
        if (!isViewAttached()) return;
        String newPwd = null;
        String confirmPwd = null;
        // Both values must encrypt before any request is built; an exception from either one
        // reports the error and ends the whole call.
        try {
            newPwd = CryptoUtils.encrypt(key2);
            confirmPwd = CryptoUtils.encrypt(key3);
        } catch (final Exception e) {
            e.printStackTrace();
            view.showError("加密异常.");
            return;
        }
        request = new SetLoginPwdPresenter(SetLoginPwdPresenter.class.getSimpleName(), view);
        request.onResult(key1, newPwd, confirmPwd, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String tag, final String object) {
                // Success always ends with onResetSuccess, whichever message is shown first;
                // failure only shows the message.
                if (TextUtils.isEmpty(object)) {
                    view.showError("密码找回成功");
                } else {
                    view.showError(object);
                }
                view.onResetSuccess();
            }
            
            @Override
            public void onFailure(final String tag, final String message) {
                view.showError(message);
            }
        });
    }
    
}
