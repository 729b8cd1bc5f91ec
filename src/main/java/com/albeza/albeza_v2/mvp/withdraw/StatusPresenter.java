/*
 * On confirm, with a view attached, runs a boolean query task and passes its Boolean result to
 * showStatus, or the error text to showError. The class is final, and each call replaces the task
 * field with a new task.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnConfirm;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.cardwithdraw.BooleanQueryPresenter;

public final class StatusPresenter extends BasePresenter<StatusView>
        implements OnConfirm {
    private BooleanQueryPresenter statusTask;

    @Override
    public void confirm() {
        if (!isViewAttached())
            return;
        statusTask = new BooleanQueryPresenter(view);
        statusTask.onResult(new Callbacks.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(String tag, Boolean result) {
                view.showStatus(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.showError(error);
            }
        });
    }
}
