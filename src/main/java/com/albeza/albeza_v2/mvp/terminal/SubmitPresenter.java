/*
 * Submits a terminal apply-record change. onResult forwards applyNo, terminals, remarks and the
 * two device file values unchanged to a new modify task and shows the outcome. A loading indicator
 * is shown before the request and hidden in both callbacks, so it never stays up after a reply.
 * Nothing happens while no view is attached.
 */
package com.albeza.albeza_v2.mvp.terminal;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.callback2.Callbacks.OnFiveStringResult;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.presenter.terminal.ModifyTerminalApplyRecordPresenter;

public class SubmitPresenter extends BasePresenter<SubmitView>
        implements OnFiveStringResult {
    private ModifyTerminalApplyRecordPresenter task;

    @Override
    public void onResult(String applyNo, @NonNull String terminals, String remarks,
            String deviceBackFile, String deviceFrontFile) {
        if (!isViewAttached())
            return;

        view.showLoading();
        task = new ModifyTerminalApplyRecordPresenter(
                ModifyTerminalApplyRecordPresenter.class.getSimpleName(), view);
        task.onResult(applyNo, terminals, remarks, deviceBackFile, deviceFrontFile,
                new Callbacks.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String tag, String associate) {
                        view.hideLoading();
                        // On success the task's string result goes straight to showResult.
                        view.showResult(associate);
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        view.hideLoading();
                        view.showError(error);
                    }
                });
    }
}
