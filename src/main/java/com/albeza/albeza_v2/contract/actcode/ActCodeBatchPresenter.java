/*
 * Submits an activation-code assignment, given as a parameter map, through the assign delegate. It
 * then shows how many codes succeeded. Loading is shown before the call and hidden in both
 * callbacks, so the indicator always clears whichever way the request ends.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnSaveMap;
import com.albeza.albeza_v2.actcode.ActCodeAssignPresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class ActCodeBatchPresenter extends BasePresenter<ActCodeSuccessView> implements OnSaveMap {

    /**
     * Recreated on each submission, and its first constructor argument is the delegate's simple
     * class name.
     */
    private ActCodeAssignPresenter model;

    @Override
    public void onSave(Map<String, Object> map) {

        if (!isViewAttached())
            return;

        view.showLoading();

        model = new ActCodeAssignPresenter(ActCodeAssignPresenter.class.getSimpleName(), view);
        model.onResult(map, new Callbacks.ResultCallback<ActCodeResultInfo.DataBean>() {
            @Override
            public void onSuccess(String code, ActCodeResultInfo.DataBean dataBean) {
                view.hideLoading();
                // Expects a non-null bean on success, because the count is read from it directly.
                view.showSuccessCount(dataBean.getSuccCount());
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
