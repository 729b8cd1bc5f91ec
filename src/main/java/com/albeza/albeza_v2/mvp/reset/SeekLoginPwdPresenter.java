/*
 * Passes two inputs straight through SeekLoginPwdFirstPresenter, with no encryption or emptiness
 * checks, and maps the outcome onto the view. Any success calls onSeekSuccess, and any failure
 * shows the message.
 */
package com.albeza.albeza_v2.mvp.reset;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.SeekLoginPwdInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.loginpwd.SeekLoginPwdFirstPresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnPairInput;

public class SeekLoginPwdPresenter extends BasePresenter<SeekLoginPwdView> implements OnPairInput {
    private SeekLoginPwdFirstPresenter request;
    
    @Override
    public void onInput(final String key1, final String key2) {
        if (!isViewAttached()) return;
        request = new SeekLoginPwdFirstPresenter(SeekLoginPwdFirstPresenter.class.getSimpleName(), view);
        // The returned DataBean is not read; success alone moves the view on. No loading indicator
        // is shown or hidden here.
        request.onResult(key1, key2, new ResultCallback<SeekLoginPwdInfo.DataBean>() {
            @Override
            public void onSuccess(final String tag, final SeekLoginPwdInfo.DataBean object) {
                view.onSeekSuccess();
            }
            
            @Override
            public void onFailure(final String tag, final String message) {
                view.showError(message);
            }
        });
    }
}
