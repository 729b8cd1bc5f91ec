/*
 * Submits a parameter map through the reassign delegate and shows the success count it returns as
 * the recall count. Loading is shown first. Each callback hides it before reporting, so the
 * indicator clears on success and on failure alike.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnQueryDone;
import com.albeza.albeza_v2.actcode.ActCodeReassignPresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class ActCodeRecallPresenter extends BasePresenter<ActCodeRecallView> implements OnQueryDone {

    /**
     * Recreated on each call, named by the delegate's simple class name.
     */
    private ActCodeReassignPresenter model;

    @Override
    public void onDone(final Map<String, Object> map) {

        if (!isViewAttached())
            return;

        view.showLoading();

        model = new ActCodeReassignPresenter(ActCodeReassignPresenter.class.getSimpleName(), view);
        model.onResult(map, new Callbacks.ResultCallback<ActCodeResultInfo.DataBean>() {
            @Override
            public void onSuccess(String code, ActCodeResultInfo.DataBean dataBean) {
                view.hideLoading();
                // Reads the count straight from the bean, which must be non-null on success.
                view.showRecallCount(dataBean.getSuccCount());
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
