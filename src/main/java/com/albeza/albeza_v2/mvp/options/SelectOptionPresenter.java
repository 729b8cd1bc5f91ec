/*
 * Turns a key from the view into a request for a list of options. After checking that the view is
 * attached and the key is non-empty, it shows loading and builds a fresh
 * CountTerminalApplyPresenter bound to the same view. Either callback hides loading before showing
 * the options or the error message.
 */
package com.albeza.albeza_v2.mvp.options;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.SelectOptionInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.option.CountTerminalApplyPresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnNumberResult;

import java.util.List;

public class SelectOptionPresenter extends BasePresenter<SelectOptionView> implements OnNumberResult {
    /**
     * Replaced on every onNumber call, so only the latest request is referenced here.
     */
    private CountTerminalApplyPresenter request;
    
    @Override
    public void onNumber(@NonNull final String key) {
        if (!isViewAttached()) return;
        // An empty or null key returns before loading is shown, so this path needs no hideLoading.
        if (TextUtils.isEmpty(key)) {
            view.showError("sysKey is null");
            return;
        }
        view.showLoading();
        request = new CountTerminalApplyPresenter(CountTerminalApplyPresenter.class.getSimpleName(), view);
        request.onResult(key, new ResultCallback<List<SelectOptionInfo>>() {
            @Override
            public void onSuccess(final String tag, final List<SelectOptionInfo> object) {
                view.hideLoading();
                view.showOptions(object);
            }
            
            @Override
            public void onFailure(final String tag, final String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
