/*
 * Queries activation codes through the list delegate, which is built with the status. It passes
 * name, tel and the parameter map on. On success it hands the code, data and total to the view. On
 * failure it calls onLoadFailed first and then shows the message. No loading indicator is shown
 * here.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnFormSubmit;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class ActCodeListPresenter extends BasePresenter<ActCodeListView> implements OnFormSubmit {

    /**
     * A new delegate is made for each submit, because the status is fixed at construction.
     */
    private com.albeza.albeza_v2.actcode.ActCodeListPresenter model;

    @Override
    public void onSubmit(String status, String name, String tel, Map<String, Object> parameter) {

        if (!isViewAttached())
            return;

        model = new com.albeza.albeza_v2.actcode.ActCodeListPresenter(status, view);
        model.onResult(name, tel, parameter, new Callbacks.CodedResultCallback<ActCodeListInfo.DataBean>() {
            @Override
            public void onSuccess(String code, ActCodeListInfo.DataBean dataBean, int total) {
                view.showActCodes(code, dataBean, total);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.onLoadFailed();
                view.showError(msg);
            }
        });
    }
}
