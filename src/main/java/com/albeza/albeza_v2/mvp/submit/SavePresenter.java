/*
 * Submits a caller-built map through UpdateMoneyPwdPresenter without a loading indicator and turns
 * the reply into view messages.
 */
package com.albeza.albeza_v2.mvp.submit;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.password.UpdateMoneyPwdPresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnListLoaded;

import java.util.Map;

public class SavePresenter extends BasePresenter<SaveView> implements OnListLoaded {
    private UpdateMoneyPwdPresenter request;
    
    @Override
    public void onList(final Map<String, Object> map) {
        if (!isViewAttached()) return;
        request = new UpdateMoneyPwdPresenter(UpdateMoneyPwdPresenter.class.getSimpleName(), view);
        request.onResult(map, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String tag, String object) {
                // An empty or null reply is replaced by a fixed text, so the view always gets a
                // non-empty string; that same string then goes to both showError and
                // showSaveResult.
                if (TextUtils.isEmpty(object)) {
                    object = "保存成功";
                }
                view.showError(object);
                view.showSaveResult(object);
            }
            
            @Override
            public void onFailure(final String tag, final String message) {
                // Failure only shows the message; showSaveResult is not called on this path.
                view.showError(message);
            }
        });
    }
}
