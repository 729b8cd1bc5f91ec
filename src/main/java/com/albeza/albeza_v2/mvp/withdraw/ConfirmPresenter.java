/*
 * On cancel, with a view attached, runs a string query task and calls onConfirmed when it
 * succeeds. The returned string itself is not passed on, and failures show the error text. Each
 * call builds a new task in the field.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnCancel;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.cardwithdraw.StringQueryPresenter;

public class ConfirmPresenter extends BasePresenter<ConfirmView>
        implements OnCancel {
    private StringQueryPresenter confirmTask;

    @Override
    public void cancel() {
        if (!isViewAttached())
            return;

        confirmTask = new StringQueryPresenter(view);
        confirmTask.onResult(new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String result) {
                view.onConfirmed();
            }

            @Override
            public void onFailure(String code, String error) {
                view.showError(error);
            }
        });
    }
}
