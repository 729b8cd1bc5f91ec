/*
 * Loads terminal apply records for two integers and a tag and shows them in TerminalApplyView.
 * onCode skips the request when no view is attached. Otherwise it creates a new
 * TerminalApplyRecordModel, shows no loading state, and forwards success or failure to the view.
 */
package com.albeza.albeza_v2.presenter.terminal2;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnCodeChange;
import com.albeza.albeza_v2.terminal.TerminalApplyRecordModel;

public class TerminalApplyPresenter extends BasePresenter<TerminalApplyView> implements OnCodeChange {

    private TerminalApplyRecordModel model;

    @Override
    public void onCode(int first, int second, @NonNull String clazz) {
        if (!isViewAttached()) {
            return;
        }
        // The caller's clazz is used both as the model's tag and as a request argument.
        model = new TerminalApplyRecordModel(clazz, view);
        model.onResult(first, second, clazz, new CodedResultCallback<TerminalApplyRecordInfo.DataBean>() {
            @Override
            public void onSuccess(String clazz, TerminalApplyRecordInfo.DataBean result, int count) {
                view.showApplyRecord(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
