/*
 * Sends a filter parameter map to the recovery delegate and shows the success count it returns.
 * Loading wraps the request. Both the success and failure callbacks hide it before they report, so
 * the view never keeps the indicator after an outcome.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnFilterChanged;
import com.albeza.albeza_v2.actcode.ActCodeRecoveryPresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class ActCodeCountPresenter extends BasePresenter<ActCodeCountView> implements OnFilterChanged {

    /**
     * Recreated on each call, named by the delegate's simple class name.
     */
    private ActCodeRecoveryPresenter model;

    @Override
    public void onChanged(Map<String, Object> map) {

        if (!isViewAttached())
            return;

        view.showLoading();

        model = new ActCodeRecoveryPresenter(ActCodeRecoveryPresenter.class.getSimpleName(), view);
        model.onResult(map, new Callbacks.ResultCallback<ActCodeResultInfo.DataBean>() {
            @Override
            public void onSuccess(String code, ActCodeResultInfo.DataBean dataBean) {
                view.hideLoading();
                // Expects a non-null bean on success, because its count is read directly.
                view.showCount(dataBean.getSuccCount());
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
