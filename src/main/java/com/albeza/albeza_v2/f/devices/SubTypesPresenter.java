/*
 * Loads a list of sub-type entries, with no parameters, and shows it in SubTypesView. onDone
 * returns at once when no view is attached. Otherwise it shows loading and creates a new
 * ActSubTypesRequest. On either outcome it hides loading before showing the list or the error
 * message.
 */
package com.albeza.albeza_v2.f.devices;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnDone;
import com.albeza.albeza_v2.devices.ActSubTypesRequest;

import java.util.List;

public class SubTypesPresenter extends BasePresenter<SubTypesView> implements OnDone {

    private ActSubTypesRequest model;

    @Override
    public void onDone() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // A fresh request is created on each call and stored, replacing any earlier one.
        model = new ActSubTypesRequest(ActSubTypesRequest.class.getSimpleName(),view);
        model.onResult(new ResultCallback<List<ActSubTypesInfo.DataBean>>() {
            @Override
            public void onSuccess(String clazz, List<ActSubTypesInfo.DataBean> result) {
                view.hideLoading();
                view.showSubTypes(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
