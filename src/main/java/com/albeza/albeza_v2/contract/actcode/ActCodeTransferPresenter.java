/*
 * Transfers activation codes to an agent number by passing the number and a parameter map to the
 * transfer delegate. It then shows how many succeeded. Loading is shown first and hidden in both
 * callbacks, so the indicator clears whichever way the request ends.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnNamedMap;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class ActCodeTransferPresenter extends BasePresenter<ActCodeTransferView> implements OnNamedMap {

    /**
     * Its type is the same-named presenter in the actcode package, recreated on each call.
     */
    private com.albeza.albeza_v2.actcode.ActCodeTransferPresenter model;

    @Override
    public void onNamed(String agentNo, Map<String, Object> map) {

        if (!isViewAttached())
            return;

        view.showLoading();

        model = new com.albeza.albeza_v2.actcode.ActCodeTransferPresenter(com.albeza.albeza_v2.actcode.ActCodeTransferPresenter.class.getSimpleName(), view);
        model.onResult(agentNo, map, new Callbacks.ResultCallback<ActCodeResultInfo.DataBean>() {
            @Override
            public void onSuccess(String code, ActCodeResultInfo.DataBean dataBean) {
                view.hideLoading();
                // The success count is read from the bean directly, so the bean must be non-null.
                view.showTransferCount(dataBean.getSuccCount());
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
