/*
 * Requests a value with no input through the CountTerminalApplyPresenter from the e.terminal
 * package and hands the numeric code from the reply to the view. The returned string itself is not
 * used.
 */
package com.albeza.albeza_v2.mvp.type;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;
import com.albeza.albeza_v2.e.terminal.CountTerminalApplyPresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnRelease;

public class TypePresenter extends BasePresenter<TypeView> implements OnRelease {
    /**
     * Passed as the first constructor argument, where the other presenters pass a class's simple
     * name.
     */
    private static final String key = "a";
    private CountTerminalApplyPresenter request;
    
    @Override
    public void release() {
        if (!isViewAttached()) return;
        request = new CountTerminalApplyPresenter(key, view);
        request.onResult(new CodedResultCallback<String>() {
            @Override
            public void onSuccess(final String tag, final String object, final int code) {
                view.showType(code);
            }
            
            @Override
            public void onFailure(final String tag, final String message) {
                view.showError(message);
            }
        });
    }
}
