/*
 * Encrypts three inputs one by one and submits them through UpdateLoginPwdPresenter, showing the
 * returned text on success or the message on failure.
 */
package com.albeza.albeza_v2.mvp.submit;

import com.albeza.common.lib.crypto.CryptoUtils;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.password.UpdateLoginPwdPresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnTripleUpdate;

public class EncryptedSubmitPresenter extends BasePresenter<EncryptedSubmitView> implements OnTripleUpdate {
    private UpdateLoginPwdPresenter request;
    
    @Override
    public void onUpdate(final String key1, final String key2, final String key3) {
        if (!isViewAttached()) {
            return;
        }
        // The tag here is this class's own simple name, while the sibling presenters pass the
        // request class's name.
        request = new UpdateLoginPwdPresenter(EncryptedSubmitPresenter.class.getSimpleName(), view);
        // Arguments are evaluated left to right, so a failing encryption shows its error and
        // yields null for that slot while the request is still built and sent.
        request.onResult(encrypt(key1), encrypt(key2), encrypt(key3), new ResultCallback<String>() {
            @Override
            public void onSuccess(final String tag, final String object) {
                view.showResult(object);
            }
            
            @Override
            public void onFailure(final String tag, final String message) {
                view.showError(message);
            }
        });
    }
    
    // Returns null and reports the error when encryption fails
    private String encrypt(final String value) {
        String result = null;
        try {
            result = CryptoUtils.encrypt(value);
        } catch (final Exception e) {
            e.printStackTrace();
            view.showError("加密异常");
        }
        return result;
    }
}
